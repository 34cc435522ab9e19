/*
 * Models one payment method on a peer-to-peer order, read by Gson from JSON keys that match each
 * property name.
 */
package com.teldabex.teldabex.models.peer2peer

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable and default to null, so a JSON object with only bank fields or only
 * wallet fields leaves the others null.
 */
data class OrderPaymentMethod(
    @field:SerializedName("accountName") val accountName: String? = null,
    @field:SerializedName("bankName") val bankName: String? = null,
    @field:SerializedName("currency") val currency: String? = null,
    @field:SerializedName("accountNumber") val accountNumber: String? = null,
    @field:SerializedName("walletAddress") val walletAddress: String? = null,
    @field:SerializedName("network") val network: String? = null,
)
