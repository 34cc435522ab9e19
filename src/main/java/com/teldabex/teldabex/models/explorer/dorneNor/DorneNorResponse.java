package com.teldabex.teldabex.models.explorer.dorneNor;

import bb.c_2;

import java.util.List;

/**
 * Wrapper around one DorneNor page. Here the errors are typed as Strings, not Objects.
 */
public class DorneNorResponse {

    @c_2("data")
    private DorneNor dorneNorData;

    @c_2("errors")
    private List<String> errors;

    @c_2("message")
    private String message;

    @c_2("success")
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
