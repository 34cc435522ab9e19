/*
 * Holds the API response: an optional Data payload, a success flag and an optional message. When
 * parcelled, the nullable data is preceded by a 0/1 presence int, success is stored as an int, and
 * message is written as a nullable string. createFromParcel must consume these in the same order
 * as writeToParcel.
 */
package com.teldabex.teldabex.models.currenciesv4

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SupportedCurrenciesv4Response(
    @SerializedName("data")
    val `data`: Data? = null,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String?=null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the data itself when present
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        // Parcel gets the boolean as an int, 1 for true and 0 for false, and reading treats any
        // nonzero value as true.
        parcel.writeInt(if (success) 1 else 0)
        // Message may be null, and writeString/readString keep that null as null.
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupportedCurrenciesv4Response> {
        override fun createFromParcel(parcel: Parcel): SupportedCurrenciesv4Response {
            // The first readInt decides whether Data follows. For example, 0 skips straight to the
            // success int, and 1 reads a count plus currencies before success is read.
            return SupportedCurrenciesv4Response(
                if (parcel.readInt() == 0) null else Data.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SupportedCurrenciesv4Response?> {
            return arrayOfNulls(size)
        }
    }
}
