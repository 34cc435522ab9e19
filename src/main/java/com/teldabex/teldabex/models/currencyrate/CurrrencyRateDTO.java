/*
 * Request body for a currency conversion. It holds source and destination codes and an amount, set
 * once through the constructor and written by Gson under the annotated keys, since the class has
 * no getters.
 */
package com.teldabex.teldabex.models.currencyrate;

import com.google.gson.annotations.SerializedName;

public class CurrrencyRateDTO {

    @SerializedName("sourceCurrency")
    private String sourceCurrency;

    @SerializedName("destCurrency")
    private String destCurrency;

    @SerializedName("amount")
    private double amount;

    public CurrrencyRateDTO(String sourceCurrency, String destCurrency, double amount) {
        this.sourceCurrency = sourceCurrency;
        this.destCurrency = destCurrency;
        this.amount = amount;
    }
}
