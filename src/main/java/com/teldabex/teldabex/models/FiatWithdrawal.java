/*
 * Represents a fiat withdrawal read from JSON and shown with a parsed date and a normalized status
 * word. fromJSON goes through Gson, which uses the no-argument constructor, so the transient gson
 * instance is set and the shared static date formats are filled before any field is read.
 */
package com.teldabex.teldabex.models;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class FiatWithdrawal {
    private String id, createdAt, transferStatus;
    private double amount;
    private transient Gson gson;
    /**
     * Shared by all instances and tried in order, the millisecond pattern first; both read times
     * as UTC.
     */
    private static List<SimpleDateFormat> dateFormats = new ArrayList<>();

    public FiatWithdrawal() {
        gson = new Gson();

        if (dateFormats.isEmpty()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            dateFormats.add(dateFormat);

            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            dateFormats.add(dateFormat);
        }
    }

    public static FiatWithdrawal fromJSON(JSONObject json) {
        Gson gson = new Gson();

        return gson.fromJson(json.toString(),
                FiatWithdrawal.class);
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Returns the first pattern that parses createdAt, or null when neither matches, printing a
     * stack trace for each failure. A null createdAt makes parse throw instead of returning null.
     */
    public Date getCreatedAt() {
        for (SimpleDateFormat format : dateFormats) {
            try {
                return format.parse(createdAt);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }

    /**
     * Approved becomes COMPLETED, Failed becomes FAILED, and Pending or any other value becomes
     * PENDING; matching is case-sensitive, and a null transferStatus throws NullPointerException
     * in the switch.
     */
    public String getStatus() {
        switch (transferStatus) {
            case "Approved":
                return "COMPLETED";
            case "Failed":
                return "FAILED";
            case "Pending":
            default:
                return "PENDING";
        }
    }

    public FiatWithdrawal setId(String id) {
        this.id = id;
        return this;
    }

    /**
     * Gson skips the transient gson field and the static date list, so only id, createdAt,
     * transferStatus and amount are written. Returns null, not an empty object, if the text cannot
     * be parsed.
     */
    public JSONObject toJSON() {
        String json = gson.toJson(this);
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
