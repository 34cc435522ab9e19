/*
 * Records the user's withdrawal wallet address and whether a withdrawal was already submitted. The
 * reward screen hides its withdraw button and shows the details button when hasSubmitted is true.
 * The setters let both values be changed after parsing.
 */
package com.teldabex.teldabex.models.AirdropModels;

import com.google.gson.annotations.SerializedName;

public class AirdropActivityWithdrawal {

    @SerializedName("walletAddress")
    private String walletAddress;

    @SerializedName("hasSubmitted")
    private boolean hasSubmitted;

    public String getWalletAddress(){
        return walletAddress;
    }

    public boolean isHasSubmitted(){
        return hasSubmitted;
    }

    public void setHasSubmitted(boolean hasSubmitted) {
        this.hasSubmitted = hasSubmitted;
    }

    public void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
    }
}
