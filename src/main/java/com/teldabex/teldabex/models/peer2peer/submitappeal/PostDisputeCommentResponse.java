/*
 * Gson sets isSuccessful from the reply key of the same name. It is false when that key is
 * missing.
 */
package com.teldabex.teldabex.models.peer2peer.submitappeal;

import com.google.gson.annotations.SerializedName;

public class PostDisputeCommentResponse {

    @SerializedName("isSuccessful")
    private boolean isSuccessful;

    /**
     * @return The isSuccessful
     */
    public boolean isSuccessful() {
        return isSuccessful;
    }
}
