package com.teldabex.teldabex.models.stakingimpl

import com.google.gson.annotations.SerializedName

/**
 * The server formats the text itself, e.g. "0.0000 WNT".
 */
data class EstimatedInterest(
    @SerializedName("formattedEstimatedInterest")
    val formattedEstimatedInterest: String? = null
)
