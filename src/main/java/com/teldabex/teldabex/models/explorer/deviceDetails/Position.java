package com.teldabex.teldabex.models.explorer.deviceDetails;

import bb.c_2;

/**
 * Float coordinates. DeviceLngLat holds the same keys as doubles.
 */
public class Position {

    @c_2("longitude")
    private float longitude;
    @c_2("latitude")
    private float latitude;

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }
}
