/*
 * Wraps a status reply, where data and message can be null and data defaults to null in Kotlin
 * constructor calls.
 */
package com.teldabex.teldabex.models.lanlenix

import com.google.gson.annotations.SerializedName

data class LanleNixStatusResponse(
    @SerializedName("data")
    val lanleNixStatus: LanleNixStatus? = null,

    @SerializedName("success")
    val success: Boolean,

    @SerializedName("message")
    val message: String?,
)
