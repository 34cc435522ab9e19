/*
 * One earnings chart point, a long date and an amount, filled by Gson or built through the
 * constructor.
 */
package com.teldabex.teldabex.models.explorer;

import com.google.gson.annotations.SerializedName;

import app.util.DateUtil;

public class OverViewEarningChartPoint {

    @SerializedName("date")
    private long date;

    @SerializedName("amount")
    private float amount;

    /**
     * The int amount widens to float on assignment.
     */
    public OverViewEarningChartPoint(long date, int amount) {
        this.date = date;
        this.amount = amount;
    }

    public float getAmount() {
        return amount;
    }

    public long getDate() {
        return date;
    }

    /**
     * Passes date to DateUtil.toDate and returns that result's getTime() converted to float.
     */
    public float getFormattedDate() {
        return DateUtil.toDate(date).getTime();
    }
}
