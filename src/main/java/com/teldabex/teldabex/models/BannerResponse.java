package com.teldabex.teldabex.models;

import java.util.List;

import t8.c_2;

/**
 * Wrapper for the banner list. Check isSuccess before reading data, which stays null unless it was
 * set.
 */
public class BannerResponse {


    @c_2("data")
    private List<BannerDataItem> data;


    @c_2("errors")
    private List<Object> errors;

    @c_2("message")
    private String message;

    @c_2("success")
    private boolean success;

    public List<BannerDataItem> getData() {
        return data;
    }

    public List<Object> getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
