package com.teldabex.teldabex.models.explorer.dorneNor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper around one DorneNor page. Here the errors are typed as Strings, not Objects.
 */
public class DorneNorResponse {

    @SerializedName("data")
    private DorneNor dorneNorData;

    @SerializedName("errors")
    private List<String> errors;

    @SerializedName("message")
    private String message;

    @SerializedName("success")
    private boolean success;

    public DorneNor getData() {
        return dorneNorData;
    }

    public List<String> getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
