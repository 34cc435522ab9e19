/*
 * Maps a response envelope in which the "data" object becomes a StakeInfo, alongside the "errors"
 * strings and the "success" flag; getData returns null when "data" is absent.
 */
package com.teldabex.teldabex.models.staking.stakeinfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StakeInfoResponse {
    @SerializedName("errors")
    private List<String> errors;

    @SerializedName("data")
    private StakeInfo stakeInfo;

    @SerializedName("success")
    private boolean success;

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
