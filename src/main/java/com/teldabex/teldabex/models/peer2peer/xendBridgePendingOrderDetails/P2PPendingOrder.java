/*
 * Pairs an order status string with the OrderResponse holding the order's details; both are null
 * if the data object lacks them.
 */
package com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails;

import com.google.gson.annotations.SerializedName;

public class P2PPendingOrder {

    @SerializedName("orderResponse")
    private OrderResponse orderResponse;
    @SerializedName("orderStatus")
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
