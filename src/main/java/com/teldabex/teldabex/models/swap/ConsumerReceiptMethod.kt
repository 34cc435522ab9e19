/*
 * Holds a receipt method with the same fields, JSON keys and parcel layout as
 * ConsumerPaymentMethod, mapped by Gson through the annotations. writeToParcel emits presence
 * flags, strings and nested objects in declaration order, and Creator.createFromParcel consumes
 * them in exactly that order. Adding, removing or reordering a field needs the same edit in both.
 */
package com.teldabex.teldabex.models.swap

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConsumerReceiptMethod(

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
			// Written only after a 1 flag, so the reader parses it only when that flag is nonzero.
			orderPaymentMethod.writeToParcel(parcel, flags)
		}
		parcel.writeString(paymentType)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<ConsumerReceiptMethod> {
		override fun createFromParcel(parcel: Parcel): ConsumerReceiptMethod {
			// A 0 flag means null; otherwise a size follows. Ints written as 1, 2 and then two
			// items rebuild a two-element list, while 1, 0 yields an empty list.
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
			val orderPaymentMethod = if (parcel.readInt() != 0) OrderPaymentMethod.CREATOR.createFromParcel(parcel) else null
			val paymentType = parcel.readString()
			return ConsumerReceiptMethod(paymentData, paymentMethod, orderPaymentMethod, paymentType)
		}

		override fun newArray(size: Int): Array<ConsumerReceiptMethod?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ConsumerReceiptMethod> = Creator()
	}
}
