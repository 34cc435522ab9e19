package com.teldabex.teldabex.models.peer2peer

import bb.c_2

/**
 * Both fields are non-null without defaults, so every construction must supply them.
 */
data class CurrencyRate(
    @c_2("rate")
    val rate: Double,
    @c_2("currency")
    val currency: String
)
