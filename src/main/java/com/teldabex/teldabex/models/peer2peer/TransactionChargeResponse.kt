package com.teldabex.teldabex.models.peer2peer

import bb.c_2

/**
 * The charges property is annotated with the key "data", not "charges".
 */
data class TransactionChargeResponse(
    @field:c_2("data")
    val charges: Charges? = null,

    @field:c_2("success")
    val success: Boolean? = null,

    @field:c_2("message")
    val message: String? = null
)
