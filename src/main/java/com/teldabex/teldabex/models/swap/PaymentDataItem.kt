/*
 * Holds one payment entry, with account, bank, currency, account-number, wallet-address and
 * network strings that Gson fills from the named JSON keys. writeToParcel writes the six strings
 * in declaration order. Creator reads them back in that order into the constructor's positional
 * parameters, so changing the order of the fields or the writes without the reads would put values
 * in the wrong fields.
 */
package com.teldabex.teldabex.models.swap

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentDataItem(

	@field:SerializedName("accountName")
	val accountName: String ? = null,

	@field:SerializedName("bankName")
	val bankName: String ? = null,

	@field:SerializedName("currency")
	val currency: String ? = null,

	@field:SerializedName("accountNumber")
	val accountNumber: String ? = null,

	@field:SerializedName("walletAddress")
	val walletAddress: String ? = null,

	@field:SerializedName("network")
	val network: String ? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// These strings need no presence flag because Parcel.writeString records a null string
		// itself.
		out.writeString(accountName)
		out.writeString(bankName)
		out.writeString(currency)
		out.writeString(accountNumber)
		out.writeString(walletAddress)
		out.writeString(network)
	}

	class Creator : Parcelable.Creator<PaymentDataItem> {
		override fun createFromParcel(parcel: Parcel): PaymentDataItem {
			// Each read maps by position, so the first string goes to accountName and the sixth to
			// network.
			return PaymentDataItem(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<PaymentDataItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PaymentDataItem> = Creator()
	}
}
