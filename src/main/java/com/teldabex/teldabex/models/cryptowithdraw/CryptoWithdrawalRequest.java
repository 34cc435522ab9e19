/*
 * Carries the fields of a crypto withdrawal: destination wallet, currency, PIN, one-time code,
 * amount and network chain. Gson writes them under the JSON keys in the annotations, and
 * Parcelable lets the object move between Android components. writeToParcel flattens the fields,
 * and the Parcel constructor, reached through CREATOR, reads them back in the same order. An
 * instance can be built whole through the six-argument constructor, or built empty and filled
 * through the setters.
 */
package com.teldabex.teldabex.models.cryptowithdraw;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CryptoWithdrawalRequest implements Parcelable {

    public CryptoWithdrawalRequest() {
    }

    /**
     * Android finds this public static field by the name CREATOR and uses it to rebuild single
     * instances and arrays from a Parcel.
     */
    public static final Creator<CryptoWithdrawalRequest> CREATOR = new Creator<CryptoWithdrawalRequest>() {
        @Override
        public CryptoWithdrawalRequest createFromParcel(Parcel in) {
            return new CryptoWithdrawalRequest(in);
        }

        @Override
        public CryptoWithdrawalRequest[] newArray(int size) {
            return new CryptoWithdrawalRequest[size];
        }
    };

    @SerializedName("walletAddress")
    private String walletAddress;

    @SerializedName("currency")
    private String currency;

    @SerializedName("pin")
    private String pin;

    @SerializedName("otp")
    private String otp;

    @SerializedName("amount")
    private double amount;

    @SerializedName("networkChain")
    private String networkChain;

    public CryptoWithdrawalRequest(String walletAddress, String currency, String pin, String otp, double amount, String networkChain) {
        this.walletAddress = walletAddress;
        this.currency = currency;
        this.pin = pin;
        this.otp = otp;
        this.amount = amount;
        this.networkChain = networkChain;
    }

    /**
     * Reads must follow writeToParcel's order exactly: wallet, currency, pin, otp, amount, chain.
     * Swapping two string reads would silently exchange their values, and moving the double would
     * misread the parcel's bytes.
     */
    protected CryptoWithdrawalRequest(Parcel in) {
        walletAddress = in.readString();
        currency = in.readString();
        pin = in.readString();
        otp = in.readString();
        amount = in.readDouble();
        networkChain = in.readString();
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getNetworkChain() {
        return networkChain;
    }

    public String getOtp() {
        return otp;
    }

    public String getPin() {
        return pin;
    }

    public String getWalletAddress() {
        return walletAddress;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(walletAddress);
        parcel.writeString(currency);
        parcel.writeString(pin);
        parcel.writeString(otp);
        parcel.writeDouble(amount);
        parcel.writeString(networkChain);
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setNetworkChain(String networkChain) {
        this.networkChain = networkChain;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
    }
}
