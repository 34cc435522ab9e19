/*
 * Wraps the supported-currencies reply: the currency list under data, plus errors, a message and a
 * success flag. Two conversions search that list by code and combine rates.
 */
package com.teldabex.teldabex.models.currencies;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupportedCurrenciesResponse {
    @SerializedName("data")
    private List<SupportedCurrencies> supportedCurrencies;

    @SerializedName("errors")
    private List<Object> errors;

    @SerializedName("message")
    private String message;

    @SerializedName("success")
    private boolean success;

    /**
     * Multiplies the rate of the entry whose code equals the argument by the rate of the entry at
     * index 3, so rates 2 and 500 give 1000. With no match it returns 0.0, and with several
     * matches the last one wins because the loop never stops early. Once a match is found, a list
     * of fewer than four entries throws IndexOutOfBoundsException. A null argument throws
     * NullPointerException as soon as the list has an entry.
     */
    public Double returnApproximateWNTValueFromNairaValue(String blockchainisedCurrency) {

        Double wntAmountFromNairaValue = Double.valueOf(0);

        for(SupportedCurrencies curr : getData()){
            if(blockchainisedCurrency.equals(curr.getCode())){
                wntAmountFromNairaValue = curr.getRate() * getData().get(3).getRate();
            }
        }
        return wntAmountFromNairaValue;
    }

    /**
     * Uses the same lookup but divides by the index-3 rate, so rates 2 and 500 give 0.004. A zero
     * divisor yields Infinity, or NaN when the matched rate is also zero.
     */
    public Double returnApproximateWNTValueFromStableCurrency(String blockchainisedCurrency) {

        Double wntAmountFromNairaValue = Double.valueOf(0);

        for(SupportedCurrencies curr : getData()){
            if(blockchainisedCurrency.equals(curr.getCode())){
                wntAmountFromNairaValue = curr.getRate()/ getData().get(3).getRate();
            }
        }
        return wntAmountFromNairaValue;
    }

    public List<SupportedCurrencies> getData() {
        return supportedCurrencies;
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
