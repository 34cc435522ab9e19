package com.teldabex.teldabex.models.currencyrate;

import bb.c_2;

/**
 * Primitive fields read 0.0 unless set, and currency may be null.
 */
public class CurrencyRate {
    @c_2("conversionAmount")
    private double conversionAmount;

    @c_2("currency")
    private String currency;

    @c_2("rate")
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
