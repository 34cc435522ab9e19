package com.teldabex.teldabex.models.staking.wntmarketprice;

import bb.c_2;

/**
 * Every figure is a primitive double, so an unset value reads as 0.0. That cannot be told apart
 * from a real zero price or a zero change.
 */
public class WNTMarketPrice {
    @c_2("circulatingSupply")
    private double circulatingSupply;

    @c_2("marketCap")
    private double marketCap;

    @c_2("marketCapChangePercentage24h")
    private double marketCapChangePercentage24h;

    @c_2("marketPrice")
    private double marketPrice;

    @c_2("maxSupply")
    private double maxSupply;

    /**
     * Each change percentage is stored on its own. None is derived from marketPrice or from the
     * others in this class.
     */
    @c_2("priceChangePercentage14d")
    private double priceChangePercentage14d;

    @c_2("priceChangePercentage24h")
    private double priceChangePercentage24h;

    @c_2("priceChangePercentage30d")
    private double priceChangePercentage30d;

    @c_2("priceChangePercentage60d")
    private double priceChangePercentage60d;

    @c_2("priceChangePercentage7d")
    private double priceChangePercentage7d;

    @c_2("totalSupply")
    private double totalSupply;

    @c_2("usdQuote")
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
