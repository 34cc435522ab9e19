/*
 * Request body for creating a P2P order, filled once through the constructor and serialized by
 * Gson under the annotated keys. No field changes after construction.
 */
package com.teldabex.teldabex.models.peer2peer.p2PCreateOrder;

import com.google.gson.annotations.SerializedName;

public class OrderRequest {

    @SerializedName("orderAmount")
    private double orderAmount;

    @SerializedName("accountName")
    private String accountName;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("receiveInCurrencyCode")
    private String receiveInCurrencyCode;

    @SerializedName("payInCurrencyCode")
    private String payInCurrencyCode;

    @SerializedName("accountNumber")
    private String accountNumber;

    @SerializedName("type")
    private String type;

    /**
     * phoneNumber and isBusiness have no getters, but they are still written to the JSON because
     * Gson reads the fields directly.
     */
    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("isBusiness")
    private boolean isBusiness;

    /**
     * The parameter order differs from the field order: receiveInCurrencyCode is third and
     * bankName fourth, so swapping them at a call site still compiles. For example, new
     * OrderRequest(100, name, "X", "Y", ...) stores receiveInCurrencyCode "X" and bankName "Y".
     */
    public OrderRequest(double orderAmount, String accountName, String receiveInCurrencyCode, String bankName, String accountNumber, String type, String payInCurrencyCode, String phoneNumber, boolean isBusiness) {
        this.orderAmount = orderAmount;
        this.accountName = accountName;
        this.bankName = bankName;
        this.receiveInCurrencyCode = receiveInCurrencyCode;
        this.payInCurrencyCode = payInCurrencyCode;
        this.accountNumber = accountNumber;
        this.type = type;
        this.phoneNumber = phoneNumber;
        this.isBusiness = isBusiness;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public String getPayInCurrencyCode() {
        return payInCurrencyCode;
    }

    public String getReceiveInCurrencyCode() {
        return receiveInCurrencyCode;
    }

    public String getType() {
        return type;
    }
}
