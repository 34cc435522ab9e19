/*
 * Envelope for the fee lookup: data holds a TransactionFeeData, success is a boolean that reads
 * false when missing, and message is plain text.
 */
package com.teldabex.teldabex.models.peer2peer.transactionfee;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionFeeResponse {

    @SerializedName("data")
    private TransactionFeeData transactionFeeData;
    /**
     * Declared as a list of Object, so Gson fills it with generic values such as strings, doubles
     * or maps rather than typed errors.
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
    public TransactionFeeData getData() {
        return transactionFeeData;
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
