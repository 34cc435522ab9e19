package com.teldabex.teldabex.models.devicelocationupdate;

import bb.c_2;

import java.util.List;

/**
 * Result of a device location update. Data is a plain boolean flag and stays false if it is never
 * set.
 */
public class DeviceLocationUpdateResponse {

    @c_2("data")
    private boolean data;

    @c_2("success")
    private boolean success;

    @c_2("message")
    private String message;

    @c_2("errors")
    private List<Object> errors;

    /**
     * Errors are held as plain Objects, so callers must inspect each entry before use.
     */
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
