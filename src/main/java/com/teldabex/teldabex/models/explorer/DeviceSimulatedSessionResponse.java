package com.teldabex.teldabex.models.explorer;

import bb.c_2;

/**
 * Session state shown on a device record. SecondsLeft is read alongside hasActiveSession.
 */
public class DeviceSimulatedSessionResponse {

    @c_2("secondsLeft")
    private int secondsLeft;

    @c_2("hasActiveSession")
    private boolean hasActiveSession;

    public int getSecondsLeft() {
        return secondsLeft;
    }

    public boolean isHasActiveSession() {
        return hasActiveSession;
    }
}
