/*
 * Gson model for a text banner: a title, body text, PNG and SVG icon links, a redirect link, a
 * page type and a visibility flag, read through getters only.
 */
package com.teldabex.teldabex.models.bannerall;

import com.google.gson.annotations.SerializedName;

import app.model.PendingAction;

public class WriteupBanner {
    @SerializedName("bannerType")
    private String bannerType;

    @SerializedName("showBanner")
    private boolean showBanner;

    @SerializedName("pngIconUrl")
    private String pngIconUrl;

    @SerializedName("svgIconUrl")
    private String svgIconUrl;

    @SerializedName("bannerPageType")
    private String bannerPageType;

    @SerializedName("redirectUrl")
    private String redirectUrl;

    @SerializedName("text")
    private String text;

    @SerializedName("title")
    private String title;

    /**
     * The page type is kept as the raw JSON string and passed to PendingAction.valueOf on every
     * call. Callers get a PendingAction here, whereas ImageBanner returns the same key as a plain
     * string.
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

    public boolean isShowBanner() {
        return showBanner;
    }
}
