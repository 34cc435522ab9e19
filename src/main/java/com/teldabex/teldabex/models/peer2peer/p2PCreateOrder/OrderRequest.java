package com.teldabex.teldabex.models.peer2peer.p2PCreateOrder;

import bb.c_2;

/**
 * Request body for creating an order. All values are fixed at construction.
 */
public class OrderRequest {

    @c_2("orderAmount")
    private double orderAmount;

    @c_2("accountName")
    private String accountName;

    @c_2("bankName")
    private String bankName;

    @c_2("receiveInCurrencyCode")
    private String receiveInCurrencyCode;

    @c_2("payInCurrencyCode")
    private String payInCurrencyCode;

    @c_2("accountNumber")
    private String accountNumber;

    @c_2("type")
    private String type;

    @c_2("phoneNumber")
    private String phoneNumber;

    @c_2("isBusiness")
    private boolean isBusiness;

    /**
     * Parameter order differs from field order: receiveInCurrencyCode comes before bankName, and
     * payInCurrencyCode comes after type. All are Strings, so passing them in field order compiles
     * but swaps the values.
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
