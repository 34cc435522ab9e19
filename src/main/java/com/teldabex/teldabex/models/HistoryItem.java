/*
 * Holds one entry of a usage or earnings history, parsed from a JSON object in the constructor.
 * The creation date is tried against two UTC patterns from a lazily filled static list, and the
 * first that parses wins. isTop is never read from JSON and is set only through setTop.
 */
package com.teldabex.teldabex.models;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class HistoryItem {
    private String name, macAddress;
    private double amount;
    private Date date;
    private static List<SimpleDateFormat> dateFormats = new ArrayList<>();
    private boolean isTop;
    private long usage;
    private boolean isCredit;

    /**
     * Missing string keys become empty strings, missing amount and dataUsage become 0, and a
     * missing isCredit becomes false.
     */
    public HistoryItem(JSONObject json) {
        this.name = json.optString("name");
        this.amount = json.optDouble("amount", 0.0);
        this.usage = json.optLong("dataUsage");
        this.macAddress = json.optString("deviceAddress");
        this.isCredit = json.optBoolean("isCredit");


        // If neither pattern matches, both failures print stack traces and date stays null; a
        // missing dateCreated gives an empty string, which fails both.
        for (SimpleDateFormat format : getDateFormats()) {
            try {
                this.date = format.parse(json.optString("dateCreated"));
                break;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The millisecond pattern must come first: parse need not consume the whole text, so the
     * plain-second pattern would also accept a string with milliseconds and drop them.
     */
    private static List<SimpleDateFormat> getDateFormats() {
        if (dateFormats.size() == 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            dateFormats.add(dateFormat);

            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            dateFormats.add(dateFormat);

        }
        return dateFormats;
    }

    public double getAmount() {
        return amount;
    }

    public Date getDate() {
        return date;
    }

    /**
     * E.g. name Alex gives "Alex's Mobile"; an empty name gives "'s Mobile".
     */
    public String getDeviceName() {
        return String.format("%s's Mobile",
                this.name);
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    public long getUsage() {
        return usage;
    }

    public boolean isCredit() {
        return isCredit;
    }

    public boolean isTop() {
        return isTop;
    }

    public HistoryItem setAmount(double amount) {
        this.amount = amount;
        return this;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public void setUsage(long usage) {
        this.usage = usage;
    }
}
