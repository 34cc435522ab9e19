package com.teldabex.teldabex.models.bannerall;

import bb.c_2;

import app.model.PendingAction;

public class WriteupBanner {
    @c_2("bannerType")
    private String bannerType;

    @c_2("showBanner")
    private boolean showBanner;

    @c_2("pngIconUrl")
    private String pngIconUrl;

    @c_2("svgIconUrl")
    private String svgIconUrl;

    @c_2("bannerPageType")
    private String bannerPageType;

    @c_2("redirectUrl")
    private String redirectUrl;

    @c_2("text")
    private String text;

    @c_2("title")
    private String title;

    /**
     * valueOf needs an exact, case-sensitive constant name and runs on every call. An unknown name
     * throws IllegalArgumentException; a null field throws NullPointerException.
     */
    public PendingAction getBannerPageType() {
        return PendingAction.valueOf(bannerPageType);
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getPngIconUrl() {
        return pngIconUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSvgIconUrl() {
        return svgIconUrl;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    /**
     * This is the showBanner flag. It reads false unless it has been set.
     */
    public boolean isShowBanner() {
        return showBanner;
    }
}
