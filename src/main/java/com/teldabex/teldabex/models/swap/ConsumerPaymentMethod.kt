/*
 * Holds a payment choice that Gson fills from the JSON keys in the annotations, and passes it
 * between Android components as a Parcelable. writeToParcel writes every field in declaration
 * order, and Creator.createFromParcel must read them back in that same order, so the two change
 * together. Nested items and the order payment method are written and read by their own types.
 */
package com.teldabex.teldabex.models.swap

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConsumerPaymentMethod(

	@field:SerializedName("paymentData")
	val paymentData: List<PaymentDataItem>? = null,

	@field:SerializedName("paymentMethod")
	val paymentMethod: String? = null,

	@field:SerializedName("orderPaymentMethod")
	val orderPaymentMethod: OrderPaymentMethod? = null,

	@field:SerializedName("paymentType")
	val paymentType: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag, then size and items
		if (paymentData == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Size precedes the items so the reader knows how many to read; an empty list writes 1
			// then 0 and comes back as an empty list, not null.
			parcel.writeInt(paymentData.size)
			for (item in paymentData) {
				item.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(paymentMethod)
		if (orderPaymentMethod == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			orderPaymentMethod.writeToParcel(parcel, flags)
		}
		parcel.writeString(paymentType)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<ConsumerPaymentMethod> {
		override fun createFromParcel(parcel: Parcel): ConsumerPaymentMethod {
			val paymentData = if (parcel.readInt() == 0) {
				null
			} else {
				val size = parcel.readInt()
				val list = ArrayList<PaymentDataItem>(size)
				var i = 0
				while (i != size) {
					list.add(PaymentDataItem.CREATOR.createFromParcel(parcel))
					i++
				}
				list
			}
			val paymentMethod = parcel.readString()
			// Reads the presence flag written before orderPaymentMethod; any nonzero value means
			// an object follows.
			val orderPaymentMethod = if (parcel.readInt() != 0) OrderPaymentMethod.CREATOR.createFromParcel(parcel) else null
			val paymentType = parcel.readString()
			return ConsumerPaymentMethod(paymentData, paymentMethod, orderPaymentMethod, paymentType)
		}

		override fun newArray(size: Int): Array<ConsumerPaymentMethod?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ConsumerPaymentMethod> = Creator()
	}
}
