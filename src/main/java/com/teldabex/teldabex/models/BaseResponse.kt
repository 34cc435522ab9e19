/*
 * Holds a generic success flag and message, each null when the JSON omits it.
 */
package com.teldabex.teldabex.models

import com.google.gson.annotations.SerializedName

data class BaseResponse(
    @SerializedName("isSuccessful")
    val isSuccessful: Boolean? = null,
    @SerializedName("message")
    val message: String? = null
)
