package com.teldabex.teldabex.models;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * A bank from the banks list. Gson maps fields by their Java names, as in BankAccount.
 */
public class Bank {

    private int id;
    private String name;

    public static Bank fromJSON(JSONObject jsonObject) {
        return new Gson().fromJson(jsonObject.toString(), Bank.class);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The name, as shown by the bank dropdown.
     */
    public String toString() {
        return name;
    }
}
