/*
 * Holds lock details that Gson parses from JSON, and lets them pass between Android components as
 * a Parcelable. writeToParcel writes the seven fields in constructor order, and the nested Creator
 * reads them back in that same order, so the two must change together. The platform finds the
 * Creator through the CREATOR field.
 */
package com.teldabex.teldabex.models.lanlenix

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CurrentLanleNixDetails(
    @SerializedName("lockPeriodInMonths") val lockPeriodInMonths: Int,
    @SerializedName("interestLoss") val interestLoss: Double,
    @SerializedName("currency") val currency: String,
    @SerializedName("daysLeft") val daysLeft: Int,
    @SerializedName("boostReward") val boostReward: Double,
    @SerializedName("lockedReward") val lockedReward: Double,
    @SerializedName("rewardReturn") val rewardReturn: Double
) : Parcelable {

    val formattedPeriodInMonths: String
        get() = "$lockPeriodInMonths Months "
    /**
     * For lockPeriodInMonths 6 and daysLeft 12 this gives "6 Months (12 days left)".
     */
    val formattedDurationLeft: String
        get() = "$lockPeriodInMonths Months (${daysLeft} days left)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(lockPeriodInMonths)
        out.writeDouble(interestLoss)
        out.writeString(currency)
        out.writeInt(daysLeft)
        out.writeDouble(boostReward)
        out.writeDouble(lockedReward)
        out.writeDouble(rewardReturn)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CurrentLanleNixDetails> {
        /**
         * Reads the fields by position, so a mismatch with writeToParcel would shift values. A
         * null currency string throws a NullPointerException at the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): CurrentLanleNixDetails {
            return CurrentLanleNixDetails(
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CurrentLanleNixDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentLanleNixDetails> = Creator()
    }
}
