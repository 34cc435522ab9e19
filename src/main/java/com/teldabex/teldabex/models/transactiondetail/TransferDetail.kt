/*
 * Holds the sender, recipient, amount and currency of a transfer, read from JSON by Gson and
 * passed between Android components as a Parcelable.
 */
package com.teldabex.teldabex.models.transactiondetail

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.text.DecimalFormat

import kotlinx.parcelize.Parcelize

@Parcelize
data class TransferDetail(
    @SerializedName("senderName")
    val senderName: String? = null,

    @SerializedName("amount")
    val amount: Double? = null,

    @SerializedName("recipientName")
    val recipientName: String? = null,

    @SerializedName("currency")
    val currency: String? = null,
) : Parcelable {

    /**
     * A new formatter is built on each access; the pattern groups thousands and keeps at most four
     * decimals, so 1234.56789 becomes 1,234.5679.
     */
    private val decimalFormat get() = DecimalFormat("#,###.####")

    /**
     * Appends the currency code after a space, so 1500.0 with USD gives "1,500 USD".
     */
    fun formattedAmountSent(): String = "${decimalFormat.format(amount)} $currency"
}
