/*
 * Holds a customer's WhatsApp number, phone number, name and email as optional strings, each null
 * when the JSON omits that key.
 */
package com.teldabex.teldabex.models.peer2peer

import com.google.gson.annotations.SerializedName

data class CustomerContact(
    @SerializedName("whatsappNumber")
    val whatsappNumber: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("email")
    val email: String? = null
)
