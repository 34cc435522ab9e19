package com.teldabex.teldabex.models.currencyrate;

import bb.c_2;

/**
 * There are no getters or setters, so values are fixed once the object is constructed.
 */
public class CurrrencyRateDTO {

    @c_2("sourceCurrency")
    private String sourceCurrency;

    @c_2("destCurrency")
    private String destCurrency;

    @c_2("amount")
    private double amount;

    public CurrrencyRateDTO(String sourceCurrency, String destCurrency, double amount) {
        this.sourceCurrency = sourceCurrency;
        this.destCurrency = destCurrency;
        this.amount = amount;
    }
}
