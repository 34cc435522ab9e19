/*
 * Request body that pairs a PIN with a wallet address. Both values are fixed by the constructor,
 * because the class has no setters or getters.
 */
package com.teldabex.teldabex.models.AirdropModels;

import com.google.gson.annotations.SerializedName;

public class WithdrawalDTO {

    @SerializedName("pin")
    private String pin;

    @SerializedName("walletAddress")
    private  String walletAddress;

    public WithdrawalDTO(String pin, String walletAddress){
        this.pin = pin;
        this.walletAddress = walletAddress;
    }


}
