package com.teldabex.teldabex.models.explorer.deviceStatistics;

import bb.c_2;

import java.util.List;

/**
 * Totals are kept at two precisions: the USD total as float, the other total as double.
 */
public class Earnings {

    /**
     * An unset list is null, so check it before iterating.
     */
    @c_2("earningChartPoints")
    private List<EarningChartPoint> earningChartPoints;

    @c_2("totalEarningsUsd")
    private float totalEarningUsd;

    @c_2("totalEarnings")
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
