/*
 * Pairs a drawable with a description text for one dashboard list row; both are fixed at
 * construction and only read afterwards.
 */
package com.teldabex.teldabex.models;

import android.graphics.drawable.Drawable;

public class DashboardInfoRvModel {
    private final String description;
    private final Drawable images;

    public DashboardInfoRvModel(Drawable image, String description) {
        this.images = image;
        this.description = description;

    }

    public String getDescription() {
        return description;
    }

    public Drawable getImages() {
        return images;
    }


}
