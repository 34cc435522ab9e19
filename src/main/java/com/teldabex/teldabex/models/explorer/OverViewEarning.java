/*
 * Earnings summary inside OverViewData, made of the chart points plus one total in USD and one
 * plain total.
 */
package com.teldabex.teldabex.models.explorer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OverViewEarning {

    @SerializedName("earningChartPoints")
    private List<OverViewEarningChartPoint> earningChartPoints;

    /**
     * Held as a float while the plain total is a double; the JSON key is totalEarningsUsd, with an
     * s.
     */
    @SerializedName("totalEarningsUsd")
    private float totalEarningUsd;

    @SerializedName("totalEarnings")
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
