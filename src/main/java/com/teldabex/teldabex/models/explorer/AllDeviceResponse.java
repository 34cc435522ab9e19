/*
 * Envelope for a paged device list, in which the JSON data object becomes an AllDevices page
 * returned by getData, next to success, message and untyped errors.
 */
package com.teldabex.teldabex.models.explorer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllDeviceResponse {

    /**
     * The field name differs from its JSON key, so only the annotation binds it to data.
     */
    @SerializedName("data")
    private AllDevices allDevices;

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("errors")
    private List<Object> errors;

    public AllDevices getData() {
        return allDevices;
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
