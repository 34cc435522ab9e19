package com.teldabex.teldabex.models.wntmanagement.wntbalance;

import bb.c_2;

/**
 * balance and usdValue are separate fields, and nothing here keeps one in step with the other when
 * a setter changes it.
 */
public class AssetBalance {
    @c_2("balance")
    private double balance;

    @c_2("cryptoCurrency")
    private String cryptoCurrency;

    @c_2("usdValue")
    private double usdValue;

    public double getBalance() {
        return balance;
    }

    public String getCryptoCurrency() {
        return cryptoCurrency;
    }

    public double getUsdValue() {
        return usdValue;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCryptoCurrency(String cryptoCurrency) {
        this.cryptoCurrency = cryptoCurrency;
    }

    public void setUsdValue(double usdValue) {
        this.usdValue = usdValue;
    }
}
