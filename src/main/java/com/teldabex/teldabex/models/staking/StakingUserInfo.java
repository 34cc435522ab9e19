package com.teldabex.teldabex.models.staking;

import bb.c_2;

/**
 * No field is assigned in this class, so a value that was never set reads as 0.0, the same as a
 * real zero.
 */
public class StakingUserInfo {
    @c_2("stakingReward")
    private double stakingReward;

    @c_2("stakingScore")
    private double stakingScore;

    @c_2("totalStakedWnt")
    private double totalStakedWnt;

    public double getStakingReward() {
        return stakingReward;
    }

    public double getStakingScore() {
        return stakingScore;
    }

    public double getTotalStakedWnt() {
        return totalStakedWnt;
    }
}
