/*
 * Envelope for the create-order call, carrying the order under "data" as a Data object, alongside
 * the success flag, the message and untyped errors.
 */
package com.teldabex.teldabex.models.peer2peer.p2PCreateOrder;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class P2POrderResponse {

    /**
     * Null when the body has no data key, so read isSuccess and check this value before using it.
     */
    @SerializedName("data")
    private Data data;

    @SerializedName("errors")
    private List<Object> errors;

    @SerializedName("message")
    private String message;

    @SerializedName("success")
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
