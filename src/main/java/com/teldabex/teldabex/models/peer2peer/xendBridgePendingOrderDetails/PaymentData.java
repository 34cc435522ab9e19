package com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails;

import bb.c_2;

/**
 * Every field is a String and none is checked, so any of them may be null or empty when read.
 */
public class PaymentData {

    @c_2("accountName")
    private String accountName;
    /**
     * Kept as a String so leading zeros and long digit runs survive. Converting it to a number
     * would lose them.
     */
    @c_2("accountNumber")
    private String accountNumber;
    @c_2("bankName")
    private String bankName;
    @c_2("currency")
    private String currency;
    @c_2("network")
    private String network;
    @c_2("walletAddress")
    private String walletAddress;

    /**
     * @return The accountName
     */
    public String getAccountName() {
        return accountName;
    }

    /**
     * @return The accountNumber
     */
    public String getAccountNumber() {
        return accountNumber;
    }



    /**
     * @return The bankName
     */
    public String getBankName() {
        return bankName;
    }



    /**
     * @return The currency
     */
    public String getCurrency() {
        return currency;
    }



    /**
     * @return The network
     */
    public String getNetwork() {
        return network;
    }



    /**
     * @return The walletAddress
     */
    public String getWalletAddress() {
        return walletAddress;
    }


}
