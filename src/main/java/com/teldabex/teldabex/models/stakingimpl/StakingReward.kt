/*
 * Models a staking reward that Gson reads from JSON through the serialized names and that passes
 * between Android components as a Parcelable. Parcels hold no field names, so writeToParcel and
 * Creator.createFromParcel must handle the four fields in the same order.
 */
package com.teldabex.teldabex.models.stakingimpl

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StakingReward(
    @SerializedName("showButton")
    val showButton: Boolean,
    @SerializedName("buttonState")
    val buttonState: String?,
    @SerializedName("stakingReward")
    val stakingReward: Double,
    @SerializedName("message")
    val message: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0, and createFromParcel maps any nonzero int back to
        // true.
        parcel.writeInt(if (showButton) 1 else 0)
        parcel.writeString(buttonState)
        parcel.writeDouble(stakingReward)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StakingReward> {
        override fun createFromParcel(parcel: Parcel): StakingReward {
            // buttonState may come back null, but a null message makes the !! throw.
            return StakingReward(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StakingReward?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StakingReward> = Creator()
    }
}
