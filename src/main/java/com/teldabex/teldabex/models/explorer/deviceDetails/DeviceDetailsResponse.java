package com.teldabex.teldabex.models.explorer.deviceDetails;

import bb.c_2;

import java.util.List;

/**
 * Envelope for one device's details.
 */
public class DeviceDetailsResponse {

    @c_2("data")
    private DeviceDetails deviceDetails;

    @c_2("success")
    private boolean success;

    @c_2("message")
    private String message;

    /**
     * Errors are Strings here, while the other envelopes hold them as Object.
     */
    @c_2("errors")
    private List<String> errors;

    /**
     * Returns the deviceDetails field.
     */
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
