/*
 * Holds lock details read from JSON: the release period and lock start as doubles, the months as
 * an integer, and the booster status.
 */
package com.teldabex.teldabex.models.lanlenix

import com.google.gson.annotations.SerializedName

data class LanleNixOptInOptOutData(
    @SerializedName("expectedReleasePeriod")
    val expectedReleasePeriod: Double,

    @SerializedName("durationInMonths")
    val durationInMonths: Int,

    @SerializedName("lockStartedAt")
    val lockStartedAt: Double,

    @SerializedName("boosterStatus")
    val boosterStatus: String,
)
