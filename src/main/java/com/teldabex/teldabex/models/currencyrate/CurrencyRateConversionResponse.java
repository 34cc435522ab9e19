package com.teldabex.teldabex.models.currencyrate;

import bb.c_2;

import java.util.List;

/**
 * The object under "data" maps to currencyRate. It is null when unset, so callers check before
 * reading the rate.
 */
public class CurrencyRateConversionResponse {
    @c_2("data")
    private CurrencyRate currencyRate;

    @c_2("errors")
    private List<Object> errors;

    @c_2("message")
    private String message;

    @c_2("success")
    private boolean success;

    public CurrencyRate getCurrencyRate() {
        return currencyRate;
    }

    public List<Object> getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
