/*
 * Wraps a wallet balance held as a WC estimate and turns it into a display amount in USDT or WNT.
 * The constructor reads the last stored rate from AppPreferences once and fixes both the rate and
 * the currency label. Later setType or setWcEstimate calls change the amount, but they never
 * re-read the rate or relabel the currency. Instances pass between Android components as Parcels.
 */
package com.teldabex.teldabex.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.teldabex.app.R;
import com.teldabex.teldabex.App;

import app.util.AppPreferences;
import app.util.NumberUtil;

import java.text.DecimalFormat;

import app.model.WalletType;

public class Balance implements Parcelable {
    /**
     * Groups thousands and keeps at most four fraction digits, so 1234.56789 formats as 1,234.5679
     * under an English locale.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("#,###.####");
    private double wcEstimate;
    private WalletType type;
    private final double rate;
    private final String currency;

    public Balance(Context context, double wcEstimate, WalletType type){
        AppPreferences appPrefs = AppPreferences.getInstance(context);
        this.wcEstimate = wcEstimate;
        this.type = type;
        this.rate = appPrefs.getLastRate() ;
        // Any type other than WNT, including null, gets the USDT label.
        this.currency = type != WalletType.WNT ? "USDT" : "WNT";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(wcEstimate);
        parcel.writeDouble(rate);
        parcel.writeString(currency);
        // Stores the enum ordinal, so the Parcel constructor must read in this same write order.
        // Reordering the WalletType constants breaks parcels that were already written.
        parcel.writeInt(type.ordinal());
    }

    protected Balance(Parcel in) {
        wcEstimate = in.readDouble();
        rate = in.readDouble();
        currency = in.readString();
        type = WalletType.values()[in.readInt()];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Balance> CREATOR = new Creator<Balance>() {
        @Override
        public Balance createFromParcel(Parcel in) {
            return new Balance(in);
        }

        @Override
        public Balance[] newArray(int size) {
            return new Balance[size];
        }
    };

    public double getAmount(){
        // Only non-WNT balances are converted: a wcEstimate of 10 with a rate of 0.5 gives 5.0. A
        // WNT balance returns the estimate unchanged.
        return type != WalletType.WNT ? (wcEstimate * rate) : wcEstimate;
    }

    @SuppressLint("DefaultLocale")
    public String getFormattedAmount(){
        return String.format("%s %s", decimalFormat.format(NumberUtil.floorToDecimals(getAmount(), 2)), currency);
    }

    @SuppressLint("DefaultLocale")
    public String getFormattedType(){
        return String.format(App.getAppContext().getString(R.string.currency_balance), currency);
    }

    @SuppressLint("DefaultLocale")
    public String getFormattedWCEstimate(){
        // Shows the raw estimate rather than the converted amount, and always adds the WC suffix.
        return String.format("%s %s", decimalFormat.format(getWcEstimate()), "WC");
    }

    public double getRate() {
        return rate;
    }

    public WalletType getType() {
        return type;
    }

    public double getWcEstimate() {
        return wcEstimate;
    }

    public Balance setType(WalletType type) {
        this.type = type;
        return this;
    }

    public Balance setWcEstimate(double wcEstimate) {
        this.wcEstimate = wcEstimate;
        return this;
    }
}
