/*
 * Pairs an order status string with an OrderResponse from the orderResponse key, both of which may
 * be null.
 */
package com.teldabex.teldabex.models.peer2peer

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("orderStatus")
    val orderStatus: String? = null,
    @SerializedName("orderResponse")
    val orderResponse: OrderResponse? = null
)
