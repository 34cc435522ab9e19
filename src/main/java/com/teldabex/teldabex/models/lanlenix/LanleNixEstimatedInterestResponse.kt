/*
 * Wraps one estimate, with the JSON data object in lanleNixEstimatedInterest, a success flag and a
 * message that may be null.
 */
package com.teldabex.teldabex.models.lanlenix

import com.google.gson.annotations.SerializedName

data class LanleNixEstimatedInterestResponse(
    @SerializedName("data")
    val lanleNixEstimatedInterest: LanleNixEstimatedInterest,

    @SerializedName("success")
    val success: Boolean,

    @SerializedName("message")
    val message: String? = null,
)
