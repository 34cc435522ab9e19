package com.teldabex.teldabex.models.rewardBooster

import com.google.gson.annotations.SerializedName

/**
 * Represents the information of booster records.
 *
 * @property totalRecords The total number of booster records.
 * @property records The list of booster plans.
 * @property totalPages The total number of pages based on the page size.
 * @property pageSize The number of records per page.
 * @property currentPage The current page number.
 */
data class BoosterRecordInfo(
	@SerializedName("totalRecords") val totalRecords: Int,
	@SerializedName("records") val records: List<BoosterPlan>,
	@SerializedName("totalPages") val totalPages: Int,
	@SerializedName("pageSize") val pageSize: Int,
	@SerializedName("currentPage") val currentPage: Int
) {
	/**
	 * Checks if there are more pages to load.
	 * @return True if there are more pages to load, false otherwise.
	 */
	fun hasNext(): Boolean {
		// Compares the page number sent by the server with its total. For example, page 2 of 3
		// returns true and page 3 of 3 returns false. When totalPages is 0, any currentPage of 0
		// or more returns false.
		return currentPage < totalPages;
	}
};
