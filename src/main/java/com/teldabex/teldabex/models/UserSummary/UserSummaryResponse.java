/*
 * Envelope around one user summary with a message, a success flag and an untyped errors list. When
 * those keys are missing, success is false and data is null.
 */
package com.teldabex.teldabex.models.UserSummary;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserSummaryResponse {

    @SerializedName("errors")
    private List<Object> errors;

    @SerializedName("data")
    private UserSummary userSummary;

    @SerializedName("message")
    private String message;

    @SerializedName("success")
    private boolean success;

    public UserSummary getData(){
        return userSummary;
    }

    public List<Object> getErrors(){
        return errors;
    }

    public String getMessage(){
        return message;
    }

    public boolean isSuccess(){
        return success;
    }
}
