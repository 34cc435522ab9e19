package com.teldabex.teldabex.models.staking.stakeinfo;

import bb.c_2;

public class StakeInfo {
    /**
     * The field and getter keep the spelling esitmated, while the annotation names estimatedAPR.
     */
    @c_2("estimatedAPR")
    private double esitmatedAPR;

    @c_2("numberOfStakingAccount")
    private double stakedAccount;

    @c_2("totalStakedWNT")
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
