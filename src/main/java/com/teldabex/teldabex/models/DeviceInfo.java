/*
 * Turns one device's JSON object into a read-only record, parsing its "liveSessions" array into
 * DeviceSession objects and adding display fallbacks for the device and manager names; only the
 * name can change after construction.
 */
package com.teldabex.teldabex.models;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfo {
    private final double rate;
    private final boolean isActive;
    private String name;
    private final String managerName;
    private final String managerEmail;
    private final long totalLiveSessions;
    private final ArrayList<DeviceSession> latestLiveSessions;

    public DeviceInfo(JSONObject device) {
        // Missing keys give the org.json defaults: NaN for rate, "" for the text fields, false for
        // isActive and 0 for the session count.
        rate = device.optDouble("rate");
        name = device.optString("deviceName");
        isActive = device.optBoolean("isActive");
        managerName = device.optString("deviceManagerName");
        managerEmail = device.optString("deviceManagerEmail");
        totalLiveSessions = device.optLong("numberOfActiveSessions");
        latestLiveSessions = new ArrayList<>();

        JSONArray devicesJsonArray = device.optJSONArray("liveSessions");
        // Without a "liveSessions" array the session list stays empty.
        if (devicesJsonArray != null) {
            for (int i = 0; i < devicesJsonArray.length(); ++i)
                latestLiveSessions.add(new DeviceSession(devicesJsonArray.optJSONObject(i)));
        }
    }

    public String getName() {
        // Catches both the "" that optString gives for a missing key and a null stored through
        // setName.
        if (TextUtils.isEmpty(name))
            return "Anonymous";
        return name;
    }


    public ArrayList<DeviceSession> getLatestLiveSessions() {
        return latestLiveSessions;
    }

    public String getManagerEmail() {
        return managerEmail;
    }

    public String getManagerName() {
        // Keeps the text before the first space, so "First Last" gives "First", and an empty name
        // gives "".
        return managerName.split(" ")[0];
    }

    public String getManagerNameFull() {
        return managerName;
    }

    public double getRate() {
        return rate;
    }

    public long getTotalLiveSessions() {
        return totalLiveSessions;
    }

    public boolean isActive() {
        return isActive;
    }

    public DeviceInfo setName(String name) {
        this.name = name;
        return this;
    }
}
