/*
 * Envelope for the pending-order lookup: the order under data, a message, a success flag and a
 * list of error strings.
 */
package com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class P2PPendingOrderResponse {

    @SerializedName("data")
    private P2PPendingOrder p2PPendingOrder;
    /**
     * Unlike the other envelopes, errors are typed as strings; an entry that is a JSON object or
     * array makes Gson fail the whole parse.
     */
    @SerializedName("errors")
    private List<String> errors;
    @SerializedName("message")
    private String message;
    @SerializedName("success")
    private boolean success;

    /**
     * @return The p2PPendingOrder
     */
    public P2PPendingOrder getP2PPendingOrder() {
        // Returns the same field as getData, so either name gives the identical object.
        return p2PPendingOrder;
    }

    /**
     * @return The data
     */
    public P2PPendingOrder getData() {
        return p2PPendingOrder;
    }

    /**
     * @return The errors
     */
    public List<String> getErrors() {
        return errors;
    }



    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }



    /**
     * @return The success
     */
    public boolean isSuccess() {
        return success;
    }


}
