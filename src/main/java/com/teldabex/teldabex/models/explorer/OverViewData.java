package com.teldabex.teldabex.models.explorer;

import bb.c_2;

/**
 * Dashboard overview: token balance, earnings, connection count with its percentage change, and
 * device count.
 */
public class OverViewData {

    @c_2("balance")
    private OverViewWNTBalance overViewWNTBalance;
    /**
     * The key and the field name put their words in different orders. The getter follows the field
     * name.
     */
    @c_2("connectionPercentageChange")
    private double connectionsChangePercentage;
    @c_2("earning")
    private OverViewEarning overViewEarning;
    @c_2("connections")
    private int connections;
    @c_2("deviceCount")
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
