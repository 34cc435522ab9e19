package com.teldabex.teldabex.models.explorer.deviceDetails;

import bb.c_2;

/**
 * Session totals for one device: active flag, duration and number of sessions.
 */
public class DeviceStatistics {

    @c_2("hasActiveSession")
    private boolean hasActiveSession;
    @c_2("duration")
    private int duration;
    @c_2("numberOfSessions")
    public int numberOfSessions;

    public int getDuration() {
        return duration;
    }

    public int getNumberOfSessions() {
        return numberOfSessions;
    }

    public boolean isHasActiveSession() {
        return hasActiveSession;
    }
}
