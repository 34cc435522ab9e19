// Stand-in for the Mapbox annotation plugin's Circle (not served here).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Circle {
    private final long id;
    private LatLng latLng;
    private final String circleColor;
    private final Float circleRadius;
    private final boolean draggable;

    Circle(long id, LatLng latLng, String circleColor, Float circleRadius, boolean draggable) {
        this.id = id;
        this.latLng = latLng;
        this.circleColor = circleColor;
        this.circleRadius = circleRadius;
        this.draggable = draggable;
    }

    public long getId() {
        return id;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getCircleColor() {
        return circleColor;
    }

    public Float getCircleRadius() {
        return circleRadius;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
