/*
 * Envelope around one chat user record with a message and a success flag. Its errors list holds
 * untyped Objects, so each element may be a string, a number, a map or a list, depending on the
 * JSON.
 */
package com.teldabex.teldabex.models.FreshChat;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FreshChatUserResponse {

    @SerializedName("errors")
    private List<Object> errors;

    @SerializedName("data")
    private FreshChatUser freshChatUser;

    @SerializedName("message")
    private String message;

    @SerializedName("success")
    private boolean success;

    public FreshChatUser getData(){
        return freshChatUser;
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
