/*
 * Order request sent as JSON through Gson and passed between Android components as a Parcelable.
 * writeToParcel flattens the fields in declaration order, and Creator.createFromParcel reads them
 * back in exactly that order, so adding, removing or reordering a field means changing both
 * methods together. CREATOR in the companion exposes Creator to the Android runtime.
 */
package com.teldabex.teldabex.models.peer2peer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PeerToPeerOrderRequestDTO(
    @SerializedName("bankRecordId")
    val bankRecordId: String? = null,

    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,

    @SerializedName("inboundCurrencyId")
    val inboundCurrencyId: Int? = null,

    @SerializedName("outboundCurrencyId")
    val outboundCurrencyId: Int? = null,

    @SerializedName("inboundAmount")
    val inboundAmount: Double? = null,

    @SerializedName("outboundAmount")
    val outboundAmount: Double? = null,

    @SerializedName("otp")
    val otp: String? = null,

    @SerializedName("pin")
    val pin: String? = null
) : Parcelable {

    // Nullable numbers are written with a leading presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no flag because Parcel strings carry their own null marker and readString
        // gives null back.
        parcel.writeString(bankRecordId)
        parcel.writeString(phoneNumber)
        if (inboundCurrencyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(inboundCurrencyId)
        }
        if (outboundCurrencyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(outboundCurrencyId)
        }
        if (inboundAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(inboundAmount)
        }
        if (outboundAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(outboundAmount)
        }
        parcel.writeString(otp)
        parcel.writeString(pin)
    }

    /**
     * Zero means the contents hold no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PeerToPeerOrderRequestDTO> {
        override fun createFromParcel(parcel: Parcel): PeerToPeerOrderRequestDTO {
            // Arguments follow constructor order; for inboundAmount = null, writeToParcel wrote
            // only int 0, so readInt returns 0 here and no double is read, keeping later fields
            // aligned.
            return PeerToPeerOrderRequestDTO(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Called by Parcel when reading arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<PeerToPeerOrderRequestDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up by name when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PeerToPeerOrderRequestDTO> = Creator()
    }
}
