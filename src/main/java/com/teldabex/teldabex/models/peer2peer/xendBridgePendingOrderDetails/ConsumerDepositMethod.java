package com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails;

import bb.c_2;

public class ConsumerDepositMethod {

    @c_2("paymentData")
    private PaymentData paymentData;
    @c_2("paymentMethod")
    private String paymentMethod;
    /**
     * Held as an int here, while ProviderPaymentMethods keeps paymentType as a String, so the two
     * cannot be compared directly.
     */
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
