/*
 * Maps a response envelope in which the "data" object becomes a StakingUserInfo, beside an error
 * list and a success flag; if "success" is missing, Gson leaves it false.
 */
package com.teldabex.teldabex.models.staking;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StakingUserInfoResponse {
    @SerializedName("errors")
    private List<String> errors;

    @SerializedName("data")
    private StakingUserInfo stakingUserInfo;

    @SerializedName("success")
    private boolean success;

    public StakingUserInfo getData() {
        return stakingUserInfo;
    }

    public List<String> getErrors() {
        return errors;
    }

    public boolean isSuccess() {
        return success;
    }
}
