package com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails;

import bb.c_2;

/**
 * Both numbers are plain Strings with no format check, and either may be null.
 */
public class ProviderContact  {

    @c_2("phoneNumber")
    private String phoneNumber;
    @c_2("whatsappNumber")
    private String whatsappNumber;

    /**
     * @return The phoneNumber
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }


    /**
     * @return The whatsappNumber
     */
    public String getWhatsappNumber() {
        return whatsappNumber;
    }

}
