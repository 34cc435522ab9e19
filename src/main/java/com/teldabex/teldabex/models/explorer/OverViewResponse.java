package com.teldabex.teldabex.models.explorer;

import bb.c_2;

import java.util.List;

/**
 * Envelope for the overview call. Success, message and errors sit beside the data payload.
 */
public class OverViewResponse {

    @c_2("data")
    private OverViewData overViewData;

    @c_2("success")
    private boolean success;

    @c_2("message")
    private String message;

    @c_2("errors")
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
