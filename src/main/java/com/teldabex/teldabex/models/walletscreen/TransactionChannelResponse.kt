package com.teldabex.teldabex.models.walletscreen

import bb.c_2

/**
 * All three fields are non-null and must be supplied.
 */
data class TransactionChannelResponse(
    @c_2("data")
    val transactionChannel: TransactionChannel,
    @c_2("success")
    val success: Boolean,
    @c_2("message")
    val message: String
)
