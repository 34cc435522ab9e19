package com.teldabex.teldabex.models.explorer;

import bb.c_2;

/**
 * Coordinates as doubles. Position holds the same keys as floats.
 */
public class DeviceLngLat {

    @c_2("longitude")
    private double longitude;

    @c_2("latitude")
    private double latitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
