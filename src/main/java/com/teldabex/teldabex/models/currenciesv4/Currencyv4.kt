/*
 * Describes one currency, with its code, name, numeric id and two icon strings, which Gson fills
 * from JSON by the serialized names. The class can also be passed through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the five fields in the same order.
 */
package com.teldabex.teldabex.models.currenciesv4

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Currencyv4(
    @SerializedName("code")
    val code: String,
    @SerializedName("iconSvg")
    val iconSvg: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("iconPng")
    val iconPng: String
) : Parcelable {

    /**
     * Order is code, iconSvg, name, id, iconPng, and createFromParcel reads the fields back in
     * exactly this sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(iconSvg)
        parcel.writeString(name)
        parcel.writeInt(id)
        parcel.writeString(iconPng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Currencyv4> {
        override fun createFromParcel(parcel: Parcel): Currencyv4 {
            // Arguments are evaluated left to right, so each read lines up with a write. The !!
            // throws if a string slot holds null.
            return Currencyv4(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Currencyv4?> {
            return arrayOfNulls(size)
        }
    }
}
