/*
 * Gson reads the penalty from the reply's data key into estimatedPenalty.
 */
package com.teldabex.teldabex.models.stakingimpl

import com.google.gson.annotations.SerializedName

data class EstimatedPenaltyResponse(
    @SerializedName("data")
    val estimatedPenalty: EstimatedPenalty
)
