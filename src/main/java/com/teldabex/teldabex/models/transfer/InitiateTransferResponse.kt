/*
 * Holds a JSON reply of data, success and message, filled by Gson from the annotated keys, and
 * makes it Parcelable along with its nested TransferResponse. A Parcel has no keys, so the writers
 * and readers must follow the same field order, and the outer writer places the nested object's
 * fields inside its own stream.
 */
package com.teldabex.teldabex.models.transfer

import android.os.Parcel
import android.os.Parcelable
import app.model.Currency2
import com.google.gson.annotations.SerializedName
import com.teldabex.app.R
import com.teldabex.teldabex.App

data class InitiateTransferResponse(
        @SerializedName("data") val data: TransferResponse? = null,
        @SerializedName("success") val success: Boolean? = null,
        @SerializedName("message") val message: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are written as a presence flag followed by the value
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields follow their flag in the same parcel, so createFromParcel must
            // read them at exactly this point.
            data.writeToParcel(parcel, flags)
        }
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean takes two ints when present (1, then 1 for true or 0 for false); null is a
            // single 0.
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InitiateTransferResponse> {
        override fun createFromParcel(parcel: Parcel): InitiateTransferResponse {
            // Kotlin evaluates arguments left to right, so the reads follow the write order: the
            // data flag and fields, then the success flag and value, then message.
            return InitiateTransferResponse(
                    if (parcel.readInt() == 0) null else TransferResponse.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<InitiateTransferResponse?> {
            return arrayOfNulls(size)
        }
    }

    data class TransferResponse(
            @SerializedName("amount") val amount: Double,
            @SerializedName("recipientName") val recipientName: String,
            @SerializedName("currencyCode") val currencyCode: String,
            @SerializedName("recipientEmail") val recipientEmail: String
            ): Parcelable {

        /**
         * Declared outside the constructor, so it is left out of equals, hashCode and copy and is
         * never parcelled; a copy read back from a parcel holds an empty string here.
         */
        var transactionCharge: String = ""

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(amount)
            parcel.writeString(recipientName)
            parcel.writeString(currencyCode)
            parcel.writeString(recipientEmail)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<TransferResponse> {
            override fun createFromParcel(parcel: Parcel): TransferResponse {
                // The !! reads assume all three strings were written non-null; a null read back
                // throws.
                return TransferResponse(
                        parcel.readDouble(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TransferResponse?> {
                return arrayOfNulls(size)
            }
        }

        fun getSuccessDescription(): String = App.getContext().getString(R.string.transfer_success_dialog_desc, Currency2.displayName(currencyCode), recipientEmail)
        /**
         * Joins the Double's default text with the code, for example 25.0 and "USD" give "25.0
         * USD"; very large values take exponent form, such as 1.0E7.
         */
        fun getFormattedAmount(): String = this.amount.toString() + " " + currencyCode
    }
}
