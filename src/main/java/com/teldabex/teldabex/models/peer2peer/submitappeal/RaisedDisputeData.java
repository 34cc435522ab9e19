/*
 * Result of a dispute request as Gson reads it: a success flag that stays false when its key is
 * absent, and a reason string that stays null.
 */
package com.teldabex.teldabex.models.peer2peer.submitappeal;

import com.google.gson.annotations.SerializedName;

public class RaisedDisputeData {

    @SerializedName("isSuccessful")
    private boolean isSuccessful;

    @SerializedName("reason")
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
