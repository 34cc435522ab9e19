package com.teldabex.teldabex.models.explorer;

import bb.c_2;

import java.util.List;

/**
 * One page of device records, plus the counters needed to ask for further pages.
 */
public class AllDevices {

    @c_2("pageSize")
    private int pageSize;

    @c_2("currentPage")
    private int currentPage;

    @c_2("totalRecords")
    private int totalRecords;

    @c_2("totalPages")
    private int totalPages;

    /**
     * An object field, so it is null if never set; guard before iterating.
     */
    @c_2("records")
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
