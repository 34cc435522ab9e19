/*
 * Payment details shared by ConsumerDepositMethod and ConsumerReceiptMethod. They hold bank fields
 * (account name, account number, bank name) and wallet fields (currency, network, wallet address)
 * as plain strings. Gson sets only the keys present in the JSON, so any getter may return null and
 * callers must check the ones they show.
 */
package com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails;

import com.google.gson.annotations.SerializedName;

public class PaymentData {

    @SerializedName("accountName")
    private String accountName;
    /**
     * Kept as text, so leading zeros in a quoted value are preserved.
     */
    @SerializedName("accountNumber")
    private String accountNumber;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("currency")
    private String currency;
    @SerializedName("network")
    private String network;
    @SerializedName("walletAddress")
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
