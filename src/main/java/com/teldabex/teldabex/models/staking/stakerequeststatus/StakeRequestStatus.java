/*
 * Reports whether a pending request exists and, as free text, which operation it is; both values
 * come only from JSON, since the class has no setters.
 */
package com.teldabex.teldabex.models.staking.stakerequeststatus;

import com.google.gson.annotations.SerializedName;

public class StakeRequestStatus {
    @SerializedName("hasPendingRequest")
    private boolean hasPendingRequest;

    @SerializedName("pendingOperation")
    private String pendingOperation;

    public String getPendingOperation() {
        return pendingOperation;
    }

    public boolean isHasPendingRequest() {
        return hasPendingRequest;
    }
}
