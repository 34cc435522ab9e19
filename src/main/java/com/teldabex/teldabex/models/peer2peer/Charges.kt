package com.teldabex.teldabex.models.peer2peer

import bb.c_2

/**
 * Every field is nullable and defaults to null, so any may be absent.
 */
data class Charges(
    @c_2("amount")
    val amount: Double? = null,
    @c_2("chargeableAmount")
    val chargeableAmount: Double? = null,
    @c_2("transactionCharge")
    val transactionCharge: Double? = null
)
