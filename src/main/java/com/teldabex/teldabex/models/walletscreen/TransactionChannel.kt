package com.teldabex.teldabex.models.walletscreen

import bb.c_2

/**
 * A null channel list stays distinct from an empty one.
 */
data class TransactionChannel(

    @c_2("channels")
    val paymentModeFromServer: List<PaymentModeFromServer>?,

)
