/*
 * Earnings summary inside DeviceStatistics: the chart points plus two totals, read from the keys
 * "totalEarningsUsd" and "totalEarnings".
 */
package com.teldabex.teldabex.models.explorer.deviceStatistics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Earnings {

    @SerializedName("earningChartPoints")
    private List<EarningChartPoint> earningChartPoints;

    /**
     * The JSON key is totalEarningsUsd while the field and getter say totalEarningUsd, so rename
     * only together with the annotation value.
     */
    @SerializedName("totalEarningsUsd")
    private float totalEarningUsd;

    @SerializedName("totalEarnings")
    private double totalEarnings;

    public List<EarningChartPoint> getEarningChartPoints() {
        return earningChartPoints;
    }

    public float getTotalEarningUsd() {
        return totalEarningUsd;
    }

    public double getTotalEarnings() {
        return totalEarnings;
    }
}
