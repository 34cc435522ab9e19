/*
 * Parsed reply with the transactions under data. Gson fills both fields, and getSuccess returns
 * false when the success key is absent.
 */
package com.teldabex.teldabex.models.wntmanagement.wnttransactions;

import com.google.gson.annotations.SerializedName;

public class WntTransactionsResponse {
    @SerializedName("data")
    private Data data;

    @SerializedName("success")
    private boolean success;

    public Data getData() {
        return data;
    }

    public boolean getSuccess() {
        return success;
    }
}
