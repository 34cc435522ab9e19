/*
 * Balance figures inside OverViewData: the wntBalance amount and its dollarValue, both doubles
 * that Gson reads from the balance object.
 */
package com.teldabex.teldabex.models.explorer;

import com.google.gson.annotations.SerializedName;

public class OverViewWNTBalance {

    @SerializedName("wntBalance")
    private double wntBalance;
    @SerializedName("dollarValue")
    private double dollarValue;

    public double getDollarValue() {
        return dollarValue;
    }

    public double getWntBalance() {
        return wntBalance;
    }

}
