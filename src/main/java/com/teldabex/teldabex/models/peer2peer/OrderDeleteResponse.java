package com.teldabex.teldabex.models.peer2peer;

import bb.c_2;

import java.util.List;

/**
 * Here data is only a boolean outcome of the delete. Read isSuccess and isData separately, since
 * either may be false.
 */
public class OrderDeleteResponse {

    @c_2("data")
    private boolean data;

    @c_2("errors")
    private List<Object> errors;

    @c_2("message")
    private String message;

    @c_2("success")
    private boolean success;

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
