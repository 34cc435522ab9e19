/*
 * The provider's payment instructions inside an order: a structured OrderPaymentMethod, a list of
 * PaymentDataItem entries, and two plain strings for method and type. Gson fills it from JSON and
 * the getters only read. Missing keys leave the references null and the list null, not empty.
 */
package com.teldabex.teldabex.models.peer2peer.p2PCreateOrder;

import com.google.gson.annotations.SerializedName;
import com.teldabex.teldabex.models.peer2peer.OrderPaymentMethod;
import com.teldabex.teldabex.models.peer2peer.PaymentDataItem;

import java.util.List;

public class ProviderPaymentMethods {

    @SerializedName("orderPaymentMethod")
    private OrderPaymentMethod orderPaymentMethod;

    /**
     * getPaymentData returns this same list, so changes a caller makes to it show in this object.
     */
    @SerializedName("paymentData")
    private List<PaymentDataItem> paymentData;

    @SerializedName("paymentMethod")
    private String paymentMethod;

    @SerializedName("paymentType")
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
