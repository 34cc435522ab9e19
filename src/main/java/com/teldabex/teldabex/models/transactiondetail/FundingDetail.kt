/*
 * Holds a funding transaction's amount, currency and wallet address as Gson fills them from the
 * serialized names, formats them for display, and carries them between Android components through
 * a Parcel. writeToParcel and CREATOR must handle the same fields in the same order, with an int
 * flag written before the nullable amount.
 */
package com.teldabex.teldabex.models.transactiondetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.util.StringUtil
import java.text.DecimalFormat

data class FundingDetail(
        @SerializedName("amount")
        val amount: Double? = null,

        @SerializedName("currency")
        val currency: String? = null,

        @SerializedName("walletAddress")
        val walletAddress: String? = null
) : Parcelable {

    /**
     * A custom getter, so each access builds a new formatter and none is shared between calls; it
     * groups thousands and keeps up to four decimals, e.g. 1234.56789 gives 1,234.5679.
     */
    private val decimalFormat get() = DecimalFormat("#,###.####")

    fun formattedAmount(): String {
        return decimalFormat.format(amount) + " " + currency
    }

    // True when walletAddress is null or empty
    fun isWalletAddressEmpty(): Boolean = walletAddress.isNullOrEmpty()

    fun getFormattedWalletAddress(): String {
        // A missing address yields an empty string instead of being passed to
        // StringUtil.ellipsize.
        return if (isWalletAddressEmpty()) ""
        else StringUtil.ellipsize(walletAddress, 14, true).toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Flag 0 means null and no double follows; createFromParcel reads this flag first to
        // decide whether to read one.
        if (this.amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(this.amount)
        }
        out.writeString(this.currency)
        out.writeString(this.walletAddress)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FundingDetail> = object : Parcelable.Creator<FundingDetail> {
            override fun createFromParcel(parcel: Parcel): FundingDetail {
                return FundingDetail(
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FundingDetail?> {
                return arrayOfNulls(size)
            }
        }
    }
}
