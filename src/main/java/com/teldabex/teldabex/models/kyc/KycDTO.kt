/*
 * Carries the ID card image, selfie image, ID type and country code so they can travel through a
 * Parcel. writeToParcel and createFromParcel handle the fields in the same order, the files as
 * Serializable and then the strings.
 */
package com.teldabex.teldabex.models.kyc

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class KycDTO(
    var idCardImage: File? = null,
    var selfieImage: File? = null,
    var idType: String? = null,
    var countryCode: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(idCardImage)
        out.writeSerializable(selfieImage)
        out.writeString(idType)
        out.writeString(countryCode)
    }

    /**
     * Kotlin exposes this companion named CREATOR as the static field Android looks up to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<KycDTO> {
        override fun createFromParcel(parcel: Parcel): KycDTO {
            return KycDTO(
                parcel.readSerializable() as File?,
                parcel.readSerializable() as File?,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<KycDTO?> {
            return arrayOfNulls(size)
        }
    }
}
