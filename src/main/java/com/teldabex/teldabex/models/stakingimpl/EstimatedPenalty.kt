package com.teldabex.teldabex.models.stakingimpl

import com.google.gson.annotations.SerializedName

/**
 * What a forced unlock would cost now, and how many days of the lock are left.
 */
data class EstimatedPenalty(
    @SerializedName("estimatedLoss")
    val estimatedLoss: Double,
    @SerializedName("numberOfDaysRemaining")
    val numberOfDaysRemaining: Long
)
