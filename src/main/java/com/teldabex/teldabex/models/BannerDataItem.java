package com.teldabex.teldabex.models;

import enums.PageType;

import t8.c_2;

/**
 * One banner entry from BannerResponse's data list. It has no setters or constructor, so its
 * fields are only read.
 */
public class BannerDataItem {


    @c_2("createdAt")
    private String createdAt;

    @c_2("entityStatus")
    private String entityStatus;

    @c_2("id")
    private String id;

    @c_2("lazyLoader")
    private LazyLoader lazyLoader;

    @c_2("linkUrl")
    private String linkUrl;

    @c_2("pageType")
    private String pageType;

    @c_2("pngIconUrl")
    private String pngIconUrl;

    @c_2("showBanner")
    private boolean showBanner;

    @c_2("svgIconUrl")
    private String svgIconUrl;

    @c_2("text")
    private String text;

    @c_2("title")
    private String title;

    @c_2("type")
    private String type;

    @c_2("updatedAt")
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
     * pageType is kept as the raw string. valueOf needs an exact, case-sensitive PageType constant
     * name; other text throws IllegalArgumentException and null throws NullPointerException.
     */
    public PageType getPageType() {

        return PageType.valueOf(pageType);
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
