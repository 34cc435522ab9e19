package com.teldabex.teldabex.models.explorer.dorneNor;

import bb.c_2;

import java.util.List;

/**
 * One page of transaction records. The four counters say where this page sits among all results.
 */
public class DorneNor {

    @c_2("currentPage")
    private int currentPage;

    @c_2("pageSize")
    private int pageSize;

    /**
     * An unset list is null rather than empty.
     */
    @c_2("records")
    private List<DorneNorRecordsItem> records;

    @c_2("totalPages")
    private int totalPages;

    @c_2("totalRecords")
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
