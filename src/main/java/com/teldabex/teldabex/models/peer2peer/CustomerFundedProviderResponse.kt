/*
 * Carries an optional message and a success flag, which, unlike message, is non-null and has no
 * default.
 */
package com.teldabex.teldabex.models.peer2peer

import com.google.gson.annotations.SerializedName

data class CustomerFundedProviderResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("success")
    val success: Boolean
)
