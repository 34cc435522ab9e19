package com.teldabex.teldabex.models.explorer.deviceStatistics;

import bb.c_2;

import java.util.List;

/**
 * Statistics for one device. No code here assigns any field, so unset numbers read as 0, an unset
 * isActive reads as false, and unset strings, earnings or graph stay null.
 */
public class DeviceStatistics {

    @c_2("city")
    private String city;

    @c_2("connectionSpeed")
    private String connectionSpeed;

    @c_2("connections")
    private int connections;

    /**
     * Kept as a double, unlike the int connection count, so a fractional change such as 12.5 is
     * not truncated.
     */
    @c_2("connectionsChangePercentage")
    private double connectionsChangePercentage;

    @c_2("country")
    private String country;

    @c_2("deviceName")
    private String deviceName;

    @c_2("earnings")
    private Earnings earnings;

    @c_2("flagIconUrl")
    private String flagIconUrl;

    /**
     * Entries are untyped Objects, so every caller must check and cast each one itself.
     */
    @c_2("graph")
    private List<Object> graph;

    @c_2("isActive")
    private boolean isActive;

    @c_2("isp")
    private String isp;

    @c_2("rating")
    private int rating;

    public String getCity() {
        return city;
    }

    public String getConnectionSpeed() {
        return connectionSpeed;
    }

    public int getConnections() {
        return connections;
    }

    public double getConnectionsChangePercentage() {
        return connectionsChangePercentage;
    }

    public String getCountry() {
        return country;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Earnings getEarnings() {
        return earnings;
    }

    public String getFlagIconUrl() {
        return flagIconUrl;
    }

    public List<Object> getGraph() {
        return graph;
    }

    public String getIsp() {
        return isp;
    }

    public int getRating() {
        return rating;
    }

    public boolean isIsActive() {
        return isActive;
    }
}
