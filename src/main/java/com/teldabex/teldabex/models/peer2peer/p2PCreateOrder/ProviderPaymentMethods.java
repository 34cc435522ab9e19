package com.teldabex.teldabex.models.peer2peer.p2PCreateOrder;

import bb.c_2;

import java.util.List;

/**
 * paymentMethod and paymentType are plain strings, so any comparison must match the exact text. An
 * unset paymentData list is null.
 */
public class ProviderPaymentMethods {

    @c_2("orderPaymentMethod")
    private OrderPaymentMethod orderPaymentMethod;

    @c_2("paymentData")
    private List<PaymentDataItem> paymentData;

    @c_2("paymentMethod")
    private String paymentMethod;

    @c_2("paymentType")
    private String paymentType;

    public OrderPaymentMethod getOrderPaymentMethod() {
        return orderPaymentMethod;
    }

    public List<PaymentDataItem> getPaymentData() {
        return paymentData;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentType() {
        return paymentType;
    }
}
