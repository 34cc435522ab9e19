/*
 * Gson-mapped envelope carrying supported currencies under "data", plus success flag and message.
 */
package com.teldabex.teldabex.models.walletscreen

import com.google.gson.annotations.SerializedName

data class SupportedCurrencyResponse(
    @SerializedName("data")
    val supportedCurrency: SupportedCurrency,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String
)
