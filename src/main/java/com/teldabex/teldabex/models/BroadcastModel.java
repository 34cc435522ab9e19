/*
 * Wraps one Drawable, set once in the constructor and read back through getImages.
 */
package com.teldabex.teldabex.models;

import android.graphics.drawable.Drawable;

public class BroadcastModel {
    private final Drawable images;

    public BroadcastModel(Drawable images) {
        this.images = images;
    }

    public Drawable getImages() {
        return images;
    }
}
