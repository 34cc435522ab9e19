/*
 * Configuration values Gson reads from the data of XendBridgeDetailsResponse: a base URL, a
 * minimum amount as a double and a public key string. Absent keys leave the strings null and the
 * amount at 0.
 */
package com.teldabex.teldabex.models.peer2peer.xendBridgeDetails;

import com.google.gson.annotations.SerializedName;

public class XendBridgeDetail {

    @SerializedName("baseUrl")
    private String baseUrl;
    @SerializedName("minimumAmount")
    private double minimumAmount;
    @SerializedName("publicKey")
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
