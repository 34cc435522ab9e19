/*
 * Holds a user's staking figures plus a nested StakingReward, and decides whether the unstake-wait
 * text applies. Both the check and the text treat minimumStakingTime as epoch milliseconds,
 * truncated to Long. The nested reward is written inline by its own writeToParcel, so Creator
 * reads it back with StakingReward.CREATOR at the same spot, between totalStakedWnt and
 * lockPeriod.
 */
package com.teldabex.teldabex.models.stakingimpl

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.util.DateUtil

import java.util.Calendar

/**
 * lockPeriod has no SerializedName, so Gson matches it by field name, and it is the only mutable
 * field.
 */
data class UserStakeInfo(
    @SerializedName("stakingScore")
    val stakingScore: Double,
    @SerializedName("stakingTime")
    val stakingTime: Double,
    @SerializedName("minimumStakingTime")
    val minimumStakingTime: Double,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("deposit")
    val totalStakedWnt: Double,
    @SerializedName("reward")
    val stakingReward: StakingReward,
    var lockPeriod: Int,
) : Parcelable {

    fun showUnstakeTextIfHasNotElapsedMinimumStakingTime(): Boolean {
        val minimumStakingTimeInMillis = Calendar.getInstance()
        minimumStakingTimeInMillis.timeInMillis = minimumStakingTime.toLong()

        val currentTimeInMillis = Calendar.getInstance()
        // Date.compareTo gives -1, 0 or 1, so < 1 holds while now is before or equal to the
        // minimum time. With a minimum of 5000 ms, now at 4000 ms gives -1 and true, while now at
        // 6000 ms gives 1 and false.
        return currentTimeInMillis.time.compareTo(minimumStakingTimeInMillis.time) < 1
    }

     fun getMinimUnstakeTimeText(): String {
        // Formats the same truncated millis with a day, month, year and 12-hour clock pattern.
        return "Unstake will be available by ${DateUtil.formatDate(minimumStakingTime.toLong(), "dd, MMM. yyyy KK:mm aa")}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(stakingScore)
        parcel.writeDouble(stakingTime)
        parcel.writeDouble(minimumStakingTime)
        parcel.writeString(duration)
        parcel.writeDouble(totalStakedWnt)
        stakingReward.writeToParcel(parcel, flags)
        // Written last, after the reward's fields, to match the final readInt in createFromParcel.
        parcel.writeInt(lockPeriod)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserStakeInfo> {
        override fun createFromParcel(parcel: Parcel): UserStakeInfo {
            return UserStakeInfo(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                StakingReward.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<UserStakeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserStakeInfo> = Creator()
    }
}
