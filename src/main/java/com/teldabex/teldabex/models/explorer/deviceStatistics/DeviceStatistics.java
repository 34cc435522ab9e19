/*
 * Holds one device's statistics as Gson maps them from JSON: location, link speed, connection
 * count and its change, rating, activity, earnings and a graph. The getters only read fields and
 * nothing sets them after parsing, so each instance reflects one response body. Keys absent from
 * the JSON leave numbers at zero, isActive false and references null.
 */
package com.teldabex.teldabex.models.explorer.deviceStatistics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceStatistics {

    @SerializedName("city")
    private String city;

    @SerializedName("connectionSpeed")
    private String connectionSpeed;

    @SerializedName("connections")
    private int connections;

    @SerializedName("connectionsChangePercentage")
    private double connectionsChangePercentage;

    @SerializedName("country")
    private String country;

    @SerializedName("deviceName")
    private String deviceName;

    @SerializedName("earnings")
    private Earnings earnings;

    @SerializedName("flagIconUrl")
    private String flagIconUrl;

    /**
     * Elements are untyped, so Gson fills them with its generic forms: maps for objects, lists,
     * strings, booleans and Double for every number.
     */
    @SerializedName("graph")
    private List<Object> graph;

    @SerializedName("isActive")
    private boolean isActive;

    @SerializedName("isp")
    private String isp;

    @SerializedName("rating")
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

    /**
     * Returns false both when the key is absent and when it is sent as false.
     */
    public boolean isIsActive() {
        return isActive;
    }
}
