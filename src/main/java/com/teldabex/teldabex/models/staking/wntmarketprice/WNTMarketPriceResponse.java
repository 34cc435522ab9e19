package com.teldabex.teldabex.models.staking.wntmarketprice;

import bb.c_2;

import java.util.List;

/**
 * getData returns null if no data was set, and errors is a list of Object.
 */
public class WNTMarketPriceResponse {
    @c_2("errors")
    private List<Object> errors;

    @c_2("success")
    private boolean success;

    @c_2("data")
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
