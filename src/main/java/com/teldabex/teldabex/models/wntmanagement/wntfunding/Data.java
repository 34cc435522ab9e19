/*
 * Holds a wallet address and a memo string read from JSON; either one stays null when its key is
 * absent, and the setters allow an instance to be built in code.
 */
package com.teldabex.teldabex.models.wntmanagement.wntfunding;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("memo")
    private String memo;

    @SerializedName("walletAddress")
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
