/*
 * Holds the details of a withdrawal for display: the amount sent, network fee, currency, wallet
 * address and network. Gson reads them from JSON, and the object can be passed between Android
 * components as a Parcelable. Both amounts are formatted the same way and carry the same currency
 * code, and the address is shortened for display.
 */
package com.teldabex.teldabex.models.transactiondetail

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.util.StringUtil

import java.text.DecimalFormat

import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalDetail(
    @SerializedName("amountSent")
    val amountSent: Double? = null,

    @SerializedName("networkFee")
    val networkFee: Double? = null,

    @SerializedName("currency")
    val currency: String? = null,

    @SerializedName("walletAddress")
    val walletAddress: String? = null,

    @SerializedName("network")
    val network: String? = null,
) : Parcelable {

    /**
     * A null or empty address returns "" without calling ellipsize.
     */
    val formattedWalletAddress: String
        get() = if (isWalletAddressEmpty()) "" else StringUtil.ellipsize(walletAddress, 14, true).toString()

    /**
     * The getter builds a fresh formatter on each call, grouping thousands and keeping at most
     * four decimals.
     */
    private val decimalFormat get() = DecimalFormat("#,###.####")

    fun formattedAmountSent(): String = "${decimalFormat.format(amountSent)} $currency"

    /**
     * The fee uses the same pattern and the same currency code as the amount sent.
     */
    fun formattedNetworkFee(): String = "${decimalFormat.format(networkFee)} $currency"

    /**
     * A whitespace-only address counts as non-empty, so it still goes to ellipsize.
     */
    fun isWalletAddressEmpty(): Boolean = walletAddress.isNullOrEmpty()
}
