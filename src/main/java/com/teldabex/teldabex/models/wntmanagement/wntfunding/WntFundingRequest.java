/*
 * Carries a funding request's currency, network chain and amount for Gson to serialize under each
 * field's key; it is built through either constructor and can then be adjusted with setters.
 */
package com.teldabex.teldabex.models.wntmanagement.wntfunding;

import com.google.gson.annotations.SerializedName;

public class WntFundingRequest {
    @SerializedName("currency")
    private String currency;

    @SerializedName("networkChain")
    private String networkChain;

    @SerializedName("amount")
    private double amount;

    /**
     * Leaves currency and networkChain null and amount at 0.0 until the setters run.
     */
    public WntFundingRequest() {

    }

    /**
     * Arguments come in the order amount, networkChain, currency, which is the reverse of the
     * field declarations, so callers must pass them in that order.
     */
    public WntFundingRequest(double amount, String networkChain, String currency) {
        this.currency = currency;
        this.networkChain = networkChain;
        this.amount = amount;
    }



    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getNetworkChain() {
        return networkChain;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setNetworkChain(String networkChain) {
        this.networkChain = networkChain;
    }
}
