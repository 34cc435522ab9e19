/*
 * Holds a JSON reply whose data part is a RecipientInfo with an id and full name, filled by Gson
 * from the annotated keys, and makes both levels Parcelable. The outer writer flags each nullable
 * field and embeds the nested object's strings in its own stream, so the reader must consume
 * exactly the same sequence.
 */
package com.teldabex.teldabex.models.transfer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecipientInfoResponse(
        @SerializedName("data") val data: RecipientInfo? = null,
        @SerializedName("success") val success: Boolean? = null,
        @SerializedName("message") val message: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable values are written as a presence flag followed by the value
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // RecipientInfo writes id and then fullname with no flag of its own, so they must be
            // read right after this 1.
            data.writeToParcel(parcel, flags)
        }
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecipientInfoResponse> {
        override fun createFromParcel(parcel: Parcel): RecipientInfoResponse {
            // Arguments are evaluated left to right, matching the write order; a data flag of 0
            // yields null without reading any nested strings.
            return RecipientInfoResponse(
                    if (parcel.readInt() == 0) null else RecipientInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<RecipientInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    data class RecipientInfo(
            @SerializedName("id") val id: String,
            @SerializedName("fullname") val fullname: String
    ):Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(fullname)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RecipientInfo> {
            override fun createFromParcel(parcel: Parcel): RecipientInfo {
                // Both strings must be non-null in the parcel, or the !! throws.
                return RecipientInfo(
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RecipientInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
