package com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails;

import bb.c_2;

import java.util.List;

public class P2PPendingOrderResponse {

    @c_2("data")
    private P2PPendingOrder p2PPendingOrder;
    @c_2("errors")
    private List<String> errors;
    @c_2("message")
    private String message;
    @c_2("success")
    private boolean success;

    /**
     * @return The p2PPendingOrder
     */
    public P2PPendingOrder getP2PPendingOrder() {
        return p2PPendingOrder;
    }

    /**
     * @return The data
     */
    public P2PPendingOrder getData() {
        return p2PPendingOrder;
    }

    /**
     * @return The errors
     */
    public List<String> getErrors() {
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
