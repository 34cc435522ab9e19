package com.teldabex.teldabex.models.staking.stakerequeststatus;

import bb.c_2;

public class StakeRequestStatus {
    @c_2("hasPendingRequest")
    private boolean hasPendingRequest;

    @c_2("pendingOperation")
    private String pendingOperation;

    /**
     * Null unless set; hasPendingRequest defaults to false in the same case.
     */
    public String getPendingOperation() {
        return pendingOperation;
    }

    public boolean isHasPendingRequest() {
        return hasPendingRequest;
    }
}
