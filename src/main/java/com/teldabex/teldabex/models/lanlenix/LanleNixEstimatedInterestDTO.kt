/*
 * Carries a duration string and an amount, which Gson writes under the same JSON keys.
 */
package com.teldabex.teldabex.models.lanlenix

import com.google.gson.annotations.SerializedName

data class LanleNixEstimatedInterestDTO(
    @SerializedName("duration")
    val duration: String,
    @SerializedName("amount")
    val amount: Double,
)
