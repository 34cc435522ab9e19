package com.teldabex.teldabex.models.walletscreen

import bb.c_2

/**
 * Unlike CurrencyBalanceResponse, every field here is non-null with no default.
 */
data class SupportedCurrencyResponse(
    @c_2("data")
    val supportedCurrency: SupportedCurrency,
    @c_2("success")
    val success: Boolean,
    @c_2("message")
    val message: String
)
