/*
 * Holds aggregate staking figures read by Gson; field names differ from their JSON keys, such as
 * stakedAccount for "numberOfStakingAccount", so the annotations, not the field names, fix the
 * mapping.
 */
package com.teldabex.teldabex.models.staking.stakeinfo;

import com.google.gson.annotations.SerializedName;

public class StakeInfo {
    @SerializedName("estimatedAPR")
    private double esitmatedAPR;

    @SerializedName("numberOfStakingAccount")
    private double stakedAccount;

    @SerializedName("totalStakedWNT")
    private double totalStakedWnt;

    public double getEsitmatedAPR() {
        return esitmatedAPR;
    }

    public double getStakedAccount() {
        return stakedAccount;
    }

    public double getTotalStakedWnt() {
        return totalStakedWnt;
    }
}
