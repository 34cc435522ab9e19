/*
 * Holds a staking entry's duration text, amount and wallet address from Gson, formats the amount
 * and address for display, and sends the three fields through a Parcel in duration, amount,
 * address order.
 */
package com.teldabex.teldabex.models.transactiondetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.util.StringUtil
import java.text.DecimalFormat

data class StakingDetail(
        @SerializedName("duration")
        val duration: String? = null,

        @SerializedName("amount")
        val amount: Double? = null,

        @SerializedName("walletAddress")
        val walletAddress: String? = null
) : Parcelable {

    private val decimalFormat get() = DecimalFormat("#,###.####")

    fun formattedAmount(): String {
        // The suffix is always the fixed text WNT, because this class has no currency field; an
        // amount of 1500 gives 1,500 WNT.
        return decimalFormat.format(amount) + " WNT"
    }

    fun getFormattedWalletAddress(): StringBuilder {
        // Hands back the StringBuilder from StringUtil.ellipsize as is, rather than converting it
        // to a String.
        return StringUtil.ellipsize(walletAddress, 14, true)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.duration)
        // Flag 1 precedes the double, while 0 alone stands for null, matching the readInt check in
        // createFromParcel.
        if (this.amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.amount)
        }
        out.writeString(this.walletAddress)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StakingDetail> = object : Parcelable.Creator<StakingDetail> {
            override fun createFromParcel(parcel: Parcel): StakingDetail {
                return StakingDetail(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<StakingDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
