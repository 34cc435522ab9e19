/*
 * Describes one page of FAQ records. hasNext is true only while currentPage is below totalPages,
 * so page 2 of 3 continues and page 3 of 3 stops.
 */
package com.teldabex.teldabex.models.rewardBooster.faq

import com.google.gson.annotations.SerializedName

data class FAQInfo(
    @SerializedName("totalRecords") val totalRecords: Int,
    @SerializedName("records") val records: List<FAQ>,
    @SerializedName("totalPages") val totalPages: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("currentPage") val currentPage: Int
) {
    fun hasNext(): Boolean = currentPage < totalPages
}
