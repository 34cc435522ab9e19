package com.teldabex.teldabex.models.staking.stakinguserinfo;

import bb.c_2;

import java.util.List;

/**
 * Returns this package's StakingUserInfo and an Object error list, unlike the response in
 * models.staking.
 */
public class StakingUserInfoResponse {
    @c_2("errors")
    private List<Object> errors;

    @c_2("data")
    private StakingUserInfo stakingUserInfo;

    @c_2("success")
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
