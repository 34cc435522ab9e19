/*
 * Wraps the reply that carries a dispute's chat. Gson maps the data array to a list of
 * DisputeChatItem and keeps status and message as plain strings. If data is absent, getData
 * returns null rather than an empty list.
 */
package com.teldabex.teldabex.models.peer2peer.submitappeal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetDisputeChatResponse {

    @SerializedName("data")
    private List<DisputeChatItem> data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private String status;

    /**
     * @return The data
     */
    public List<DisputeChatItem> getData() {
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
