/*
 * Holds bank account and wallet details, all optional, filled by Gson from the named JSON keys and
 * passed as a Parcelable. ConsumerPaymentMethod and ConsumerReceiptMethod embed it behind their
 * own presence flag, so it writes no flag itself, only six strings.
 */
package com.teldabex.teldabex.models.swap

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderPaymentMethod(

	@field:SerializedName("accountName")
	val accountName: String? = null,

	@field:SerializedName("bankName")
	val bankName: String? = null,

	@field:SerializedName("currency")
	val currency: String? = null,

	@field:SerializedName("accountNumber")
	val accountNumber: String? = null,

	@field:SerializedName("walletAddress")
	val walletAddress: String? = null,

	@field:SerializedName("network")
	val network: String? = null
) : Parcelable {

	/**
	 * This order fixes the parcel layout, and Creator reads the six strings back in the same
	 * sequence.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(accountName)
		parcel.writeString(bankName)
		parcel.writeString(currency)
		parcel.writeString(accountNumber)
		parcel.writeString(walletAddress)
		parcel.writeString(network)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<OrderPaymentMethod> {
		override fun createFromParcel(parcel: Parcel): OrderPaymentMethod {
			// Each readString takes the next slot, so swapping two arguments would exchange those
			// fields' values.
			return OrderPaymentMethod(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<OrderPaymentMethod?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<OrderPaymentMethod> = Creator()
	}
}
