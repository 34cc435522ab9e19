/*
 * Gson wrapper mapping the "channels" JSON array to payment modes.
 */
package com.teldabex.teldabex.models.walletscreen

import com.google.gson.annotations.SerializedName

data class TransactionChannel(

    @SerializedName("channels")
    val paymentModeFromServer: List<PaymentModeFromServer>?,

)
