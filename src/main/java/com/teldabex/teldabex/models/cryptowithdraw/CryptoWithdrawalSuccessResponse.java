/*
 * Holds the result of a crypto withdrawal as returned in JSON: amount, fee, network, wallet
 * address, and creation and update times. Gson fills the fields by their annotated keys. The class
 * also implements Parcelable, writing and reading the six fields in one fixed order so the object
 * can pass between Android components. The two formatted getters turn the stored timestamps into
 * text through the private date helper, while the raw getters return the numbers unchanged.
 */
package com.teldabex.teldabex.models.cryptowithdraw;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CryptoWithdrawalSuccessResponse implements Parcelable {

    @SerializedName("amount")
    private double amount;

    @SerializedName("network")
    private String network;

    @SerializedName("walletAddress")
    private String walletAddress;

    @SerializedName("fee")
    private double fee;

    /**
     * Maps the JSON key createAt. The value is kept as a double and later read as epoch
     * milliseconds by the formatter.
     */
    @SerializedName("createAt")
    private double withdrawRequestCreationTime;

    @SerializedName("updateAt")
    private double withdrawRequestUpdatedTime;

    public CryptoWithdrawalSuccessResponse() {

    }

    /**
     * Amount and fee arrive as int and widen to double, so 250 is stored as 250.0. The timestamps
     * pass through unchanged.
     */
    public CryptoWithdrawalSuccessResponse(int amount, String network, String walletAddress, int fee, double withdrawRequestCreationTime, double withdrawRequestUpdatedTime) {
        this.amount = amount;
        this.network = network;
        this.walletAddress = walletAddress;
        this.fee = fee;
        this.withdrawRequestCreationTime = withdrawRequestCreationTime;
        this.withdrawRequestUpdatedTime = withdrawRequestUpdatedTime;
    }

    /**
     * Reads in the same order writeToParcel writes: amount, network, wallet, fee, created,
     * updated. A change to either side must be mirrored on the other.
     */
    protected CryptoWithdrawalSuccessResponse(Parcel in) {
        amount = in.readDouble();
        network = in.readString();
        walletAddress = in.readString();
        fee = in.readDouble();
        withdrawRequestCreationTime = in.readDouble();
        withdrawRequestUpdatedTime = in.readDouble();
    }

    /**
     * Treats the value as epoch milliseconds, and the cast drops any fraction: 1000.9 becomes 1000
     * ms. It formats with the device's default zone and locale. "HH" is the 24-hour field, so
     * 13:05 prints as 13:05.
     */
    private String getFormattedDate(double createdAtTimeStamp) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date((long) createdAtTimeStamp));
        // A new formatter is built on each call, so no SimpleDateFormat, a class that is not
        // thread-safe, is shared between callers. With a UTC default zone, a timestamp of 0
        // formats as 1970-01-01 00:00:00.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(calendar.getTime());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(amount);
        dest.writeString(network);
        dest.writeString(walletAddress);
        dest.writeDouble(fee);
        dest.writeDouble(withdrawRequestCreationTime);
        dest.writeDouble(withdrawRequestUpdatedTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CryptoWithdrawalSuccessResponse> CREATOR = new Creator<CryptoWithdrawalSuccessResponse>() {
        @Override
        public CryptoWithdrawalSuccessResponse createFromParcel(Parcel in) {
            return new CryptoWithdrawalSuccessResponse(in);
        }

        @Override
        public CryptoWithdrawalSuccessResponse[] newArray(int size) {
            return new CryptoWithdrawalSuccessResponse[size];
        }
    };

    public double getAmount() {
        return amount;
    }

    public double getFee() {
        return fee;
    }

    /**
     * Each call formats afresh, so a change to the device's zone or locale shows in the next
     * result.
     */
    public String getFormattedWithdrawRequestCreationTime() {
        return getFormattedDate(withdrawRequestCreationTime);
    }

    public String getFormattedWithdrawRequestUpdatedTime() {
        return getFormattedDate(withdrawRequestUpdatedTime);
    }

    public String getNetwork() {
        return network;
    }

    public String getWalletAddress() {
        return walletAddress;
    }

    public double getWithdrawRequestCreationTime() {
        return withdrawRequestCreationTime;
    }

    public double getWithdrawRequestUpdatedTime() {
        return withdrawRequestUpdatedTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
    }

    public void setWithdrawRequestCreationTime(double withdrawRequestCreationTime) {
        this.withdrawRequestCreationTime = withdrawRequestCreationTime;
    }

    public void setWithdrawRequestUpdatedTime(double withdrawRequestUpdatedTime) {
        this.withdrawRequestUpdatedTime = withdrawRequestUpdatedTime;
    }

}
