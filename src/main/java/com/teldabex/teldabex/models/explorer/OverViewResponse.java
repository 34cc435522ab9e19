/*
 * Envelope whose data object becomes OverViewData, returned by getData with the success flag,
 * message and an untyped errors list.
 */
package com.teldabex.teldabex.models.explorer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OverViewResponse {

    /**
     * Only the annotation ties this field to the data key.
     */
    @SerializedName("data")
    private OverViewData overViewData;

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("errors")
    private List<Object> errors;

    public OverViewData getData() {
        return overViewData;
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
