/*
 * Envelope with the same shape as TransactionFeeResponse, but data is a single XendBridgeDetail;
 * the field name differs from the data key, so the annotation, not the field name, decides the
 * mapping.
 */
package com.teldabex.teldabex.models.peer2peer.xendBridgeDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XendBridgeDetailsResponse {

    @SerializedName("data")
    private XendBridgeDetail xendBridgeDetail;
    /**
     * Elements arrive as generic Gson values because the list is typed as Object.
     */
    @SerializedName("errors")
    private List<Object> errors;
    @SerializedName("message")
    private String message;
    @SerializedName("success")
    private boolean success;


    /**
     * @return The data
     */
    public XendBridgeDetail getData() {
        return xendBridgeDetail;
    }

    /**
     * @return The errors
     */
    public List<Object> getErrors() {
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
