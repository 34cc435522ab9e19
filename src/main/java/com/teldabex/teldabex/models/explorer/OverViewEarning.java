package com.teldabex.teldabex.models.explorer;

import bb.c_2;

import java.util.List;

/**
 * Earnings summary. Chart points feed the earnings graph, and the totals are given in tokens and
 * in dollars.
 */
public class OverViewEarning {

    @c_2("earningChartPoints")
    private List<OverViewEarningChartPoint> earningChartPoints;

    /**
     * The key is totalEarningsUsd and the field is totalEarningUsd. It is a float, unlike the
     * double totalEarnings.
     */
    @c_2("totalEarningsUsd")
    private float totalEarningUsd;

    @c_2("totalEarnings")
    private double totalEarnings;

    public List<OverViewEarningChartPoint> getEarningChartPoints() {
        return earningChartPoints;
    }

    public float getTotalEarningUsd() {
        return totalEarningUsd;
    }

    public double getTotalEarnings() {
        return totalEarnings;
    }
}
