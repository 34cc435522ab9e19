/*
 * Gson model for one payment destination, with both bank fields and wallet address and network
 * fields, all nullable and defaulting to null.
 */
package com.teldabex.teldabex.models.peer2peer

import com.google.gson.annotations.SerializedName

data class PaymentDataItem(

	@SerializedName("accountName")
	val accountName: String? = null,

	@SerializedName("bankName")
	val bankName: String? = null,

	@SerializedName("currency")
	val currency: String? = null,

	@SerializedName("accountNumber")
	val accountNumber: String? = null,

	@SerializedName("walletAddress")
	val walletAddress: String? = null,

	@SerializedName("network")
	val network: String? = null
)
