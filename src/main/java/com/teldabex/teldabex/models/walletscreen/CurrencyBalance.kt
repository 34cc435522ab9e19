/*
 * Represents one currency's holding in the wallet, parsed from JSON and passed between Android
 * components as a Parcelable. The display methods pass the amount through
 * NumberUtil.floorToDecimals with two decimals, and the parcel code writes and reads the seven
 * properties in one fixed order.
 */
package com.teldabex.teldabex.models.walletscreen

import android.icu.text.DecimalFormat
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.util.NumberUtil

data class CurrencyBalance(@SerializedName("currencyId")
                           val currencyId: Int,

                           @SerializedName("symbol")
                           val symbol: String,

                           @SerializedName("usdBalances")
                           val usdBalances: Double,

                           @SerializedName("balance")
                           val balance: Double,

                           @SerializedName("iconUrlSvg")
                           val iconUrlSvg: String,

                           @SerializedName("name")
                           val name: String,

                           @SerializedName("iconUrlPng")
                           val iconUrlPng: String) : Parcelable {

    fun getFormattedBalance(): String {
        // The pattern allows at most two fraction digits and no minimum integer digits, so 12.5
        // prints as 12.5 but 0.5 prints as .5, followed by a space and the symbol.
        val decimalFormat = DecimalFormat(".##")
        val formatednum = decimalFormat.format(NumberUtil.floorToDecimals(this.balance, 2))
        return "$formatednum $symbol"
    }

    fun getRoundedDownBalance(): Double {
        return NumberUtil.floorToDecimals(this.balance, 2)
    }

    /**
     * The write order must match the read order in createFromParcel, or values of the same type
     * would silently swap.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(currencyId)
        out.writeString(symbol)
        out.writeDouble(usdBalances)
        out.writeDouble(balance)
        out.writeString(iconUrlSvg)
        out.writeString(name)
        out.writeString(iconUrlPng)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CurrencyBalance> {
        /**
         * Each readString is asserted non-null, so a null string in the parcel throws a
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): CurrencyBalance {
            return CurrencyBalance(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CurrencyBalance?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyBalance> = Creator()
    }
}
