/*
 * Maps the response envelope, reading the "data" key into transactionHistory next to the success
 * flag and message.
 */
package com.teldabex.teldabex.models.transactionhistory

import com.google.gson.annotations.SerializedName

data class UserTransactionHistoryResponse(
    @SerializedName("data")
    val transactionHistory: UserTransactionHistory? = null,

    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("message")
    val message: String? = null,
)
