/*
 * One page of device records from the server, with Gson filling the paging counters and the
 * DeviceRecordsItem list straight from the matching JSON keys.
 */
package com.teldabex.teldabex.models.explorer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllDevices {

    @SerializedName("pageSize")
    private int pageSize;

    @SerializedName("currentPage")
    private int currentPage;

    @SerializedName("totalRecords")
    private int totalRecords;

    @SerializedName("totalPages")
    private int totalPages;

    /**
     * Stays null when the JSON has no records key, because Gson leaves unmatched fields at their
     * defaults; the int counters likewise fall back to 0.
     */
    @SerializedName("records")
    private List<DeviceRecordsItem> records;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<DeviceRecordsItem> getRecords() {
        return records;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }
}
