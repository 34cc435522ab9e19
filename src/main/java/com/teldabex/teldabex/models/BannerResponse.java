/*
 * Envelope for the banner list reply: Gson fills data, errors, message and success from the keys
 * of the same name. Errors stay untyped objects, and a missing data key leaves getData returning
 * null rather than an empty list.
 */
package com.teldabex.teldabex.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BannerResponse {


    @SerializedName("data")
    private List<BannerDataItem> data;


    @SerializedName("errors")
    private List<Object> errors;

    @SerializedName("message")
    private String message;

    @SerializedName("success")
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
