/*
 * Two phone strings for the provider, filled by Gson from phoneNumber and whatsappNumber and read
 * through OrderResponse.getProviderContact; either is null when absent.
 */
package com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails;

import com.google.gson.annotations.SerializedName;

public class ProviderContact  {

    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("whatsappNumber")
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
