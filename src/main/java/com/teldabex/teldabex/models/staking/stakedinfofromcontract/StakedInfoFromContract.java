package com.teldabex.teldabex.models.staking.stakedinfofromcontract;

import bb.c_2;

public class StakedInfoFromContract {
    @c_2("deposit")
    private double deposit;

    @c_2("lockPeriod")
    private int lockPeriod;

    /**
     * This is a boxed Long, so it stays null when unset, and unboxing it to long then throws
     * NullPointerException.
     */
    @c_2("stakingTime")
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
