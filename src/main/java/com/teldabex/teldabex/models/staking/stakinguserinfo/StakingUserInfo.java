/*
 * Holds a user's staking reward, score and total staked amount as read from the JSON key on each
 * field; with no setters and no constructor, the values come only from Gson.
 */
package com.teldabex.teldabex.models.staking.stakinguserinfo;

import com.google.gson.annotations.SerializedName;

public class StakingUserInfo {
    @SerializedName("stakingReward")
    private double stakingReward;

    @SerializedName("stakingScore")
    private double stakingScore;

    @SerializedName("totalStakedWnt")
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
