// Stand-in for the Mapbox markerview plugin's MarkerViewManager (not served here): shows each marker's view inside the MapView.
package com.mapbox.mapboxsdk.plugins.markerview;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds marker views to the MapView unplaced; the plugin keeps each over its LatLng.
 */
public class MarkerViewManager {
    private final MapView mapView;
    private final List<MarkerView> markers = new ArrayList<>();

    public MarkerViewManager(MapView mapView, MapboxMap mapboxMap) {
        this.mapView = mapView;
    }

    public void addMarker(MarkerView markerView) {
        if (!markers.contains(markerView)) {
            markers.add(markerView);
            mapView.addView(markerView.getView());
        }
    }

    public void removeMarker(MarkerView markerView) {
        if (markers.remove(markerView)) {
            mapView.removeView(markerView.getView());
        }
    }

    public void onDestroy() {
        for (MarkerView markerView : markers) {
            mapView.removeView(markerView.getView());
        }
        markers.clear();
    }
}
