package com.teldabex.teldabex.models.devicelocationupdate;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the device location update: the device and its new coordinates.
 */
public class LocationUpdateDTO {

    @SerializedName("deviceId")
    private final String deviceId;

    @SerializedName("latitude")
    private final double latitude;

    @SerializedName("longitude")
    private final double longitude;

    public LocationUpdateDTO(String deviceId, double latitude, double longitude) {
        this.deviceId = deviceId;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
