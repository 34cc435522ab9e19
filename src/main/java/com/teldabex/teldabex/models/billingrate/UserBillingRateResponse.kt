/*
 * Gson model of the user billing rate response, with every field nullable, null by default, and
 * the rate held as a Double.
 */
package com.teldabex.teldabex.models.billingrate

import com.google.gson.annotations.SerializedName as JsonName

data class UserBillingRateResponse(
    @JsonName("data")
    val data: Double? = null,
    @JsonName("success")
    val success: Boolean? = null,
    @JsonName("message")
    val message: String? = null,
    @JsonName("errors")
    val errors: List<String>? = null
)
