/*
 * How the consumer receives funds for an order, with the same three keys as ConsumerDepositMethod.
 * A non-numeric paymentType value would make Gson fail the parse, because the field is an int.
 */
package com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails;

import com.google.gson.annotations.SerializedName;

public class ConsumerReceiptMethod {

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
