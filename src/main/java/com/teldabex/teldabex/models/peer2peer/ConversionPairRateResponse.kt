package com.teldabex.teldabex.models.peer2peer

import bb.c_2

/**
 * Every field defaults to null, so guard data before reading its rate.
 */
data class ConversionPairRateResponse(
    @c_2("data")
    val data: CurrencyRate? = null,
    @c_2("success")
    val success: Boolean? = null,
    @c_2("message")
    val message: String? = null
)
