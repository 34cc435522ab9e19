/*
 * Reply to a device location update as read by Gson, holding a boolean data result alongside
 * success, message and an errors list.
 */
package com.teldabex.teldabex.models.devicelocationupdate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceLocationUpdateResponse {

    @SerializedName("data")
    private boolean data;

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    /**
     * Elements are typed Object, so Gson fills them with maps, strings, numbers or booleans as the
     * JSON dictates.
     */
    @SerializedName("errors")
    private List<Object> errors;

    public List<Object> getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
