/*
 * Reply to a reward claim. Data is kept as a raw Object with no bound shape, so Gson produces a
 * map, list, string, number or boolean to match the JSON.
 */
package com.teldabex.teldabex.models.explorer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClaimRewardResponse {

    @SerializedName("data")
    private Object data;

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("errors")
    private List<Object> errors;

    public Object getData() {
        return data;
    }

    public List<Object> getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
