// Stand-in for the Mapbox annotation plugin's OnCircleClickListener (not served here).
package com.mapbox.mapboxsdk.plugins.annotation;

public interface OnCircleClickListener {
    boolean onAnnotationClick(Circle circle);
}
