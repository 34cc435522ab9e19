/*
 * Gson-mapped balance reply envelope; every field is nullable and defaults to null.
 */
package com.teldabex.teldabex.models.walletscreen

import com.google.gson.annotations.SerializedName

data class CurrencyBalanceResponse(
    @SerializedName("data")
    val allCurrencyBalance: AllCurrencyBalance? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null
)
