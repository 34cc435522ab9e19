/*
 * Holds a snapshot of market data for the token: supply figures, market cap, price, a USD quote
 * and percentage changes over several periods, each mapped from the JSON key on its field. Gson
 * fills the fields by reflection, and any key the server omits leaves its double at 0.0, so a true
 * zero cannot be told apart from a missing value. The class exposes getters only, so a snapshot is
 * read as received.
 */
package com.teldabex.teldabex.models.staking.wntmarketprice;

import com.google.gson.annotations.SerializedName;

public class WNTMarketPrice {
    @SerializedName("circulatingSupply")
    private double circulatingSupply;

    @SerializedName("marketCap")
    private double marketCap;

    @SerializedName("marketCapChangePercentage24h")
    private double marketCapChangePercentage24h;

    @SerializedName("marketPrice")
    private double marketPrice;

    @SerializedName("maxSupply")
    private double maxSupply;

    /**
     * The priceChangePercentage fields cover 24 hours and 7, 14, 30 and 60 days; they are declared
     * in a different order from those periods, which has no effect, because Gson matches by key
     * and not by position.
     */
    @SerializedName("priceChangePercentage14d")
    private double priceChangePercentage14d;

    @SerializedName("priceChangePercentage24h")
    private double priceChangePercentage24h;

    @SerializedName("priceChangePercentage30d")
    private double priceChangePercentage30d;

    @SerializedName("priceChangePercentage60d")
    private double priceChangePercentage60d;

    @SerializedName("priceChangePercentage7d")
    private double priceChangePercentage7d;

    @SerializedName("totalSupply")
    private double totalSupply;

    @SerializedName("usdQuote")
    private double usdQuote;

    public double getCirculatingSupply() {
        return circulatingSupply;
    }

    public double getMarketCap() {
        return marketCap;
    }

    public double getMarketCapChangePercentage24h() {
        return marketCapChangePercentage24h;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public double getMaxSupply() {
        return maxSupply;
    }

    public double getPriceChangePercentage14d() {
        return priceChangePercentage14d;
    }

    public double getPriceChangePercentage24h() {
        return priceChangePercentage24h;
    }

    public double getPriceChangePercentage30d() {
        return priceChangePercentage30d;
    }

    public double getPriceChangePercentage60d() {
        return priceChangePercentage60d;
    }

    public double getPriceChangePercentage7d() {
        return priceChangePercentage7d;
    }

    public double getTotalSupply() {
        return totalSupply;
    }

    public double getUsdQuote() {
        return usdQuote;
    }
}
