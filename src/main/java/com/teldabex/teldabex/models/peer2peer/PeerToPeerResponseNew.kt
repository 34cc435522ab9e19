package com.teldabex.teldabex.models.peer2peer

import bb.c_2

/**
 * Every field is nullable with a null default, so absent keys stay null.
 */
data class PeerToPeerResponseNew(

    @field:c_2("data")
    val data: Data? = null,

    @field:c_2("success")
    val success: Boolean? = null,

    @field:c_2("message")
    val message: String? = null
)
