/*
 * Device coordinates inside DeviceDetails, held as floats, under the same keys as DeviceLngLat,
 * which uses doubles.
 */
package com.teldabex.teldabex.models.explorer.deviceDetails;

import com.google.gson.annotations.SerializedName;

public class Position {

    @SerializedName("longitude")
    private float longitude;
    @SerializedName("latitude")
    private float latitude;

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }
}
