package com.teldabex.teldabex.models.peer2peer

import bb.c_2

/**
 * Any contact field may be null, so check each one before use.
 */
data class ProviderContact(

    @field:c_2("whatsappNumber")
    val whatsappNumber: String? = null,

    @field:c_2("phoneNumber")
    val phoneNumber: String? = null,

    @field:c_2("name")
    val name: String? = null,

    @field:c_2("email")
    val email: String? = null
)
