/*
 * Gson model for the data part of a conversion reply: a currency code, a rate and a conversion
 * amount, all read-only.
 */
package com.teldabex.teldabex.models.currencyrate;

import com.google.gson.annotations.SerializedName;

public class CurrencyRate {
    @SerializedName("conversionAmount")
    private double conversionAmount;

    @SerializedName("currency")
    private String currency;

    @SerializedName("rate")
    private double rate;

    public double getConversionAmount() {
        return conversionAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public double getRate() {
        return rate;
    }
}
