package com.teldabex.teldabex.models.bannerall;

import bb.c_2;

/**
 * Getters return the fields as set. Nothing is checked, so any of them may be null.
 */
public class BannerDataItemAll {
    @c_2("bannerCategory")
    private String bannerCategory;

    @c_2("imageBanner")
    private ImageBanner imageBanner;

    @c_2("writeupBanner")
    private WriteupBanner writeupBanner;

    public String getBannerCategory() {
        return bannerCategory;
    }

    public ImageBanner getImageBanner() {
        return imageBanner;
    }

    public WriteupBanner getWriteupBanner() {
        return writeupBanner;
    }
}
