/*
 * Wraps one TransactionDetails together with an optional success flag and message from a JSON
 * response, and parcels them in the order details, success, message. The creator reads back in
 * that same order.
 */
package com.teldabex.teldabex.models.transactiondetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonKey

data class TransactionDetailsResponse(
    @JsonKey("data")
    val data: TransactionDetails,
    @JsonKey("success")
    val success: Boolean? = null,
    @JsonKey("message")
    val message: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The data field is non-null, so it is written with no presence flag, and
        // TransactionDetails.CREATOR must consume all of it before success is read.
        data.writeToParcel(out, flags)
        // A 0/1 flag tells whether the optional success value follows.
        out.writeInt(if (success == null) 0 else 1)
        // The Boolean is stored as an int, so success=false writes the flag 1 followed by 0.
        success?.let { out.writeInt(if (success) 1 else 0) }
        out.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<TransactionDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): TransactionDetailsResponse {
            return TransactionDetailsResponse(
                TransactionDetails.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0)null else parcel.readInt() != 0,
                parcel.readString()

            )
        }

        override fun newArray(size: Int): Array<TransactionDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
