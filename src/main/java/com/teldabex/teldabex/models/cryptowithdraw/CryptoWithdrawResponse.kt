/*
 * Models a crypto withdrawal reply that Gson fills from the JSON keys named in each SerializedName
 * and that Android can pass between components as a Parcelable. The outer object holds a success
 * flag, a message and optional details, and the nested info turns its raw numbers into display
 * strings.
 */
package com.teldabex.teldabex.models.cryptowithdraw

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Parcelize
data class CryptoWithdrawResponse(
    @SerializedName("data")
    val data: CryptoWithdrawInfo? = null,

    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("message")
    val message: String? = null
) : Parcelable {
    @Keep
    @Parcelize
    data class CryptoWithdrawInfo(
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("destinationWalletAddress")
        val destinationWalletAddress: String,
        @SerializedName("transactionChargeCurrencySymbol")
        val transactionChargeCurrencySymbol: String,
        @SerializedName("currencySymbol")
        val currencySymbol: String,
        @SerializedName("isInternalWithdrawal")
        val isInternalWithdrawal: Boolean,
        @SerializedName("transactionCharge")
        val transactionCharge: Double,
        @SerializedName("submittedAtTimeStamp")
        val submittedAtTimeStamp: Double,
        @SerializedName("network")
        val network: String
    ) : Parcelable {
        /**
         * The timestamp is read as milliseconds since the epoch, with any fraction cut off by
         * toLong, and shown in the device's default zone, so 0.0 shows as 1970-01-01 00:00:00 on a
         * UTC device.
         */
        val formattedDate : String get() {
            val time = submittedAtTimeStamp.toLong()
            val calendar = Calendar.getInstance().apply { setTime(Date(time)) }
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",  Locale.getDefault())
            dateFormat.timeZone = TimeZone.getDefault()
            return dateFormat.format(calendar.time)
        }

        /**
         * Uses Kotlin's default Double text, so 0.5 with BTC gives "0.5 BTC", while 0.0001 gives
         * "1.0E-4 BTC".
         */
        val formattedAmount : String get() = "$amount $currencySymbol"

        /**
         * The fee carries its own currency symbol, which can differ from the withdrawn currency's
         * symbol.
         */
        val formattedTransactionFee : String get() = "$transactionCharge $transactionChargeCurrencySymbol"
    }
}
