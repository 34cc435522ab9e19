package com.teldabex.teldabex.models.peer2peer

import bb.c_2

/**
 * Same fields as ConsumerReceiptMethod, but a distinct type; one cannot stand in for the other.
 */
data class ConsumerPaymentMethod(
    @c_2("paymentData")
    val paymentData: List<PaymentDataItem>? = null,
    @c_2("paymentMethod")
    val paymentMethod: String? = null,
    @c_2("orderPaymentMethod")
    val orderPaymentMethod: OrderPaymentMethod? = null,
    @c_2("paymentType")
    val paymentType: String? = null
)
