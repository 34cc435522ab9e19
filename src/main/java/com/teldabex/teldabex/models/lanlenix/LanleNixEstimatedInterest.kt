/*
 * Holds an interest estimate that Gson reads from JSON, where the totalEstimatedReturns key fills
 * totalEstimatedReturn.
 */
package com.teldabex.teldabex.models.lanlenix

import com.google.gson.annotations.SerializedName

data class LanleNixEstimatedInterest (
    @SerializedName("apr")
    val apr: Double,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("estimatedInterest")
    val estimatedInterest: Double,

    @SerializedName("totalEstimatedReturns")
    val totalEstimatedReturn: Double,
)
