/*
 * Wraps a listing page with success, message and errors; the JSON key data is read into hubs.
 */
package com.teldabex.teldabex.models.hubs

import com.google.gson.annotations.SerializedName

data class HubsResponse(
    @SerializedName("data") val hubs: Hubs,
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String,
    @SerializedName("errors") val errors: List<String>
)
