/*
 * Holds the currency, amount, destination address and memo of a crypto payment, all set by the
 * constructor and changeable afterwards through setters that return this for chaining. No value is
 * checked.
 */
package com.teldabex.teldabex.models;

public class CryptoPayment {
    private double amount;
    private String memo, currency, address;

    /**
     * Arguments come in the order currency, amount, address, memo, which differs from the field
     * declaration order.
     */
    public CryptoPayment(String currency, double amount, String address, String memo) {
        this.currency = currency;
        this.amount = amount;
        this.address = address;
        this.memo = memo;
    }

    public String getAddress() {
        return address;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMemo() {
        return memo;
    }

    public CryptoPayment setAddress(String address) {
        this.address = address;
        return this;
    }

    public CryptoPayment setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public CryptoPayment setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public CryptoPayment setMemo(String memo) {
        this.memo = memo;
        return this;
    }
}
