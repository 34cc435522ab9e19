/*
 * Gson model for a peer-to-peer API reply that pairs a data payload with a success flag and a
 * message.
 */
package com.teldabex.teldabex.models.peer2peer

import com.google.gson.annotations.SerializedName

data class PeerToPeerResponseNew(

    @field:SerializedName("data")
    val data: Data? = null,

    @field:SerializedName("success")
    val success: Boolean? = null,

    @field:SerializedName("message")
    val message: String? = null
)
