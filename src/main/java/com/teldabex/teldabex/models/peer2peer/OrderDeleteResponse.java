/*
 * Envelope for an order delete call, where the payload under "data" is a plain boolean; a missing
 * key reads as false, the same as an explicit false.
 */
package com.teldabex.teldabex.models.peer2peer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDeleteResponse {

    /**
     * Kept separate from success; both come straight from the body and neither is derived from the
     * other.
     */
    @SerializedName("data")
    private boolean data;

    @SerializedName("errors")
    private List<Object> errors;

    @SerializedName("message")
    private String message;

    @SerializedName("success")
    private boolean success;

    public List<Object> getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
