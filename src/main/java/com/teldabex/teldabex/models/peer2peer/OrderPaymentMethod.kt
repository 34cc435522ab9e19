package com.teldabex.teldabex.models.peer2peer

import bb.c_2

/**
 * Every field is nullable and defaults to null, so callers must null-check each one.
 */
data class OrderPaymentMethod(
    @field:c_2("accountName") val accountName: String? = null,
    @field:c_2("bankName") val bankName: String? = null,
    @field:c_2("currency") val currency: String? = null,
    @field:c_2("accountNumber") val accountNumber: String? = null,
    @field:c_2("walletAddress") val walletAddress: String? = null,
    @field:c_2("network") val network: String? = null,
)
