package com.teldabex.teldabex.models.walletscreen

import bb.c_2

/**
 * Every field defaults to null, so any of them may be absent.
 */
data class CurrencyBalanceResponse(
    @c_2("data")
    val allCurrencyBalance: AllCurrencyBalance? = null,
    @c_2("success")
    val success: Boolean? = null,
    @c_2("message")
    val message: String? = null
)
