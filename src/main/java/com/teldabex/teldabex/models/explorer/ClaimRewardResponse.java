package com.teldabex.teldabex.models.explorer;

import bb.c_2;

import java.util.List;

/**
 * Envelope for a reward claim. Its payload has no fixed shape.
 */
public class ClaimRewardResponse {

    /**
     * Typed as Object, so callers must cast or inspect it before use.
     */
    @c_2("data")
    private Object data;

    @c_2("success")
    private boolean success;

    @c_2("message")
    private String message;

    @c_2("errors")
    private List<Object> errors;

    public Object getData() {
        return data;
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
