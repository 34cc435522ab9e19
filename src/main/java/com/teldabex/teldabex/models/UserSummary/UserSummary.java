/*
 * Holds the user's account summary as Gson reads it: several balances and trade totals, an airdrop
 * switch, a router URL, restore and connection ids, location and verification status. Each value
 * can only be read through its getter after parsing.
 */
package com.teldabex.teldabex.models.UserSummary;

import com.google.gson.annotations.SerializedName;

public class UserSummary {

    /**
     * Gson reads this and the other counts as int, so their JSON values must be whole numbers
     * within int range. A value such as 12.5 makes the parse fail rather than being truncated.
     */
    @SerializedName("balance")
    private int balance;

    @SerializedName("bought")
    private int bought;

    @SerializedName("promoBalance")
    private int promoBalance;

    @SerializedName("routerUrl")
    private String routerUrl;

    @SerializedName("sold")
    private int sold;

    /**
     * The JSON key is all lower case, unlike the camel-case keys around it, so the annotation must
     * keep exactly this spelling to match.
     */
    @SerializedName("totalbalance")
    private int totalbalance;

    /**
     * False when the key is absent, because primitive fields keep their default.
     */
    @SerializedName("enableAirdrop")
    private boolean enableAirdrop;

    @SerializedName("restoreId")
    private String restoreId;

    @SerializedName("businessBalance")
    private int businessBalance;

    @SerializedName("userLocation")
    private String userLocation;

    @SerializedName("verificationStatus")
    private String verificationStatus;

    @SerializedName("connectionId")
    private String connectionId;

    public int getBalance(){
        return balance;
    }

    public int getBought(){
        return bought;
    }

    public int getPromoBalance(){
        return promoBalance;
    }

    public String getRouterUrl(){
        return routerUrl;
    }

    public int getSold(){
        return sold;
    }

    public int getTotalbalance(){
        return totalbalance;
    }

    public boolean isEnableAirdrop(){
        return enableAirdrop;
    }

    public String getRestoreId(){
        return restoreId;
    }

    public int getBusinessBalance(){
        return businessBalance;
    }

    public String getUserLocation(){
        return userLocation;
    }

    public String getVerificationStatus(){
        return verificationStatus;
    }

    public String getConnectionId(){
        return connectionId;
    }


}
