package com.teldabex.teldabex.models.bannerall;

import bb.c_2;

/**
 * Holds bannerPageType as a raw string. WriteupBanner converts the same field to PendingAction.
 */
public class ImageBanner {

    @c_2("bannerType")
    private String bannerType;

    @c_2("showBanner")
    private boolean showBanner;

    @c_2("pngImageUrl")
    private String pngImageUrl;

    @c_2("svgImageUrl")
    private String svgImageUrl;

    @c_2("bannerPageType")
    private String bannerPageType;

    @c_2("redirectUrl")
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

    /**
     * This is the showBanner flag. It reads false unless it has been set.
     */
    public boolean shouldShowBanner() {
        return showBanner;
    }
}
