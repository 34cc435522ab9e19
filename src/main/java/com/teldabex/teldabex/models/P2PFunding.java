/*
 * Carries the amounts and currencies of a peer-to-peer funding step across Android Parcels. The
 * amounts are kept as strings, so their text is passed on as given, without rounding or parsing.
 */
package com.teldabex.teldabex.models;

import android.os.Parcel;
import android.os.Parcelable;

public class P2PFunding implements Parcelable {
    private String amountToFund;
    private String amountToReceive;
    private String payInCurrency;
    private String receiveInCurrency;


    public P2PFunding(String amountToFund, String amountToReceive, String payInCurrency, String receiveInCurrency) {
        this.amountToFund = amountToFund;
        this.amountToReceive = amountToReceive;
        this.payInCurrency = payInCurrency;
        this.receiveInCurrency = receiveInCurrency;
    }

    /**
     * Rebuilds an instance through the protected Parcel constructor, and builds arrays of the
     * requested size.
     */
    public static final Creator<P2PFunding> CREATOR = new Creator<P2PFunding>() {
        @Override
        public P2PFunding createFromParcel(Parcel parcel) {
            return new P2PFunding(parcel);
        }

        @Override
        public P2PFunding[] newArray(int size) {
            return new P2PFunding[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fund amount, the receive amount, the pay currency and then the receive
        // currency; the Parcel constructor reads them in the same order, so the two must change
        // together.
        dest.writeString(amountToFund);
        dest.writeString(amountToReceive);
        dest.writeString(payInCurrency);
        dest.writeString(receiveInCurrency);
    }

    protected P2PFunding(Parcel in) {
        this.amountToFund = in.readString();
        this.amountToReceive = in.readString();
        this.payInCurrency = in.readString();
        this.receiveInCurrency = in.readString();
    }

    public String getAmountToFund() {
        return amountToFund;
    }

    public String getAmountToReceive() {
        return amountToReceive;
    }

    public String getPayInCurrency() {
        return payInCurrency;
    }

    public String getReceiveInCurrency() {
        return receiveInCurrency;
    }

    /**
     * Only the amounts have setters; both currencies stay as they were built.
     */
    public void setAmountToFund(String amountToFund) {
        this.amountToFund = amountToFund;
    }

    public void setAmountToReceive(String amountToReceive) {
        this.amountToReceive = amountToReceive;
    }
}
