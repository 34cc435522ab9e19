package com.teldabex.teldabex.models.peer2peer.confirmCustomerPayment;

import bb.c_2;

import java.util.List;

/**
 * The data field is a boolean outcome. Its accessor uses the get prefix, not is.
 */
public class ConfirmCustomerPaymentResponse {

    @c_2("data")
    private boolean data;

    @c_2("errors")
    private List<Object> errors;

    @c_2("message")
    private String message;

    @c_2("success")
    private boolean success;

    public boolean getData() {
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
