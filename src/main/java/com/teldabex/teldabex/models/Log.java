/*
 * Describes one log entry that is stamped with the Android release, the device name and the
 * creation time when built with a message, and serialized to JSON. The no-argument constructor
 * leaves those stamps unset, and the setters let a caller fill or change any field.
 */
package com.teldabex.teldabex.models;

import android.os.Build;

import app.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Log {
    /**
     * Produces date, time and a numeric zone offset such as "+0000", using the default locale.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ", Locale.getDefault());
    private String device;
    private Date createdAt;
    private int id;
    private String message;
    private String os;
    private String stackTrace;

    public Log() {
    }

    /**
     * Runs during construction, so createdAt marks when the entry was made, not when it is
     * serialized.
     */
    private void initialize() {
        os = "Android " + Build.VERSION.RELEASE;
        device = StringUtil.getDeviceName();
        createdAt = new Date();
    }

    /**
     * putOpt skips null values, so unset fields and a null createdAt are left out of the object;
     * id is never written.
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("device", device);
            jsonObject.putOpt("message", message);
            jsonObject.putOpt("os", os);
            jsonObject.putOpt("stackTrace", stackTrace);
            jsonObject.putOpt("createdAt", createdAt == null ? null : df.format(createdAt));

        } catch (JSONException e) {
            // On failure the partly filled object is still returned.
            e.printStackTrace();
        }

        return jsonObject;
    }

    public Log(String message) {
        this.message = message;
        initialize();
    }

    public Log(String message, String stackTrace) {
        this.message = message;
        this.stackTrace = stackTrace;
        initialize();
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public String getDevice() {
        return device;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getOs() {
        return os;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

}
