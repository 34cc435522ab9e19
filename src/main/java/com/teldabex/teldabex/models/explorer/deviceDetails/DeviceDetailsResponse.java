/*
 * Envelope for one device's details, in which data becomes DeviceDetails through getData, beside
 * success and message.
 */
package com.teldabex.teldabex.models.explorer.deviceDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceDetailsResponse {

    @SerializedName("data")
    private DeviceDetails deviceDetails;

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    /**
     * Unlike the other envelopes, errors is typed as strings, so Gson throws on object or array
     * entries instead of parsing them.
     */
    @SerializedName("errors")
    private List<String> errors;

    public DeviceDetails getData() {
        return deviceDetails;
    }

    public List<String> getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
