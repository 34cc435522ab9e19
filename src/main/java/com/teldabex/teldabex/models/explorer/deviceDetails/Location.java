package com.teldabex.teldabex.models.explorer.deviceDetails;

import bb.c_2;

/**
 * Same keys as DeviceLocation, but city is a String here rather than an Object.
 */
public class Location {

    @c_2("state")
    private String state;
    @c_2("city")
    private String city;
    @c_2("address")
    private String address;
    @c_2("country")
    private String country;
    @c_2("flagIconSmall")
    private String flagIconSmall;
    @c_2("flagIconLarge")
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
