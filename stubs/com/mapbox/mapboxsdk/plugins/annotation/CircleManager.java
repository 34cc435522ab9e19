// Stand-in for the Mapbox annotation plugin's CircleManager (not served here): keeps the circles and listeners of a map that draws nothing.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.ArrayList;
import java.util.List;

/**
 * Ignores its arguments and draws nothing; click listeners are stored but never called, unlike the
 * plugin, which reports taps.
 */
public class CircleManager {
    private final List<Circle> circles = new ArrayList<>();
    private final List<OnCircleClickListener> clickListeners = new ArrayList<>();
    private final List<OnCircleLongClickListener> longClickListeners = new ArrayList<>();
    private long nextId;

    public CircleManager(MapView mapView, MapboxMap mapboxMap, Style style) {
    }

    public Circle create(CircleOptions options) {
        Circle circle = options.build(nextId++);
        circles.add(circle);
        return circle;
    }

    public void delete(Circle circle) {
        circles.remove(circle);
    }

    public List<Circle> getAnnotations() {
        return circles;
    }

    public void addClickListener(OnCircleClickListener listener) {
        clickListeners.add(listener);
    }

    public void addLongClickListener(OnCircleLongClickListener listener) {
        longClickListeners.add(listener);
    }
}
