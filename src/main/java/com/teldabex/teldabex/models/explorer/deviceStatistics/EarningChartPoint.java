/*
 * One point of an earnings chart, holding a raw long date and an amount, with a helper that turns
 * the date into a float.
 */
package com.teldabex.teldabex.models.explorer.deviceStatistics;

import com.google.gson.annotations.SerializedName;

import app.util.DateUtil;

public class EarningChartPoint {

    @SerializedName("date")
    private long date;

    @SerializedName("amount")
    private float amount;

    /**
     * The int value widens to float, so amounts built here are whole numbers; for example, 5
     * becomes 5.0f.
     */
    public EarningChartPoint(long date, int value) {
        this.date = date;
        this.amount = value;
    }

    public float getAmount() {
        return amount;
    }

    public long getDate() {
        return date;
    }

    /**
     * Converts date through DateUtil.toDate and returns that result's getTime() as a float; the
     * stored date is unchanged.
     */
    public float getFormattedDate() {
        return DateUtil.toDate(date).getTime();
    }
}
