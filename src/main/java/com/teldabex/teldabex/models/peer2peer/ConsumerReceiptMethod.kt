package com.teldabex.teldabex.models.peer2peer

import bb.c_2

/**
 * Mirrors ConsumerPaymentMethod field for field, yet remains a separate, non-interchangeable type.
 */
data class ConsumerReceiptMethod(
    @c_2("paymentData")
    val paymentData: List<PaymentDataItem>? = null,
    @c_2("paymentMethod")
    val paymentMethod: String? = null,
    @c_2("orderPaymentMethod")
    val orderPaymentMethod: OrderPaymentMethod? = null,
    @c_2("paymentType")
    val paymentType: String? = null
)
