/*
 * Request body for a swap that Gson serializes under the annotated names.
 */
package com.teldabex.teldabex.models.swap

import com.google.gson.annotations.SerializedName

/**
 * The currency ids and amounts have no defaults and must always be passed. The bank record and OTP
 * default to null, and phoneNumber is never null because it falls back to a fixed default.
 */
data class SwapRequestDTO(
	@field:SerializedName("inboundCurrencyId")
	val inboundCurrencyId: Int?,
	@field:SerializedName("outboundCurrencyId")
	val outboundCurrencyId: Int?,
	@field:SerializedName("inboundAmount")
	val inboundAmount: Double?,
	@field:SerializedName("outboundAmount")
	val outboundAmount: Double?,
	@field:SerializedName("bankRecordId")
	val bankRecordId: String? = null,
	@field:SerializedName("phoneNumber")
	val phoneNumber: String = "08000000000",
	@field:SerializedName("otp")
	val otp: String? = null
)
