/*
 * Gson model for a transaction charge reply.
 */
package com.teldabex.teldabex.models.peer2peer

import com.google.gson.annotations.SerializedName

data class TransactionChargeResponse(
    @field:SerializedName("data")
    val charges: Charges? = null,

    @field:SerializedName("success")
    val success: Boolean? = null,

    @field:SerializedName("message")
    val message: String? = null
)
