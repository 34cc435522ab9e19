package com.teldabex.teldabex.models.rewardBooster

import com.google.gson.annotations.SerializedName

/**
 * Represents the data containing the booster rewards history.
 *
 * @property totalRecords The total number of records.
 * @property records The list of rewards records. Here a record automatically passes through
 * the data class Reward
 *
 * @property totalPages The total number of pages.
 * @property pageSize The number of records per page.
 * @property currentPage The current page number.
 */
data class Data(
    @SerializedName("totalRecords") val totalRecords: Int,
    @SerializedName("records") val records: List<Reward>,
    @SerializedName("totalPages") val totalPages: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("currentPage") val currentPage: Int
) {
    /**
     * Checks if there are more pages to load.
     * @return True if there are more pages to load, false otherwise.
     */
    fun hasNext(): Boolean {
        // Uses the same rule as BoosterRecordInfo.hasNext. For example, currentPage 1 with
        // totalPages 4 returns true, and 4 of 4 returns false. An empty history with totalPages 0
        // never asks for another page.
        return currentPage < totalPages
    }
}
