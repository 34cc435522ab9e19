/*
 * Gson wrapper for the currencies list, nullable when absent.
 */
package com.teldabex.teldabex.models.walletscreen

import com.google.gson.annotations.SerializedName

data class SupportedCurrency(
    @SerializedName("currencies")
    val currencies: List<Currency>?
)
