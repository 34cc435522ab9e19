package com.teldabex.teldabex.models.cryptoFund

import com.google.gson.annotations.SerializedName

/**
 * Deposit instructions for one currency: where to send it, on which network, and the steps.
 */
data class PaymentInstructionResponse(
    @SerializedName("data")
    val data: PaymentInstructionInfo? = null
) {
    data class PaymentInstructionInfo(
        @SerializedName("destination")
        val destination: String,
        @SerializedName("network")
        val network: String,
        @SerializedName("instructions")
        val instructions: List<String>
    )
}
