/*
 * Result of a user airdrop query: a success flag and an amount. The amount is a boxed Double, so
 * it is null when the JSON omits it.
 */
package com.teldabex.teldabex.models.AirdropModels;

import com.google.gson.annotations.SerializedName;

public class QueryUserAirdropResponseData {

    @SerializedName("success")
    private boolean success;

    @SerializedName("amount")
    private Double amount;

    public Double getAmount(){
        return amount;
    }

    public boolean isSuccess(){
        return success;
    }


}
