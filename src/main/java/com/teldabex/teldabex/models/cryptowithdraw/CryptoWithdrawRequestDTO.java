/*
 * Immutable request body: the constructor fixes the amount, pin, otp and wallet address, and Gson
 * writes them under the keys shown. The class offers no getters.
 */
package com.teldabex.teldabex.models.cryptowithdraw;

import com.google.gson.annotations.SerializedName;

/**
 * Body of withdrawal/crypto/currency/{currencyId}; the currency goes in the path. Keys as in
 * CryptoWithdrawalRequest.
 */
public class CryptoWithdrawRequestDTO {

    @SerializedName("amount")
    private final double amount;

    @SerializedName("pin")
    private final String pin;

    @SerializedName("otp")
    private final String otp;

    @SerializedName("walletAddress")
    private final String walletAddress;

    public CryptoWithdrawRequestDTO(double amount, String pin, String otp, String walletAddress) {
        this.amount = amount;
        this.pin = pin;
        this.otp = otp;
        this.walletAddress = walletAddress;
    }
}
