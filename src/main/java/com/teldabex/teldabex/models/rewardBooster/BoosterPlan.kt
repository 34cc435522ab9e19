package com.teldabex.teldabex.models.rewardBooster

import com.google.gson.annotations.SerializedName
import com.teldabex.app.R
import com.teldabex.teldabex.App

/**
 * Represents a booster plan.
 *
 * @property lockPeriodInMonths The lock period in months.
 * @property createdAtTimestamp The timestamp indicating when the booster plan was created.
 * @property lockUpStartDateTimestamp The timestamp indicating the start date of the lock-up period.
 * @property interestEarned The interest earned from the booster plan.
 * @property currency The currency used for the booster plan.
 * @property lockUpEndDateTimestamp The timestamp indicating the end date of the lock-up period.
 * @property id The ID of the booster plan.
 * @property lockedReward The locked reward amount.
 * @property daysLeft The number of days left until the lock-up period ends.
 * @property status The status of the booster plan.
 */
data class BoosterPlan(
	@SerializedName("lockPeriodInMonths") val lockPeriodInMonths: Int,
	@SerializedName("createdAtTimestamp") val createdAtTimestamp: Double,
	@SerializedName("lockUpStartDateTimestamp") val lockUpStartDateTimestamp: Double,
	@SerializedName("interestEarned") val interestEarned: Double,
	@SerializedName("currency") val currency: String,
	@SerializedName("lockUpEndDateTimestamp") val lockUpEndDateTimestamp: Double,
	@SerializedName("id") val id: String,
	@SerializedName("lockedReward") val lockedReward: Double,
	@SerializedName("daysLeft") val daysLeft: Int,
	@SerializedName("status") val status: String
) {
	/**
	 * Represents the formatted days left for the booster plan.
	 */
	val formattedDaysLeft: String
		get() =
			App.getContext().getString(R.string.lock_duration_days_left, daysLeft)

	/**
	 * Represents the formatted lock duration for the booster plan.
	 */
	val lockDuration: String
		get() =
			App.getContext().getString(R.string.lock_duration_month_left, lockPeriodInMonths)

	/**
	 * Represents the formatted interest earned for the booster plan.
	 */
	val formattedInterest: String
		get() = "$interestEarned $currency"

	/**
	 * Represents the formatted locked reward for the booster plan.
	 */
	val formattedLockedReward: String
		get() = "$lockedReward $currency"

	/**
	 * Function to get the color resource for the booster plan status.
	 * @return The color resource for the booster plan status.
	 */
	val statusColor: Int
		get() = if (status == "Active") R.color.green00C else R.color.indian_red

	/**
	 * Checks if the booster plan has been closed based on the remaining days.
	 * @return True if the booster plan has been closed, false otherwise.
	 */
	fun hasBoosterPlanBeenClosed() : Boolean {
		// A plan counts as closed only when daysLeft is exactly 0. Any other value, including a
		// negative one, makes this return false. The check does not look at status, so a plan
		// whose status is not "Active" but still has days left returns false here, even though
		// statusColor shows it in indian_red.
		return daysLeft == 0
	}
}
