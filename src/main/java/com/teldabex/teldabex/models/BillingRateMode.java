/*
 * Describes a billing rate choice (a title, a description and a SelectionMode) and can be passed
 * between Android components as a Parcel. getBillingRateModes builds the fixed set of choices from
 * string resources, and getRateTypeIcon maps the mode to a drawable.
 */
package com.teldabex.teldabex.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.teldabex.app.R;

import java.util.ArrayList;

import app.model.SelectionMode;

public class BillingRateMode implements Parcelable {

    private final String title;
    private final String description;
    private final SelectionMode type;

    public BillingRateMode(String title, String description, SelectionMode type) {
        this.title = title;
        this.description = description;
        this.type = type;
    }

    /**
     * Returns a new list on each call with exactly two entries in a fixed order: the default mode
     * first and the specific mode second. Any selection made by index depends on that order.
     */
    public static ArrayList<BillingRateMode> getBillingRateModes(Context context){

        ArrayList<BillingRateMode> billingRateModes = new ArrayList<>();

        billingRateModes.add(new BillingRateMode(
                context.getString(R.string.default_rate_title),
                context.getString(R.string.default_rate_desc),
                SelectionMode.defaultMode
        ));

        billingRateModes.add(new BillingRateMode(
                context.getString(R.string.specific_rate_title),
                context.getString(R.string.specific_rate_desc),
                SelectionMode.specificMode
        ));

        return billingRateModes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(description);
        // The enum is written as a Serializable and cast back when read. The three reads in the
        // Parcel constructor must follow this write order.
        parcel.writeSerializable(type);
    }

    protected BillingRateMode(Parcel in) {
        title = in.readString();
        description = in.readString();
        type = (SelectionMode) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BillingRateMode> CREATOR = new Creator<BillingRateMode>() {
        @Override
        public BillingRateMode createFromParcel(Parcel in) {
            return new BillingRateMode(in);
        }

        @Override
        public BillingRateMode[] newArray(int size) {
            return new BillingRateMode[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public int getRateTypeIcon(){
        // Anything other than defaultMode, including a null type, gets the specific-rate icon.
        return type == SelectionMode.defaultMode ?
                R.drawable.ic_default_billing_rate :
                R.drawable.ic_specific_billing_rate;
    }

    public String getTitle() {
        return title;
    }

    public SelectionMode getType() {
        return type;
    }
}
