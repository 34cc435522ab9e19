/*
 * Place details for a device record, read by Gson from the location object, held by
 * DeviceRecordsItem and turned back into JSON when that item is parcelled.
 */
package com.teldabex.teldabex.models.explorer;

import com.google.gson.annotations.SerializedName;

public class DeviceLocation {

    @SerializedName("flagIconSmall")
    private String flagIconSmall;

    @SerializedName("country")
    private String country;

    @SerializedName("flagIconLarge")
    private String flagIconLarge;

    @SerializedName("address")
    private String address;

    /**
     * Typed Object, unlike the String fields, so Gson accepts a city sent as a string, null or
     * nested object; callers must check its runtime type.
     */
    @SerializedName("city")
    private Object city;

    @SerializedName("state")
    private String state;

    public String getAddress() {
        return address;
    }

    public Object getCity() {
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
