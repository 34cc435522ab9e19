package com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails;

import bb.c_2;

/**
 * Same fields and types as ConsumerDepositMethod but a separate type, so one cannot be passed
 * where the other is expected.
 */
public class ConsumerReceiptMethod {

    @c_2("paymentData")
    private PaymentData paymentData;
    @c_2("paymentMethod")
    private String paymentMethod;
    @c_2("paymentType")
    private int paymentType;

    /**
     * @return The paymentData
     */
    public PaymentData getPaymentData() {
        return paymentData;
    }


    /**
     * @return The paymentMethod
     */
    public String getPaymentMethod() {
        return paymentMethod;
    }



    /**
     * @return The paymentType
     */
    public int getPaymentType() {
        return paymentType;
    }


}
