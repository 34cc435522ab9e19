package com.teldabex.teldabex.models.explorer;

import bb.c_2;

/**
 * Token balance together with its dollar value, both as doubles.
 */
public class OverViewWNTBalance {

    @c_2("wntBalance")
    private double wntBalance;
    @c_2("dollarValue")
    private double dollarValue;

    public double getDollarValue() {
        return dollarValue;
    }

    public double getWntBalance() {
        return wntBalance;
    }

}
