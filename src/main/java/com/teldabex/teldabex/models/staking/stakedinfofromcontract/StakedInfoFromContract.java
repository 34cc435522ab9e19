/*
 * Holds a deposit, lock period and staking time read from JSON; stakingTime is a boxed Long, so it
 * stays null when its key is missing, while the primitive fields default to zero.
 */
package com.teldabex.teldabex.models.staking.stakedinfofromcontract;

import com.google.gson.annotations.SerializedName;

public class StakedInfoFromContract {
    @SerializedName("deposit")
    private double deposit;

    @SerializedName("lockPeriod")
    private int lockPeriod;

    @SerializedName("stakingTime")
    private Long stakingTime;

    public double getDeposit() {
        return deposit;
    }

    public int getLockPeriod() {
        return lockPeriod;
    }

    public Long getStakingTime() {
        return stakingTime;
    }
}
