/*
 * Gson model for one banner entry. It pairs a category string with an image banner and a text
 * banner, each filled from its matching JSON key and exposed read-only.
 */
package com.teldabex.teldabex.models.bannerall;

import com.google.gson.annotations.SerializedName;

public class BannerDataItemAll {
    @SerializedName("bannerCategory")
    private String bannerCategory;

    @SerializedName("imageBanner")
    private ImageBanner imageBanner;

    @SerializedName("writeupBanner")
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
