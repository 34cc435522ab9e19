/*
 * Holds a customer's contact details, mapped from JSON by Gson and carried between components as a
 * Parcelable. The four strings are written and read in one fixed order, and each may be null.
 */
package com.teldabex.teldabex.models.swap

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomerContact(

	@field:SerializedName("whatsappNumber")
	val whatsappNumber: String? = null,

	@field:SerializedName("phoneNumber")
	val phoneNumber: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("email")
	val email: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(whatsappNumber)
		parcel.writeString(phoneNumber)
		parcel.writeString(name)
		parcel.writeString(email)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<CustomerContact> {
		override fun createFromParcel(parcel: Parcel): CustomerContact {
			// Arguments are read by position, so their order must match writeToParcel:
			// whatsappNumber, phoneNumber, name, email.
			return CustomerContact(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<CustomerContact?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<CustomerContact> = Creator()
	}
}
