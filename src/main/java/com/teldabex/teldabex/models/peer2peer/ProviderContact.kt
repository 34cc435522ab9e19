/*
 * Gson model for a provider's contact details. Every property is nullable and defaults to null, so
 * a key missing from the JSON reads as null.
 */
package com.teldabex.teldabex.models.peer2peer

import com.google.gson.annotations.SerializedName

data class ProviderContact(

    @field:SerializedName("whatsappNumber")
    val whatsappNumber: String? = null,

    @field:SerializedName("phoneNumber")
    val phoneNumber: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("email")
    val email: String? = null
)
