// Stand-in for the Mapbox annotation plugin's CircleOptions (not served here).
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class CircleOptions {
    private LatLng latLng;
    private String circleColor;
    private Float circleRadius;
    private boolean draggable;

    public CircleOptions withLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public CircleOptions withCircleColor(String circleColor) {
        this.circleColor = circleColor;
        return this;
    }

    public CircleOptions withCircleRadius(Float circleRadius) {
        this.circleRadius = circleRadius;
        return this;
    }

    public CircleOptions withDraggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    Circle build(long id) {
        return new Circle(id, latLng, circleColor, circleRadius, draggable);
    }
}
