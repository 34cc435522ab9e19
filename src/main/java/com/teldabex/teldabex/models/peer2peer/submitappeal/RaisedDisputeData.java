package com.teldabex.teldabex.models.peer2peer.submitappeal;

import bb.c_2;

public class RaisedDisputeData {

    @c_2("isSuccessful")
    private boolean isSuccessful;

    @c_2("reason")
    private String reason;

    /**
     * @return The reason
     */
    public String getReason() {
        return reason;
    }


    /**
     * @return The isSuccessful
     */
    public boolean isIsSuccessful() {
        return isSuccessful;
    }


}
