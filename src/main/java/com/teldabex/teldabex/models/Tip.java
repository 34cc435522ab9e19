package com.teldabex.teldabex.models;

/**
 * A tip waiting in the local database to be sent to the server.
 */
public class Tip {
    private long id;
    private double amount;
    private String address;

    public Tip() {
    }

    public long getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public String getAddress() {
        return address;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
