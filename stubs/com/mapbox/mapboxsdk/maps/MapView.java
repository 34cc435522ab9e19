// Stand-in for Mapbox's MapView (not served here): a plain view container; it renders no map, only the views added to it.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final MapboxMap map = new MapboxMap();
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Hands out the map on the next turn of the main loop, as the real view does once it is ready. */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> {
            if (!destroyed) {
                callback.onMapReady(map);
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
