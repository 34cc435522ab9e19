/*
 * Longitude and latitude as doubles, which Gson reads from the position object of each
 * DeviceRecordsItem.
 */
package com.teldabex.teldabex.models.explorer;

import com.google.gson.annotations.SerializedName;

public class DeviceLngLat {

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("latitude")
    private double latitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
