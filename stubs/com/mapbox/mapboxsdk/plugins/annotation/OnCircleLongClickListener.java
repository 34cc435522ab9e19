// Stand-in for the Mapbox annotation plugin's OnCircleLongClickListener (not served here).
package com.mapbox.mapboxsdk.plugins.annotation;

public interface OnCircleLongClickListener {
    boolean onAnnotationLongClick(Circle circle);
}
