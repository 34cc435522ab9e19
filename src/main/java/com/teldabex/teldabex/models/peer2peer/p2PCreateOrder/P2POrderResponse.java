package com.teldabex.teldabex.models.peer2peer.p2PCreateOrder;

import bb.c_2;

import java.util.List;

/**
 * Wrapper around one order Data. Check isSuccess before relying on getData.
 */
public class P2POrderResponse {

    @c_2("data")
    private Data data;

    @c_2("errors")
    private List<Object> errors;

    @c_2("message")
    private String message;

    @c_2("success")
    private boolean success;

    public Data getData() {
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
