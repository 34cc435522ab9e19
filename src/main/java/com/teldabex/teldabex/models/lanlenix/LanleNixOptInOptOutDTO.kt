/*
 * Carries a lock duration and a booster status, both strings, under the lockDuration and
 * boosterStatus keys.
 */
package com.teldabex.teldabex.models.lanlenix

import com.google.gson.annotations.SerializedName

data class LanleNixOptInOptOutDTO(
    @SerializedName("lockDuration")
    val lockDuration: String,
    @SerializedName("boosterStatus")
    val boosterStatus: String,
)
