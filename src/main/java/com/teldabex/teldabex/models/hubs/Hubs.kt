/*
 * Holds one page of a paged device listing parsed by Gson, with the page's Device entries in
 * records beside the paging counts.
 */
package com.teldabex.teldabex.models.hubs

import com.google.gson.annotations.SerializedName
import com.teldabex.teldabex.models.Device

data class Hubs(
    @SerializedName("totalRecords") val totalRecords: Int,
    @SerializedName("records") val records: List<Device>,
    @SerializedName("totalPages") val totalPages: Int,
    @SerializedName("pageSize") val pageSize: Int,
    @SerializedName("currentPage") val currentPage: Int
)
