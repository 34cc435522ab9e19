package com.teldabex.teldabex.models.peer2peer

import bb.c_2

/**
 * Both fields default to null and may be missing together.
 */
data class Data(
    @c_2("orderStatus")
    val orderStatus: String? = null,
    @c_2("orderResponse")
    val orderResponse: OrderResponse? = null
)
