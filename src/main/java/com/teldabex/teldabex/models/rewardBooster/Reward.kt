package com.teldabex.teldabex.models.rewardBooster

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Represents a reward.
 *
 * @property createdAtTimestamp The timestamp when the reward was created.
 * @property interestEarned The amount of interest earned.
 * @property currency The currency of the reward.
 */
data class Reward(
	@SerializedName("createdAtTimestamp") val createdAtTimestamp: Double,
	@SerializedName("interestEarned") val interestEarned: Double,
	@SerializedName("currency") val currency: String
) {
	/**
	 * Gets the formatted interest earned with appended the currency.
	 *
	 * @return The formatted interest earned with appended currency.
	 */
	val formattedInterest: String
		get() = "$interestEarned $currency"

	/**
	 * Gets the formatted date based on the createdAtTimestamp
	 * @return The formatted date (dd/MM/yyyy HH:mm).
	 */
	val formattedDate: String
		get() {
			// Date reads this value as epoch milliseconds. toLong drops any fraction, so 1.9
			// becomes 1.
			val millis = createdAtTimestamp.toLong()
			val calendar = Calendar.getInstance()
			calendar.time = Date(millis)
			// HH is a 24-hour clock, so 14:30 prints as 14:30.
			val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
			// The time is shown in the device's own zone.
			formatter.timeZone = TimeZone.getDefault()
			return formatter.format(calendar.time)
		}
}
