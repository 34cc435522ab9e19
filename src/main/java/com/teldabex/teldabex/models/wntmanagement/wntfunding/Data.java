package com.teldabex.teldabex.models.wntmanagement.wntfunding;

import bb.c_2;

/**
 * Both strings stay null until set, and no format check is made here.
 */
public class Data {
    @c_2("memo")
    private String memo;

    @c_2("walletAddress")
    private String walletAddress;

    public String getMemo() {
        return memo;
    }

    public String getWalletAddress() {
        return walletAddress;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
    }
}
