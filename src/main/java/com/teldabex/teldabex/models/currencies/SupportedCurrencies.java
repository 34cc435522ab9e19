package com.teldabex.teldabex.models.currencies;

import bb.c_2;

/**
 * isIsFiat returns the isFiat field. Numeric fields read 0 until set. rate feeds the conversions
 * in SupportedCurrenciesResponse.
 */
public class SupportedCurrencies {

    @c_2("code")
    private String code;

    @c_2("iconPng")
    private String iconPng;

    @c_2("iconSvg")
    private String iconSvg;

    @c_2("id")
    private int id;

    @c_2("isFiat")
    private boolean isFiat;

    @c_2("name")
    private String name;

    @c_2("rate")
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
