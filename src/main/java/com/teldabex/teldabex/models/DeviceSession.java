/*
 * Copies one session's JSON fields into immutable values, with zero defaults for the numeric
 * fields, and exposes them through getters; DeviceInfo builds one of these for each entry in a
 * device's live-session array.
 */
package com.teldabex.teldabex.models;

import java.util.Date;

import org.json.JSONObject;

public class DeviceSession {
    private final String deviceName;
    private final String clientEmail;
    private final String clientAddress;
    private final String deviceManagerName;
    private final String deviceManagerEmail;
    private final long durationInMinutes;
    private final double amountReceived;
    private final double amountSpent;
    private final long dataUsage;
    private final Date date;

    public DeviceSession(JSONObject session){
        deviceName = session.optString("deviceName");
        clientEmail = session.optString("clientEmail");
        // The client address comes from the "clientMacAddress" key, and a missing text key gives
        // "" rather than null.
        clientAddress = session.optString("clientMacAddress");
        deviceManagerName = session.optString("deviceManagerName");
        deviceManagerEmail = session.optString("deviceManagerEmail");
        durationInMinutes = session.optLong("sessionDurationInMinutes");
        // Amounts are read with optDouble, so any fractional part is kept. A missing key gives
        // 0.0.
        amountReceived = session.optDouble("amountReceivedByHost", 0.0);
        amountSpent = session.optDouble("amountSpentByClient", 0.0);
        // Data usage is a count of bytes; with no key it is 0.
        dataUsage = session.optLong("dataUsedInBytes", 0);
        // The timestamp is read as milliseconds since the epoch, as Date(long) expects, so a
        // missing value gives the epoch itself rather than null; a value of 1500 means 1.5 seconds
        // after it.
        date = new Date(session.optLong("sessionStartDateTimestamp", 0));
    }


    public double getAmountReceived() {
        return amountReceived;
    }

    public double getAmountSpent() {
        return amountSpent;
    }

    public String getClientAddress() {
        return clientAddress;
    }

    public String getClientEmail() {
        return clientEmail;
    }

    public long getDataUsage() {
        return dataUsage;
    }

    public Date getDate() {
        return date;
    }

    public String getDeviceManagerEmail() {
        return deviceManagerEmail;
    }

    public String getDeviceManagerName() {
        return deviceManagerName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getDurationInMinutes() {
        return durationInMinutes;
    }
}
