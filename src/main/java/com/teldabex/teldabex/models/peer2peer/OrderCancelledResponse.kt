package com.teldabex.teldabex.models.peer2peer

import bb.c_2

/**
 * Unlike its sibling responses, message and success are both required and non-null.
 */
data class OrderCancelledResponse(
    @c_2("message")
    val message: String,
    @c_2("success")
    val success: Boolean
)
