/*
 * One page of DorneNor records with the paging counters sent by the server. The values are copied
 * as sent: currentPage, pageSize, totalPages and totalRecords are not checked against each other
 * or against the size of records.
 */
package com.teldabex.teldabex.models.explorer.dorneNor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DorneNor {

    @SerializedName("currentPage")
    private int currentPage;

    @SerializedName("pageSize")
    private int pageSize;

    /**
     * Null when "records" is absent, so check it before iterating.
     */
    @SerializedName("records")
    private List<DorneNorRecordsItem> records;

    @SerializedName("totalPages")
    private int totalPages;

    @SerializedName("totalRecords")
    private int totalRecords;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<DorneNorRecordsItem> getRecords() {
        return records;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }
}
