/*
 * Session figures nested in DeviceDetails: an active flag, a duration and a session count.
 */
package com.teldabex.teldabex.models.explorer.deviceDetails;

import com.google.gson.annotations.SerializedName;

public class DeviceStatistics {

    @SerializedName("hasActiveSession")
    private boolean hasActiveSession;
    @SerializedName("duration")
    private int duration;
    /**
     * Public as well as having a getter, so other code can read or change it directly.
     */
    @SerializedName("numberOfSessions")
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
