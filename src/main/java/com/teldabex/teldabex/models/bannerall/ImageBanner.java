/*
 * Gson model for an image banner's display settings: its type, a visibility flag, PNG and SVG
 * image links, a page type and a redirect link. It has no setters, so values come only from
 * deserialization, and keys missing from the JSON leave null or false.
 */
package com.teldabex.teldabex.models.bannerall;

import com.google.gson.annotations.SerializedName;

public class ImageBanner {

    @SerializedName("bannerType")
    private String bannerType;

    @SerializedName("showBanner")
    private boolean showBanner;

    @SerializedName("pngImageUrl")
    private String pngImageUrl;

    @SerializedName("svgImageUrl")
    private String svgImageUrl;

    @SerializedName("bannerPageType")
    private String bannerPageType;

    @SerializedName("redirectUrl")
    private String redirectUrl;

    public String getBannerPageType() {
        return bannerPageType;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getPngImageUrl() {
        return pngImageUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSvgImageUrl() {
        return svgImageUrl;
    }

    public boolean shouldShowBanner() {
        return showBanner;
    }
}
