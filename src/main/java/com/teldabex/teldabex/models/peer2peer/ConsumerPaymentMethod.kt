/*
 * Describes how a consumer pays: a method name and type, a list of PaymentDataItem entries, and an
 * OrderPaymentMethod, all optional.
 */
package com.teldabex.teldabex.models.peer2peer

import com.google.gson.annotations.SerializedName

data class ConsumerPaymentMethod(
    @SerializedName("paymentData")
    val paymentData: List<PaymentDataItem>? = null,
    @SerializedName("paymentMethod")
    val paymentMethod: String? = null,
    @SerializedName("orderPaymentMethod")
    val orderPaymentMethod: OrderPaymentMethod? = null,
    @SerializedName("paymentType")
    val paymentType: String? = null
)
