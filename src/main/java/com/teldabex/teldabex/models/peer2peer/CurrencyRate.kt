/*
 * Pairs a numeric rate with its currency string, both declared non-null with no defaults.
 */
package com.teldabex.teldabex.models.peer2peer

import com.google.gson.annotations.SerializedName

data class CurrencyRate(
    @SerializedName("rate")
    val rate: Double,
    @SerializedName("currency")
    val currency: String
)
