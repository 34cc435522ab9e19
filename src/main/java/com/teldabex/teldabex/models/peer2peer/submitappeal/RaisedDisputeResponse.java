package com.teldabex.teldabex.models.peer2peer.submitappeal;

import bb.c_2;

public class RaisedDisputeResponse {

    @c_2("data")
    private RaisedDisputeData data;
    @c_2("message")
    private String message;
    @c_2("status")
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
