/*
 * Describes how a consumer receives funds, using the same four JSON keys and types as
 * ConsumerPaymentMethod, each defaulting to null.
 */
package com.teldabex.teldabex.models.peer2peer

import com.google.gson.annotations.SerializedName

data class ConsumerReceiptMethod(
    @SerializedName("paymentData")
    val paymentData: List<PaymentDataItem>? = null,
    @SerializedName("paymentMethod")
    val paymentMethod: String? = null,
    @SerializedName("orderPaymentMethod")
    val orderPaymentMethod: OrderPaymentMethod? = null,
    @SerializedName("paymentType")
    val paymentType: String? = null
)
