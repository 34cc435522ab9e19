/*
 * Holds one transaction history entry as read by Gson, and derives its direction sign and
 * operation label for display.
 */
package com.teldabex.teldabex.models.transactionhistory

import com.google.gson.annotations.SerializedName

import app.model.TransactionType2

data class TransactionRecord(
    @SerializedName("transactionType")
    val transactionType: String? = null,

    @SerializedName("amount")
    val amount: Double? = null,

    @SerializedName("channel")
    val channel: String? = null,

    @SerializedName("operationType")
    val operationType: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("transactionTimeStamp")
    val transactionTimeStamp: Double? = null,

    @SerializedName("currencyCode")
    val currencyCode: String? = null,

    @SerializedName("status")
    val status: String? = null,
) {
    /**
     * Case-sensitive match, so "credit" or a null type makes this false.
     */
    val isCredit: Boolean
        get() = transactionType.equals("Credit")

    /**
     * isCredit and isDebit can both be false when the type is null or any other string.
     */
    val isDebit: Boolean
        get() = transactionType.equals("Debit")

    /**
     * Any record that is not "Debit", including a null or unknown type, gets "+".
     */
    fun plusMinusSign(): String {
        return if (isDebit) "-" else "+"
    }

    /**
     * Passes the raw operation type, which may be null, to TransactionType2.displayLabel.
     */
    fun returnFormattedOperationType(): String {
        return TransactionType2.displayLabel(operationType)
    }
}
