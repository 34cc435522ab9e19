/*
 * Holds one session entry parsed from JSON: the client's address and its total data usage, which
 * becomes 0 when "totalDataUsage" is missing or not a number.
 */
package com.teldabex.teldabex.models;

import org.json.JSONObject;

public class Session {

    private String clientAddress;

    private long dataUsage;

    public Session(JSONObject rt) {
        clientAddress = rt.optString("clientAddress");
        dataUsage = rt.optLong("totalDataUsage", 0);
    }

    public String getClientAddress() {
        return clientAddress;
    }

    public long getDataUsage() {
        return dataUsage;
    }

    public void setClientAddress(String clientAddress) {
        this.clientAddress = clientAddress;
    }

    public void setDataUsage(long dataUsage) {
        this.dataUsage = dataUsage;
    }
}
