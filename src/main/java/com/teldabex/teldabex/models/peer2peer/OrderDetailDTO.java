package com.teldabex.teldabex.models.peer2peer;

import bb.c_2;

/**
 * Request body that pairs an email address with an order reference. Both are set once in the
 * constructor.
 */
public class OrderDetailDTO {
    @c_2("emailAddress")
    private String emailAddress;

    @c_2("orderReference")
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
