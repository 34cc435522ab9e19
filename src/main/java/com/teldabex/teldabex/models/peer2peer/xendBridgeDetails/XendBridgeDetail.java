package com.teldabex.teldabex.models.peer2peer.xendBridgeDetails;

import bb.c_2;

public class XendBridgeDetail {

    @c_2("baseUrl")
    private String baseUrl;
    /**
     * Reads 0.0 when never set, so a zero minimum cannot be told apart from an absent one.
     */
    @c_2("minimumAmount")
    private double minimumAmount;
    @c_2("publicKey")
    private String publicKey;

    /**
     * @return The baseUrl
     */
    public String getBaseUrl() {
        return baseUrl;
    }


    /**
     * @return The minimumAmount
     */
    public double getMinimumAmount() {
        return minimumAmount;
    }

    /**
     * @return The publicKey
     */
    public String getPublicKey() {
        return publicKey;
    }

}
