/*
 * Reads one referral record from a JSON object: email, name, bonus, claimed flag and the attached
 * offer. Missing text fields become empty strings and a missing bonus becomes 0.
 */
package com.teldabex.teldabex.models;

import org.json.JSONObject;

public class Referral {
    private String email, name;

    private Offer offer;

    private double bonus;

    private boolean isClaimed;

    public Referral(JSONObject rt) {
        email = rt.optString("email");
        name = rt.optString("name");
        bonus = rt.optDouble("bonus", 0);
        isClaimed = rt.optBoolean("isClaimed");
        JSONObject o = rt.optJSONObject("offer");
        // An Offer is built even when "offer" is absent, in which case o is null and is passed on
        // as is.
        offer = new Offer(o);
    }

    public double getBonus() {
        return bonus;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public Offer getOffer() {
        return offer;
    }

    public boolean isClaimed() {
        return isClaimed;
    }

    /**
     * Only ever sets the flag to true; nothing in this class sets it back.
     */
    public void setClaimed() {
        isClaimed = true;
    }
}
