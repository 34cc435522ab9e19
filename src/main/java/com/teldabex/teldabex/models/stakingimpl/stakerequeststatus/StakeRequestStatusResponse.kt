/*
 * Response envelope: the status object arrives under "data", beside the nullable "success" flag
 * and "message" text.
 */
package com.teldabex.teldabex.models.stakingimpl.stakerequeststatus

import com.google.gson.annotations.SerializedName

data class StakeRequestStatusResponse(
    @SerializedName("data")
    val stakeRequestStatus: StakeRequestStatus? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null
)
