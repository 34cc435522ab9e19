/*
 * A read-only holder that Gson fills from the data, success and errors keys. If a key is absent,
 * success stays false and errors stays null.
 */
package com.teldabex.teldabex.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of users/defaultCurrency: data is the currency code, e.g. "NGN".
 */
public class DefaultCurrencyResponse {

    @SerializedName("data")
    private String data;

    @SerializedName("success")
    private boolean success;

    @SerializedName("errors")
    private List<String> errors;

    public String getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<String> getErrors() {
        return errors;
    }
}
