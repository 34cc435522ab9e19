/*
 * Holds a slot count and a list of ShippingInfo addresses, each of which can render itself as
 * display text and pass through an Android Parcel. A Parcel stores values without field names, so
 * writeToParcel and the Creator must keep the same field order.
 */
package com.teldabex.teldabex.models.deviceMint.shippingInfo

import android.os.Parcel
import android.os.Parcelable

data class ShippingDetailsResponse(
    val `data`: ShippingDetailsData,
    val errors: List<String>,
    val success: Boolean
) {
    data class ShippingDetailsData(
        val availableSlots: Int,
        val shippingInfo: List<ShippingInfo>
    ) {
        data class ShippingInfo(
            val apartmentNo: String,
            val city: String,
            val country: String,
            val id: String,
            val isSavedLocation: Boolean,
            val phoneNumber: String,
            val state: String,
            val streetAddress: String,
            var preferredName: String,
            val userId: String,
            val zipCode: String
        ): Parcelable {

            fun getFormattedInfo(): String {
                // The apartment number goes before the street only when it is non-empty, so a
                // blank one leaves no leading space; apartment "4B" on "12 Main St" gives "4B 12
                // Main St".
                return if (apartmentNo.isNotEmpty()) {
                    "$phoneNumber\n\n$apartmentNo $streetAddress\n$city, $state\n$zipCode\n$country"
                } else {
                    "$phoneNumber\n\n$streetAddress\n$city, $state\n$zipCode\n$country"
                }
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(apartmentNo)
                out.writeString(city)
                out.writeString(country)
                out.writeString(id)
                // The flag is stored as 1 or 0 and read back with any nonzero value meaning true.
                out.writeInt(if (isSavedLocation) 1 else 0)
                out.writeString(phoneNumber)
                out.writeString(state)
                out.writeString(streetAddress)
                out.writeString(preferredName)
                out.writeString(userId)
                out.writeString(zipCode)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<ShippingInfo> {
                override fun createFromParcel(parcel: Parcel): ShippingInfo {
                    // Arguments are read in the order writeToParcel wrote them, matching the
                    // constructor's parameter order; a null string read back makes the non-null
                    // assertion throw.
                    return ShippingInfo(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                /**
                 * The new array's slots start as null.
                 */
                override fun newArray(size: Int): Array<ShippingInfo?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                /**
                 * JvmField exposes CREATOR as a static field, which Android looks up to rebuild
                 * this type from a Parcel.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<ShippingInfo> = Creator()
            }
        }
    }
}
