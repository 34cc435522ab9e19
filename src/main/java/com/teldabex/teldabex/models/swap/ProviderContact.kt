/*
 * Holds a provider's contact details, with WhatsApp number, phone number, name and email strings
 * that Gson fills from the named JSON keys. writeToParcel writes the four strings in declaration
 * order, and Creator reads them back positionally in that same order, so the two must stay in
 * step.
 */
package com.teldabex.teldabex.models.swap

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProviderContact(

	@field:SerializedName("whatsappNumber")
	val whatsappNumber: String ? = null,

	@field:SerializedName("phoneNumber")
	val phoneNumber: String ? = null,

	@field:SerializedName("name")
	val name: String ? = null,

	@field:SerializedName("email")
	val email: String ? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Parcel.writeString stores null directly, so these nullable strings need no separate
		// flag.
		out.writeString(whatsappNumber)
		out.writeString(phoneNumber)
		out.writeString(name)
		out.writeString(email)
	}

	class Creator : Parcelable.Creator<ProviderContact> {
		override fun createFromParcel(parcel: Parcel): ProviderContact {
			// The reads fill whatsappNumber, phoneNumber, name and email in that order.
			return ProviderContact(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ProviderContact?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ProviderContact> = Creator()
	}
}
