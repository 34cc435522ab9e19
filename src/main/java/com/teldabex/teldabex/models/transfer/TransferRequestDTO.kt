/*
 * Carries an amount, pin and otp under those JSON keys for Gson and makes them Parcelable by
 * writing the three values in a fixed order.
 */
package com.teldabex.teldabex.models.transfer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransferRequestDTO(
        @SerializedName("amount") val amount: Double,
        @SerializedName("pin") val pin: String,
        @SerializedName("otp") val otp: String)

        :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(pin)
        parcel.writeString(otp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferRequestDTO> {
        override fun createFromParcel(parcel: Parcel): TransferRequestDTO {
            // The reads mirror writeToParcel's order of double, pin, then otp; a null string in
            // the parcel makes the !! throw.
            return TransferRequestDTO(
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TransferRequestDTO?> {
            return arrayOfNulls(size)
        }
    }

}
