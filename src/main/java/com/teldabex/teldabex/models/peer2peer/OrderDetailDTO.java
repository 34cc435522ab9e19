/*
 * Immutable pair of an email address and an order reference, built by the caller and serialized by
 * Gson under "emailAddress" and "orderReference". The constructor checks nothing, so null
 * arguments are stored as given.
 */
package com.teldabex.teldabex.models.peer2peer;

import com.google.gson.annotations.SerializedName;

public class OrderDetailDTO {
    @SerializedName("emailAddress")
    private String emailAddress;

    @SerializedName("orderReference")
    private String orderReference;

    public OrderDetailDTO(String emailAddress, String orderReference) {
        this.emailAddress = emailAddress;
        this.orderReference = orderReference;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getOrderReference() {
        return orderReference;
    }
}
