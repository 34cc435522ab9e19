/*
 * Collects sign-up details in static fields shared by the whole process and packs them into a
 * request JSON object. The setters must run before getData, and the values stay set until they are
 * overwritten.
 */
package com.teldabex.teldabex.models;

import device.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class NewUser {
    private static String name;
    private static String email;
    private static String pin;
    private static String referrer;

    public static JSONObject getData() {
        JSONObject requestData = new JSONObject();

        try {
            requestData.put("name", getName());
            requestData.put("email", getEmail());
            // The PIN is sent under the "password" key; put with a null value stores nothing, so
            // any field never set is absent from the result.
            requestData.put("password", getPin());
            requestData.put("referrer", getReferrer());
            requestData.put("macAddress", DeviceUtils.getMacAddress());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return requestData;
    }

    public static String getEmail() {
        return email;
    }

    public static String getName() {
        return name;
    }

    public static String getPin() {
        return pin;
    }

    public static String getReferrer() {
        return referrer;
    }

    public static void setEmail(String email) {
        NewUser.email = email;
    }

    public static void setName(String name) {
        NewUser.name = name;
    }

    public static void setPin(String pin) {
        NewUser.pin = pin;
    }

    public static void setReferrer(String referrer) {
        NewUser.referrer = referrer;
    }
}
