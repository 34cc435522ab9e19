package com.teldabex.teldabex.models.stakingimpl

import com.google.gson.annotations.SerializedName

import com.teldabex.teldabex.models.staking.stakeinfo.StakeInfo

/**
 * stake-report/overview as read by getStakeOverview; data is the same object that
 * StakeInfoResponse holds.
 */
data class StakeGeneralInfoResponse(
    @SerializedName("data")
    val stakeGeneralInfo: StakeInfo
)
