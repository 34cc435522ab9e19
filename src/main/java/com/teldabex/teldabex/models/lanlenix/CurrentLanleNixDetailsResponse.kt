/*
 * Wraps the current details returned under the JSON data key, with a success flag and an optional
 * message.
 */
package com.teldabex.teldabex.models.lanlenix

import com.google.gson.annotations.SerializedName

data class CurrentLanleNixDetailsResponse(
    @SerializedName("data") val currentLanleNixDetails: CurrentLanleNixDetails,
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String? = null
)
