/*
 * Pairs a Token with the device that used it and the bytes used, read from JSON by Gson through
 * fromJSON.
 */
package com.teldabex.teldabex.models;

import com.google.gson.Gson;

import org.json.JSONObject;

public class UsedToken {
    private Token token;
    private String deviceName;
    private long totalUsed;

    public static UsedToken fromJSON(JSONObject json) {
        Gson gson = new Gson();

        return gson.fromJson(json.toString(),
                UsedToken.class);
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Multiplies used bytes by 100 before dividing by the token's total bytes, and the int cast
     * drops any fraction; e.g. 750 of 1000 gives 75. A token must be present in the JSON.
     */
    public int getPercentageUsed(){
        return (int) (double) (getTotalUsed() * 100L / getToken().getTotalBytes());
    }

    public Token getToken() {
        return token;
    }

    public long getTotalUsed() {
        return totalUsed;
    }
}
