package com.teldabex.teldabex.models.peer2peer

import bb.c_2

/**
 * paymentData may be null rather than empty, and paymentMethod and paymentType are plain strings.
 */
data class ProviderPaymentMethods(

    @field:c_2("paymentData")
    val paymentData: List<PaymentDataItem>? = null,

    @field:c_2("paymentMethod")
    val paymentMethod: String? = null,

    @field:c_2("orderPaymentMethod")
    val orderPaymentMethod: OrderPaymentMethod? = null,

    @field:c_2("paymentType")
    val paymentType: String? = null
)
