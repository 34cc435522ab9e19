/*
 * Wraps a CurrencyRate in the data key, next to a success flag and a message, all nullable.
 */
package com.teldabex.teldabex.models.peer2peer

import com.google.gson.annotations.SerializedName

data class ConversionPairRateResponse(
    @SerializedName("data")
    val data: CurrencyRate? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null
)
