/*
 * Holds a balance summary made of a list of per-currency AssetBalance entries plus a total and a
 * USD value. The totals are stored as received and are never computed from the list, so replacing
 * the entries through setAssetBalance leaves totalBalance and usdValue unchanged.
 */
package com.teldabex.teldabex.models.wntmanagement.wntbalance;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("assetBalance")
    private List<AssetBalance> assetBalance;

    @SerializedName("totalBalance")
    private double totalBalance;

    @SerializedName("usdValue")
    private double usdValue;

    public List<AssetBalance> getAssetBalance() {
        return assetBalance;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public double getUsdValue() {
        return usdValue;
    }

    public void setAssetBalance(List<AssetBalance> assetBalance) {
        this.assetBalance = assetBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setUsdValue(double usdValue) {
        this.usdValue = usdValue;
    }
}
