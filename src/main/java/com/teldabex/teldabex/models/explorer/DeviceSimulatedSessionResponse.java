/*
 * Session state nested in each DeviceRecordsItem: whether a session is active and the seconds
 * left, as read by Gson.
 */
package com.teldabex.teldabex.models.explorer;

import com.google.gson.annotations.SerializedName;

public class DeviceSimulatedSessionResponse {

    @SerializedName("secondsLeft")
    private int secondsLeft;

    @SerializedName("hasActiveSession")
    private boolean hasActiveSession;

    public int getSecondsLeft() {
        return secondsLeft;
    }

    public boolean isHasActiveSession() {
        return hasActiveSession;
    }
}
