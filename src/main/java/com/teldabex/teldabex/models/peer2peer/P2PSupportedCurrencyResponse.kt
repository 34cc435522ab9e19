/*
 * Gson response envelope holding the data payload, a success flag and a message, each null when
 * absent.
 */
package com.teldabex.teldabex.models.peer2peer

import com.google.gson.annotations.SerializedName

data class P2PSupportedCurrencyResponse(

	@SerializedName("data")
	val data: P2PSupportedCurrency? = null,

	@SerializedName("success")
	val success: Boolean? = null,

	@SerializedName("message")
	val message: String? = null
)
