/*
 * Gson model for one currency the service supports: its code, display name, numeric id, PNG and
 * SVG icon links, a rate and whether it is fiat. SupportedCurrenciesResponse holds a list of these
 * and reads the code and rate to convert amounts.
 */
package com.teldabex.teldabex.models.currencies;

import com.google.gson.annotations.SerializedName;

public class SupportedCurrencies {

    @SerializedName("code")
    private String code;

    @SerializedName("iconPng")
    private String iconPng;

    @SerializedName("iconSvg")
    private String iconSvg;

    @SerializedName("id")
    private int id;

    @SerializedName("isFiat")
    private boolean isFiat;

    @SerializedName("name")
    private String name;

    @SerializedName("rate")
    private double rate;

    public String getCode() {
        return code;
    }

    public String getIconPng() {
        return iconPng;
    }

    public String getIconSvg() {
        return iconSvg;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getRate() {
        return rate;
    }

    public boolean isIsFiat() {
        return isFiat;
    }
}
