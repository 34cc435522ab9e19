package com.teldabex.teldabex.models.staking;

import bb.c_2;

import java.util.List;

/**
 * getData returns null if no data object was set, and errors may be null as well.
 */
public class StakingUserInfoResponse {
    @c_2("errors")
    private List<String> errors;

    @c_2("data")
    private StakingUserInfo stakingUserInfo;

    @c_2("success")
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
