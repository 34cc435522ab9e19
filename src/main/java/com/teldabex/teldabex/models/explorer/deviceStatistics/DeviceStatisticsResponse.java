/*
 * Envelope for the device statistics call: a success flag, a message, an error list and the
 * payload under "data". getData returns null when the body has no data key, so check it before
 * use.
 */
package com.teldabex.teldabex.models.explorer.deviceStatistics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceStatisticsResponse {

    @SerializedName("data")
    private DeviceStatistics deviceStatistics;

    /**
     * Errors are untyped, so they arrive as Gson's generic maps, strings or Doubles.
     */
    @SerializedName("errors")
    private List<Object> errors;

    @SerializedName("message")
    private String message;

    @SerializedName("success")
    private boolean success;

    public DeviceStatistics getData() {
        return deviceStatistics;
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
