/*
 * Holds one currency's balance and its USD value as a single entry of the asset list in this
 * package's Data; Gson fills it from JSON, and the setters let code build or adjust entries
 * directly.
 */
package com.teldabex.teldabex.models.wntmanagement.wntbalance;

import com.google.gson.annotations.SerializedName;

public class AssetBalance {
    @SerializedName("balance")
    private double balance;

    @SerializedName("cryptoCurrency")
    private String cryptoCurrency;

    @SerializedName("usdValue")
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
