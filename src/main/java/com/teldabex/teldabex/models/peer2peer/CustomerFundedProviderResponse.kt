package com.teldabex.teldabex.models.peer2peer

import bb.c_2

/**
 * success has no default and must be given; message may stay null.
 */
data class CustomerFundedProviderResponse(
    @c_2("message")
    val message: String? = null,
    @c_2("success")
    val success: Boolean
)
