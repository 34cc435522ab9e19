/*
 * Carries both sides of a peer-to-peer trade, each an amount with its currency, plus the liquidity
 * provider, as Gson fills them from the serialized names. The formatting methods pair each amount
 * with its own currency, and the Parcelable part writes and reads the five fields in one fixed
 * order.
 */
package com.teldabex.teldabex.models.transactiondetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat

data class P2PDetail(
        @SerializedName("liquidityProvider")
        val liquidityProvider: String? = null,

        @SerializedName("buyAmount")
        val buyAmount: Double? = null,

        @SerializedName("sellAmount")
        val sellAmount: Double? = null,

        @SerializedName("sellCurrency")
        val sellCurrency: String? = null,

        @SerializedName("buyCurrency")
        val buyCurrency: String? = null
) : Parcelable {

    /**
     * Built anew on each access; e.g. 2500.5 formats as 2,500.5 and 0.123456 as 0.1235.
     */
    private val decimalFormat get() = DecimalFormat("#,###.####")

    fun getFormattedBuyAmount(): String {
        return decimalFormat.format(buyAmount) + " " + buyCurrency
    }

    fun getFormattedSellAmount(): String {
        return decimalFormat.format(sellAmount) + " " + sellCurrency
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is provider, buy flag and amount, sell flag and amount, sell currency, buy
     * currency. createFromParcel passes its reads to the constructor by position in this same
     * order, so changing one side alone misaligns every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.liquidityProvider)
        if (this.buyAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.buyAmount)
        }
        if (this.sellAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.sellAmount)
        }
        out.writeString(this.sellCurrency)
        out.writeString(this.buyCurrency)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<P2PDetail> = object : Parcelable.Creator<P2PDetail> {
            override fun createFromParcel(parcel: Parcel): P2PDetail {
                return P2PDetail(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<P2PDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
