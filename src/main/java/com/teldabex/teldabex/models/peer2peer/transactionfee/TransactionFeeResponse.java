package com.teldabex.teldabex.models.peer2peer.transactionfee;

import bb.c_2;

import java.util.List;

public class TransactionFeeResponse {

    @c_2("data")
    private TransactionFeeData transactionFeeData;
    @c_2("errors")
    private List<Object> errors;
    @c_2("message")
    private String message;
    @c_2("success")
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
