/*
 * Holds one page of transaction history: the records on this page, plus totalRecords, totalPages,
 * pageSize and currentPage for paging.
 */
package com.teldabex.teldabex.models.transactionhistory

import com.google.gson.annotations.SerializedName

data class UserTransactionHistory(
    @SerializedName("totalRecords")
    val totalRecords: Int,

    @SerializedName("records")
    val records: List<TransactionRecord>? = null,

    @SerializedName("totalPages")
    val totalPages: Int,

    @SerializedName("pageSize")
    val pageSize: Int,

    @SerializedName("currentPage")
    val currentPage: Int,
)
