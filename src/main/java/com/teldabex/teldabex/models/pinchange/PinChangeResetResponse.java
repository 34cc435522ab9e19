/*
 * Holds a reply's success flag and error messages. Gson leaves success false and errors null when
 * their keys are absent.
 */
package com.teldabex.teldabex.models.pinchange;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PinChangeResetResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("errors")
    private List<String> errors;

    public boolean isSuccess() {
        return success;
    }

    public List<String> getErrors() {
        return errors;
    }
}
