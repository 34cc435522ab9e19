/*
 * Summary figures in the data object of OverViewResponse: wallet balance, earnings with chart
 * points, connection count with its percentage change, and device count.
 */
package com.teldabex.teldabex.models.explorer;

import com.google.gson.annotations.SerializedName;

public class OverViewData {

    @SerializedName("balance")
    private OverViewWNTBalance overViewWNTBalance;
    /**
     * The field name reorders the words of the JSON key connectionPercentageChange, so only the
     * annotation makes the match.
     */
    @SerializedName("connectionPercentageChange")
    private double connectionsChangePercentage;
    @SerializedName("earning")
    private OverViewEarning overViewEarning;
    @SerializedName("connections")
    private int connections;
    @SerializedName("deviceCount")
    private int deviceCount;

    public OverViewWNTBalance getBalance() {
        return overViewWNTBalance;
    }

    public int getConnections() {
        return connections;
    }

    public double getConnectionsChangePercentage() {
        return connectionsChangePercentage;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public OverViewEarning getEarning() {
        return overViewEarning;
    }
}
