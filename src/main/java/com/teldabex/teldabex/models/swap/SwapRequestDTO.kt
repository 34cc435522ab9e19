package com.teldabex.teldabex.models.swap

import bb.c_2

data class SwapRequestDTO(
	@field:c_2("inboundCurrencyId")
	val inboundCurrencyId: Int?,
	@field:c_2("outboundCurrencyId")
	val outboundCurrencyId: Int?,
	@field:c_2("inboundAmount")
	val inboundAmount: Double?,
	@field:c_2("outboundAmount")
	val outboundAmount: Double?,
	@field:c_2("bankRecordId")
	val bankRecordId: String? = null,
	@field:c_2("phoneNumber")
	val phoneNumber: String = "08000000000",
	@field:c_2("otp")
	val otp: String? = null
)
