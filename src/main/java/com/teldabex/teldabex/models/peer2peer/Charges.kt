/*
 * Holds three charge amounts read from JSON by Gson, each left null when its key is missing.
 */
package com.teldabex.teldabex.models.peer2peer

import com.google.gson.annotations.SerializedName

data class Charges(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("chargeableAmount")
    val chargeableAmount: Double? = null,
    @SerializedName("transactionCharge")
    val transactionCharge: Double? = null
)
