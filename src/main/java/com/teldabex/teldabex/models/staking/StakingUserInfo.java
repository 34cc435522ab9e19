/*
 * Holds one user's staking reward, score and total staked amount as Gson fills them from the JSON
 * key on each field; with getters only, the values come solely from deserialization.
 */
package com.teldabex.teldabex.models.staking;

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
