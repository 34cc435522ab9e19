/*
 * Holds one page of transaction Records together with the paging counters the server sends:
 * current page, page size, total pages and total records. hasNext compares the current page with
 * the total page count.
 */
package com.teldabex.teldabex.models.wntmanagement.wnttransactions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    /**
     * The counters are held as doubles, so a JSON page number of 2 is read as 2.0 and turns into
     * the text "2.0" if formatted directly.
     */
    @SerializedName("currentPage")
    private double currentPage;

    @SerializedName("pageSize")
    private double pageSize;

    @SerializedName("records")
    private List<Records> records;

    @SerializedName("totalPages")
    private double totalPages;

    @SerializedName("totalRecords")
    private double totalRecords;

    public double getCurrentPage() {
        return currentPage;
    }

    public double getPageSize() {
        return pageSize;
    }

    public List<Records> getRecords() {
        return records;
    }

    public double getTotalPages() {
        return totalPages;
    }

    public double getTotalRecords() {
        return totalRecords;
    }

    //True while pages after the current one remain
    public boolean hasNext()
    {
        // For example, currentPage 2 and totalPages 3 give true, while 3 and 3 give false; if the
        // JSON omits both counters, they stay 0.0 and the result is false.
        return currentPage < totalPages;
    }

    public void setCurrentPage(double currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(double pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecords(List<Records> records) {
        this.records = records;
    }

    public void setTotalPages(double totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRecords(double totalRecords) {
        this.totalRecords = totalRecords;
    }
}
