/*
 * Gson model describing how a provider is paid, with the payment method and payment type kept as
 * plain strings.
 */
package com.teldabex.teldabex.models.peer2peer

import com.google.gson.annotations.SerializedName

data class ProviderPaymentMethods(

    @field:SerializedName("paymentData")
    val paymentData: List<PaymentDataItem>? = null,

    @field:SerializedName("paymentMethod")
    val paymentMethod: String? = null,

    @field:SerializedName("orderPaymentMethod")
    val orderPaymentMethod: OrderPaymentMethod? = null,

    @field:SerializedName("paymentType")
    val paymentType: String? = null
)
