/*
 * The provider's payment setup for an order: an OrderPaymentMethod, a list of PaymentDataItem
 * entries, a method name and a type kept as a string. Only getPaymentMethod alters what Gson
 * parsed.
 */
package com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails;

import com.google.gson.annotations.SerializedName;
import com.teldabex.teldabex.models.peer2peer.OrderPaymentMethod;
import com.teldabex.teldabex.models.peer2peer.PaymentDataItem;

import java.util.List;

public class ProviderPaymentMethods {

    @SerializedName("orderPaymentMethod")
    private OrderPaymentMethod orderPaymentMethod;
    @SerializedName("paymentData")
    private List<PaymentDataItem> paymentData;
    @SerializedName("paymentMethod")
    private String paymentMethod;
    @SerializedName("paymentType")
    private String paymentType;

    /**
     * @return The paymentMethod
     */
    public String getPaymentMethod() {

        // Only the exact, case-sensitive value Bank becomes the label Bank Transfer; null passes
        // through without error because equals is called on the literal. Since the raw value is
        // never exposed, comparing the result to Bank never matches.
        if ("Bank".equals(paymentMethod)) {
            return "Bank Transfer";
        }

        return paymentMethod;
    }

    /**
     * @return The orderPaymentMethod
     */
    public OrderPaymentMethod getOrderPaymentMethod() {
        return orderPaymentMethod;
    }

    /**
     * @return The paymentData
     */
    public List<PaymentDataItem> getPaymentData() {
        return paymentData;
    }



    /**
     * @return The paymentType
     */
    public String getPaymentType() {
        return paymentType;
    }


}
