/*
 * Envelope for the dispute request reply, pairing status and message strings with one
 * RaisedDisputeData under data; unlike TransactionFeeResponse, the outcome is a status string
 * rather than a success boolean.
 */
package com.teldabex.teldabex.models.peer2peer.submitappeal;

import com.google.gson.annotations.SerializedName;

public class RaisedDisputeResponse {

    @SerializedName("data")
    private RaisedDisputeData data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    /**
     * @return The data
     */
    public RaisedDisputeData getData() {
        return data;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

}
