/*
 * Wraps an opt-in or opt-out reply, where data can be null and callers must check it, while
 * message is non-null.
 */
package com.teldabex.teldabex.models.lanlenix

import com.google.gson.annotations.SerializedName

data class LanleNixOptInOptOutResponse(
    @SerializedName("data")
    val lanleNixOptInOptOutData: LanleNixOptInOptOutData?,

    @SerializedName("success")
    val success: Boolean,

    @SerializedName("message")
    val message: String,
)
