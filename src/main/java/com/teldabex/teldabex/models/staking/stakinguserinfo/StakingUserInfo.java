package com.teldabex.teldabex.models.staking.stakinguserinfo;

import bb.c_2;

/**
 * This has the same fields and keys as the class of this name in models.staking, but the two are
 * distinct types and not interchangeable.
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
