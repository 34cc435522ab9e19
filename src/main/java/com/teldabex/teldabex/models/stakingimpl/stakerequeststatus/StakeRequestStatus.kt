/*
 * Gson model grouping four button models with the pending-operation text and flag; each field is
 * nullable, so an absent key reads as null.
 */
package com.teldabex.teldabex.models.stakingimpl.stakerequeststatus

import com.google.gson.annotations.SerializedName

data class StakeRequestStatus(
    @SerializedName("forceUnlockButton")
    val forceUnstakeButton: ForceUnstakeButton? = null,
    @SerializedName("unstakeButton")
    val unstakeButton: UnstakeButton? = null,
    @SerializedName("stakeButton")
    val stakeButton: StakeButton? = null,
    @SerializedName("pendingOperation")
    val pendingOperation: String? = null,
    @SerializedName("hasPendingRequest")
    val hasPendingRequest: Boolean? = null,
    @SerializedName("topUpButton")
    val topStakeButton: TopStakeButton? = null
)
