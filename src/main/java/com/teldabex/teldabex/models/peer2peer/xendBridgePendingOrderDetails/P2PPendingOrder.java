package com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails;

import bb.c_2;

/**
 * Both fields stay null when not set. Check getOrderResponse before calling its formatting
 * methods.
 */
public class P2PPendingOrder {

    @c_2("orderResponse")
    private OrderResponse orderResponse;
    @c_2("orderStatus")
    private String orderStatus;

    /**
     * @return The orderResponse
     */
    public OrderResponse getOrderResponse() {
        return orderResponse;
    }

    /**
     * @return The orderStatus
     */
    public String getOrderStatus() {
        return orderStatus;
    }

}
