/*
 * Maps a response envelope in which the "data" object becomes a StakeRequestStatus; "errors" is
 * typed as a list of Object, so Gson fills it with whatever JSON values arrive, whether strings,
 * numbers or maps.
 */
package com.teldabex.teldabex.models.staking.stakerequeststatus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StakeRequestStatusResponse {
    @SerializedName("errors")
    private List<Object> errors;

    @SerializedName("data")
    private StakeRequestStatus stakeRequestStatus;

    @SerializedName("success")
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
