package com.teldabex.teldabex.models.peer2peer

import bb.c_2

/**
 * Every contact field is optional; any combination, including none, is allowed.
 */
data class CustomerContact(
    @c_2("whatsappNumber")
    val whatsappNumber: String? = null,
    @c_2("phoneNumber")
    val phoneNumber: String? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("email")
    val email: String? = null
)
