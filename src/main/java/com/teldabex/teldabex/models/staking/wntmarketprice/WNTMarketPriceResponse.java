/*
 * Maps a response envelope in which the "data" object becomes a WNTMarketPrice; Gson matches by
 * key, so declaring "success" before "data" has no effect on parsing.
 */
package com.teldabex.teldabex.models.staking.wntmarketprice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WNTMarketPriceResponse {
    @SerializedName("errors")
    private List<Object> errors;

    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private WNTMarketPrice wntMarketPrice;

    public WNTMarketPrice getData() {
        return wntMarketPrice;
    }

    public List<Object> getErrors() {
        return errors;
    }

    public boolean isSuccess() {
        return success;
    }
}
