/*
 * Wraps one UserStakeInfo under the "data" key together with a success flag and error strings, and
 * parcels them in that order. The nested info writes its fields inline, so createFromParcel
 * rebuilds it first with UserStakeInfo.CREATOR before reading the flag and the list.
 */
package com.teldabex.teldabex.models.stakingimpl

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserStakedInfoResponse(
    @SerializedName("data")
    val userStakeInfo: UserStakeInfo,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("errors")
    val errors: List<String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        userStakeInfo.writeToParcel(parcel, flags)
        // The flag is stored as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (success) 1 else 0)
        // createStringArrayList rebuilds this list, and the !! there throws if the parcel holds a
        // null list instead.
        parcel.writeStringList(errors)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserStakedInfoResponse> {
        override fun createFromParcel(parcel: Parcel): UserStakedInfoResponse {
            return UserStakedInfoResponse(
                UserStakeInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<UserStakedInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserStakedInfoResponse> = Creator()
    }
}
