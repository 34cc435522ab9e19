/*
 * Describes a bonus, read from JSON by Gson and marked as claimed through a setter that returns
 * this.
 */
package com.teldabex.teldabex.models;

import com.google.gson.Gson;

import org.json.JSONObject;

public class Bonus {
    private String name, description;
    private int id;
    private boolean claimed;

    public Bonus() {

    }

    /**
     * The JSONObject is printed to text and parsed again by field name; absent keys leave id at 0,
     * claimed false and the strings null.
     */
    public static Bonus fromJSON(JSONObject json) {
        Gson gson = new Gson();

        return gson.fromJson(json.toString(),
                Bonus.class);
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isClaimed() {
        return claimed;
    }

    public Bonus setClaimed(boolean claimed) {
        this.claimed = claimed;
        return this;
    }
}
