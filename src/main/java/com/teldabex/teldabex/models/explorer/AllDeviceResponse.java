package com.teldabex.teldabex.models.explorer;

import bb.c_2;

import java.util.List;

/**
 * Envelope for the device list. The payload sits beside the success flag, message and errors.
 */
public class AllDeviceResponse {

    @c_2("data")
    private AllDevices allDevices;

    @c_2("success")
    private boolean success;

    @c_2("message")
    private String message;

    @c_2("errors")
    private List<Object> errors;

    /**
     * Named getData even though the field is allDevices, matching the other envelopes.
     */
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
