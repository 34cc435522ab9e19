// Stand-in for Mapbox's MapboxMap (not served here): holds camera and style state of a map that draws nothing.
package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public final class MapboxMap {
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng()).build();
    private Style style;

    MapboxMap() {
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public Style getStyle() {
        return style;
    }

    /** The style "loads" at once: there is nothing to download. */
    public void setStyle(Style.Builder builder, Style.OnStyleLoaded callback) {
        style = new Style(builder.getUri());
        if (callback != null) {
            callback.onStyleLoaded(style);
        }
    }
}
