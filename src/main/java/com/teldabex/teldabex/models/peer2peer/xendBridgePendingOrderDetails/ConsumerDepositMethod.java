/*
 * How the consumer pays in for an order: a method name, a numeric payment type and the PaymentData
 * details. Its shape matches ConsumerReceiptMethod, but paymentType is an int here while
 * ProviderPaymentMethods reads the same key as a string.
 */
package com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails;

import com.google.gson.annotations.SerializedName;

public class ConsumerDepositMethod {

    @SerializedName("paymentData")
    private PaymentData paymentData;
    @SerializedName("paymentMethod")
    private String paymentMethod;
    @SerializedName("paymentType")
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
