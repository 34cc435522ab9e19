/*
 * Envelope for a currency conversion reply: a single CurrencyRate under data, a list of errors of
 * any shape, a message and a success flag. Gson fills every field, and none has a setter.
 */
package com.teldabex.teldabex.models.currencyrate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurrencyRateConversionResponse {
    @SerializedName("data")
    private CurrencyRate currencyRate;

    @SerializedName("errors")
    private List<Object> errors;

    @SerializedName("message")
    private String message;

    @SerializedName("success")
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
