/*
 * Holds the parsed body of the airdrop activity response: a running total, the list of the user's
 * airdrop items, the withdrawal state and an optional reward popup. Gson fills each field from the
 * JSON key in its annotation, so a missing key leaves the objects null and total at 0.0.
 */
package com.teldabex.teldabex.models.AirdropModels;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AirdropActivityData {

    @SerializedName("airdropWithdrawalDetail")
    private AirdropActivityWithdrawal airdropActivityWithdrawal;

    @SerializedName("total")
    private double total;

    @SerializedName("userAirdrop")
    private List<AirdropActivityUserAirdropItem> userAirdrop;

    /**
     * Null when the response has no popup key; the reward screen opens its congratulations dialog
     * only when this is non-null.
     */
    @SerializedName("popup")
    private AirdropActivityPopup airdropActivityPopup;

    public AirdropActivityWithdrawal getAirdropWithdrawalDetails(){
        return airdropActivityWithdrawal;
    }

    public double getTotal(){
        return total;
    }


    public List<AirdropActivityUserAirdropItem> getUserAirdrop(){
        return userAirdrop;
    }

    public AirdropActivityPopup getPopup(){
        return airdropActivityPopup;
    }

}
