package com.teldabex.teldabex.models.explorer.deviceStatistics;

import bb.c_2;

import java.util.List;

/**
 * Wrapper around one DeviceStatistics. Check isSuccess before relying on getData, because nothing
 * here guarantees the payload is set.
 */
public class DeviceStatisticsResponse {

    @c_2("data")
    private DeviceStatistics deviceStatistics;

    @c_2("errors")
    private List<Object> errors;

    @c_2("message")
    private String message;

    @c_2("success")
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
