package com.teldabex.teldabex.models.walletscreen

import bb.c_2

/**
 * The list may be null, which callers must handle separately from empty.
 */
data class SupportedCurrency(
    @c_2("currencies")
    val currencies: List<Currency>?
)
