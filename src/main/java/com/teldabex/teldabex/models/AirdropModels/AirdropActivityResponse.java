/*
 * Wraps the airdrop activity reply in an envelope of data, message, success flag and error
 * strings, each bound by Gson to its annotated JSON key. When a key is absent, success reads false
 * and data, message and errors stay null.
 */
package com.teldabex.teldabex.models.AirdropModels;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AirdropActivityResponse {

    @SerializedName("data")
    private AirdropActivityData airdropActivityData;

    @SerializedName("message")
    private String message;

    @SerializedName("success")
    private boolean success;

    @SerializedName("errors")
    private List<String> errors;


    public AirdropActivityData getData(){
        return airdropActivityData;
    }

    public List<String> getErrors(){
        return errors;
    }

    public String getMessage(){
        return message;
    }

    public boolean isSuccess(){
        return success;
    }



}
