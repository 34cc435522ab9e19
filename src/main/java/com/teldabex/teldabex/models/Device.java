/*
 * Represents a network device with its connection, manager, agent, rate, location and status
 * details, built from a JSON object by fromJSON or through chained setters. Getters replace
 * missing text with placeholders such as N/A or Anonymous, and missing coordinates with 0. Devices
 * are Parcelable and Cloneable, and toJSON writes the fields out through a Gson instance held by
 * each object. Parcelling carries only part of the state, so some fields are lost across a Parcel
 * round trip.
 */
package com.teldabex.teldabex.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.teldabex.teldabex.models.hubs.HubUser;

import org.json.JSONException;
import org.json.JSONObject;

public class Device implements Parcelable, Cloneable {
    public enum Status {ADD, UPDATE, DELETE}

    private String id;
    private String connectionId;
    private String name;
    private String status;
    private double sold;
    private double rate;
    private String macAddress;
    private String managerName;
    private String agentId;
    private HubUser user;
    private Double longitude;
    private Double latitude;
    private boolean isActive;
    private boolean selected;
    private long totalActiveSessions;
    private String deviceMode;
    private String manager;

    /**
     * Marked transient so Gson leaves it out of the toJSON output. The Parcel constructor
     * recreates it because it is not parcelled.
     */
    private final transient Gson gson;

    public Device() {
        this.gson = new Gson();
    }

    public static Device fromJSON(JSONObject obj) {
        // Requires a user object in the JSON. Without one, optJSONObject returns null and this
        // line throws a NullPointerException.
        String defaultManager = obj.optJSONObject("user").optString("name");
        String manager = obj.optString("manager");
        String agentId = obj.optString("agentId");

        // An empty manager, or the literal string "null", falls back to the user's name, and
        // agentId uses the same fallback. Latitude and longitude stay null when the JSON value is
        // null. sold, isActive, user and manager are never set here.
        return new Device()
                .setName(obj.optString("name"))
                .setId(obj.optString("id"))
                .setConnectionId(obj.optString("connectionId"))
                .setMacAddress(obj.optString("macAddress"))
                .setDeviceStatus(obj.optString("status"))
                .setManagerName(
                        TextUtils.isEmpty(manager) || "null".equals(manager) ? defaultManager : manager)
                .setAgentId(
                        !TextUtils.isEmpty(agentId) && !"null".equals(agentId) ? agentId : defaultManager)
                .setRate(obj.optDouble("rate"))
                .setTotalActiveSessions(obj.optInt("totalActiveSessions"))
                .setLatitude(obj.isNull("latitude") ? null : obj.optDouble("latitude"))
                .setLongitude(obj.isNull("longitude") ? null : obj.optDouble("longitude"))
                .setDeviceMode(obj.optString("deviceMode"));
    }


    /**
     * This getter and both manager-name getters return N/A for null or empty values.
     */
    public String getAgentId() {
        if (TextUtils.isEmpty(agentId)) {
            return "N/A";
        }
        return agentId;
    }

    public Double getLatitude() {
        // Missing coordinates read as 0 instead of null, so a caller cannot tell an unknown
        // location from 0,0.
        return latitude != null ? latitude : 0D;
    }

    public Double getLongitude() {
        return longitude != null ? longitude : 0D;
    }

    /**
     * Returns the first space-separated word, so "North Team" gives "North"; getManagerNameFull
     * returns the whole string.
     */
    public String getManagerName() {
        if (TextUtils.isEmpty(managerName)) {
            return "N/A";
        }
        return managerName.split(" ")[0];
    }

    public String getManagerNameFull() {
        if (TextUtils.isEmpty(managerName)) {
            return "N/A";
        }
        return managerName;
    }

    public String getName() {
        if (TextUtils.isEmpty(name)) {
            return "Anonymous";
        }
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public JSONObject toJSON() {
        // Gson skips the transient gson field and, by default, every null field, such as unset
        // coordinates.
        String jsonStr = gson.toJson(this);
        try {
            return new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(macAddress);
        parcel.writeString(connectionId);
        parcel.writeDouble(sold);
        parcel.writeString(managerName);
        // isActive is written as text and turned back into a boolean with Boolean.parseBoolean.
        parcel.writeString(String.valueOf(isActive));
        parcel.writeDouble(rate);
        parcel.writeString(agentId);
        // Written through the getters, so a null coordinate is parcelled as 0.0 and comes back as
        // 0.0, not null.
        parcel.writeDouble(getLatitude());
        parcel.writeDouble(getLongitude());
        parcel.writeString(deviceMode);
        // user, manager, selected and totalActiveSessions are not written, so they come back as
        // null, false or 0. The Parcel constructor must read in this same order.
        parcel.writeString(status);
    }

    @Override
    public Device clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the gson instance and the
            // HubUser object with the original.
            return (Device)super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected Device(Parcel in) {
        id = in.readString();
        name = in.readString();
        macAddress = in.readString();
        connectionId = in.readString();
        sold = in.readDouble();
        managerName = in.readString();
        isActive = Boolean.parseBoolean(in.readString());
        rate = in.readDouble();
        agentId = in.readString();
        latitude =  in.readDouble();
        longitude =  in.readDouble();
        deviceMode = in.readString();
        status = in.readString();
        gson = new Gson();
    }

    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            return new Device(in);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    public String getConnectionId() {
        return connectionId;
    }

    public String getDeviceMode() {
        return deviceMode;
    }

    public HubUser getHubUser() {
        return user;
    }

    public String getId() {
        return id;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getManager() {
        return manager;
    }

    public double getRate() {
        return rate;
    }

    public boolean getSelected() {
        return selected;
    }

    public double getSold() {
        return sold;
    }

    public long getTotalActiveSessions() {
        return totalActiveSessions;
    }

    public boolean isDeviceOnline() {
        // Needs an exact, case-sensitive match on "Online", and throws a NullPointerException if
        // status was never set.
        return status.equals("Online");
    }

    public Device setAgentId(String agentId) {
        this.agentId = agentId;
        return this;
    }

    public Device setConnectionId(String connectionId) {
        this.connectionId = connectionId;
        return this;
    }

    public Device setDeviceMode(String deviceMode) {
        this.deviceMode = deviceMode;
        return this;
    }

    public Device setDeviceStatus(String status) {
        this.status = status;
        return this;
    }

    public Device setId(String id) {
        this.id = id;
        return this;
    }

    public Device setLatitude(Double latitude) {
        this.latitude = latitude;
        return this;
    }

    public Device setLongitude(Double longitude) {
        this.longitude = longitude;
        return this;
    }

    public Device setMacAddress(String macAddress) {
        this.macAddress = macAddress;
        return this;
    }

    public Device setManagerName(String managerName) {
        this.managerName = managerName;
        return this;
    }

    public Device setName(String name) {
        this.name = name;
        return this;
    }

    public Device setRate(double rate) {
        this.rate = rate;
        return this;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Device setSold(double sold) {
        this.sold = sold;
        return this;
    }

    public Device setTotalActiveSessions(long totalActiveSessions) {
        this.totalActiveSessions = totalActiveSessions;
        return this;
    }
}
