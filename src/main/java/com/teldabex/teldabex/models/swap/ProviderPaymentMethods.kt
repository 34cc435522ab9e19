/*
 * Describes a provider's payment method: its name, its type, an optional OrderPaymentMethod and an
 * optional list of PaymentDataItem entries, all filled by Gson. writeToParcel writes the list, the
 * method name, the nested object and the type in that order. Nested values are written through
 * their own writeToParcel and read back through their CREATORs, so their layouts must also match.
 */
package com.teldabex.teldabex.models.swap

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProviderPaymentMethods(

	@field:SerializedName("paymentData")
	val paymentData: List<PaymentDataItem> ? = null,

	@field:SerializedName("paymentMethod")
	val paymentMethod: String ? = null,

	@field:SerializedName("orderPaymentMethod")
	val orderPaymentMethod: OrderPaymentMethod ? = null,

	@field:SerializedName("paymentType")
	val paymentType: String ? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// The list is written as a presence flag, a count and then each item, so an empty list
		// writes 1, 0 and reads back as an empty list rather than as null.
		if (paymentData==null) out.writeInt(0) else
			{
				out.writeInt(1)
				out.writeInt(paymentData.size)
				paymentData.forEach { item ->
					item.writeToParcel(out, flags)
				}
			}
		out.writeString(paymentMethod)
		// A 0 marks a null orderPaymentMethod, and a 1 is followed by the nested object's fields.
		if (orderPaymentMethod==null) out.writeInt(0) else
			{
				out.writeInt(1)
				orderPaymentMethod.writeToParcel(out, flags)
			}
		out.writeString(paymentType)
	}

	class Creator : Parcelable.Creator<ProviderPaymentMethods> {
		override fun createFromParcel(parcel: Parcel): ProviderPaymentMethods {
			// The list is read before the constructor call because it was written first, ahead of
			// paymentMethod.
			val paymentData: List<PaymentDataItem>? = if(parcel.readInt() == 0) null else {
				val paymentDataSize = parcel.readInt()
				// The list is given a starting capacity from the count read just before it.
				val paymentDataList = ArrayList<PaymentDataItem>(paymentDataSize)
				repeat(paymentDataSize) {
					val item = PaymentDataItem.CREATOR.createFromParcel(parcel)
					paymentDataList.add(item)
				}
				paymentDataList
			}

			return ProviderPaymentMethods(
				paymentData,
				parcel.readString(),
				if (parcel.readInt()==0) null else OrderPaymentMethod.CREATOR.createFromParcel(parcel),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ProviderPaymentMethods?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ProviderPaymentMethods> = Creator()
	}
}
