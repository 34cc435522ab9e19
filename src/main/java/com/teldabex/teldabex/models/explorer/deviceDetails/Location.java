/*
 * Address details for DeviceDetails, read by Gson from its location object; it has the same keys
 * as DeviceLocation but types city as String.
 */
package com.teldabex.teldabex.models.explorer.deviceDetails;

import com.google.gson.annotations.SerializedName;

public class Location {

    @SerializedName("state")
    private String state;
    /**
     * A JSON city given as an object or array makes Gson throw here, whereas DeviceLocation
     * accepts any shape.
     */
    @SerializedName("city")
    private String city;
    @SerializedName("address")
    private String address;
    @SerializedName("country")
    private String country;
    @SerializedName("flagIconSmall")
    private String flagIconSmall;
    @SerializedName("flagIconLarge")
    private String flagIconLarge;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getFlagIconLarge() {
        return flagIconLarge;
    }

    public String getFlagIconSmall() {
        return flagIconSmall;
    }

    public String getState() {
        return state;
    }
}
