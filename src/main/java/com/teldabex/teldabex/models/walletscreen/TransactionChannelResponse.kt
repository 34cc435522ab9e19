/*
 * Gson-mapped envelope holding the channel list under "data", plus success flag and message.
 */
package com.teldabex.teldabex.models.walletscreen

import com.google.gson.annotations.SerializedName

data class TransactionChannelResponse(
    @SerializedName("data")
    val transactionChannel: TransactionChannel,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String
)
