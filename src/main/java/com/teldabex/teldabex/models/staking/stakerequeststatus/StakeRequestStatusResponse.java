package com.teldabex.teldabex.models.staking.stakerequeststatus;

import bb.c_2;

import java.util.List;

public class StakeRequestStatusResponse {
    /**
     * Errors are typed as Object here, unlike the String list in StakeInfoResponse, so elements
     * need a cast.
     */
    @c_2("errors")
    private List<Object> errors;

    @c_2("data")
    private StakeRequestStatus stakeRequestStatus;

    @c_2("success")
    private boolean success;

    public StakeRequestStatus getData() {
        return stakeRequestStatus;
    }

    public List<Object> getErrors() {
        return errors;
    }

    public boolean isSuccess() {
        return success;
    }
}
