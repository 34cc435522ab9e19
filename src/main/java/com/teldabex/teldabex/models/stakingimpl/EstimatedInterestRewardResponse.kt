/*
 * Gson reads the reply's data object into estimatedInterest, which is null when data is absent.
 */
package com.teldabex.teldabex.models.stakingimpl

import com.google.gson.annotations.SerializedName

data class EstimatedInterestRewardResponse(
    @SerializedName("data")
    val estimatedInterest: EstimatedInterest? = null
)
