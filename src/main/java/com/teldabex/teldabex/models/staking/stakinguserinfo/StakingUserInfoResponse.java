/*
 * Maps a response envelope in which the "data" object becomes this package's StakingUserInfo;
 * errors are kept as untyped Objects, and success reads false when its key is absent.
 */
package com.teldabex.teldabex.models.staking.stakinguserinfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StakingUserInfoResponse {
    @SerializedName("errors")
    private List<Object> errors;

    @SerializedName("data")
    private StakingUserInfo stakingUserInfo;

    @SerializedName("success")
    private boolean success;

    public StakingUserInfo getData() {
        return stakingUserInfo;
    }

    public List<Object> getErrors() {
        return errors;
    }

    public boolean isSuccess() {
        return success;
    }
}
