package com.teldabex.teldabex.models.staking.stakeinfo;

import bb.c_2;

import java.util.List;

public class StakeInfoResponse {
    @c_2("errors")
    private List<String> errors;

    @c_2("data")
    private StakeInfo stakeInfo;

    @c_2("success")
    private boolean success;

    /**
     * Null when no data object was set; errors here is a list of String.
     */
    public StakeInfo getData() {
        return stakeInfo;
    }

    public List<String> getErrors() {
        return errors;
    }

    public boolean isSuccess() {
        return success;
    }
}
