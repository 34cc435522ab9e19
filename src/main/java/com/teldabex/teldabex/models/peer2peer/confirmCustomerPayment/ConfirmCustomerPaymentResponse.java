/*
 * Envelope for confirming a customer payment, with a boolean payload; it has the same shape as
 * OrderDeleteResponse except that the payload getter is named getData.
 */
package com.teldabex.teldabex.models.peer2peer.confirmCustomerPayment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfirmCustomerPaymentResponse {

    /**
     * Defaults to false when the key is missing, so false alone cannot tell an absent value from
     * an explicit false.
     */
    @SerializedName("data")
    private boolean data;

    @SerializedName("errors")
    private List<Object> errors;

    @SerializedName("message")
    private String message;

    @SerializedName("success")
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
