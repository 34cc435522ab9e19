package com.teldabex.teldabex.models.explorer;

import bb.c_2;

/**
 * Address text and flag icons for a device in the explorer list.
 */
public class DeviceLocation {

    @c_2("flagIconSmall")
    private String flagIconSmall;

    @c_2("country")
    private String country;

    @c_2("flagIconLarge")
    private String flagIconLarge;

    @c_2("address")
    private String address;

    /**
     * City is an Object rather than a String, so check its type before treating it as text.
     */
    @c_2("city")
    private Object city;

    @c_2("state")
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
