/*
 * Holds one user record parsed by Gson, each property read from the JSON key named in its
 * SerializedName annotation.
 */
package com.teldabex.teldabex.models.hubs

import com.google.gson.annotations.SerializedName

data class HubUser(
    @SerializedName("balance") val balance: Double,
    @SerializedName("rate") val rate: Double,
    @SerializedName("verificationStatus") val verificationStatus: String,
    @SerializedName("name") val name: String,
    @SerializedName("id") val id: String,
    @SerializedName("email") val email: String
)
