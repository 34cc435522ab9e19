/*
 * Maps one banner entry of a server response, filled in by Gson through the @SerializedName keys,
 * so each JSON key must match the annotation text exactly. Only getters are offered, and
 * getPageType converts the stored string to a PendingAction on each call rather than at parse
 * time.
 */
package com.teldabex.teldabex.models;

import app.model.PendingAction;

import com.google.gson.annotations.SerializedName;

public class BannerDataItem {


    @SerializedName("createdAt")
    private String createdAt;

    @SerializedName("entityStatus")
    private String entityStatus;

    @SerializedName("id")
    private String id;

    /**
     * Gson builds a LazyLoader for this key, and since that class declares no fields, any content
     * under the key is dropped.
     */
    @SerializedName("lazyLoader")
    private LazyLoader lazyLoader;

    @SerializedName("linkUrl")
    private String linkUrl;

    @SerializedName("pageType")
    private String pageType;

    @SerializedName("pngIconUrl")
    private String pngIconUrl;

    /**
     * A missing key leaves the Java default of false.
     */
    @SerializedName("showBanner")
    private boolean showBanner;

    @SerializedName("svgIconUrl")
    private String svgIconUrl;

    @SerializedName("text")
    private String text;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("updatedAt")
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEntityStatus() {
        return entityStatus;
    }

    public String getId() {
        return id;
    }

    public LazyLoader getLazyLoader() {
        return lazyLoader;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * pageType is kept as the raw string. valueOf needs an exact, case-sensitive PendingAction
     * constant name; other text throws IllegalArgumentException and null throws NullPointerException.
     */
    public PendingAction getPageType() {

        return PendingAction.valueOf(pageType);
    }

    public String getPngIconUrl() {
        return pngIconUrl;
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

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isShowBanner() {
        return showBanner;
    }
}
