/*
 * Describes a transfer choice in a list: a title and description read from string resources plus
 * an isExternal flag. Each factory builds a new list per call: a business account gets wallet
 * transfer then user transfer, and a personal account gets only user transfer. Every entry built
 * here has isExternal set to true.
 */
package com.teldabex.teldabex.models;

import android.content.Context;

import com.teldabex.app.R;

import java.util.ArrayList;

public class TransferMode {
    private final String title;
    private final String description;
    private final boolean isExternal;

    public TransferMode(String title, String description, boolean isExternal) {
        this.title = title;
        this.description = description;
        this.isExternal = isExternal;
    }

    public static ArrayList<TransferMode> getModesBusiness(Context context) {
        ArrayList<TransferMode> paymentModes = new ArrayList<>();
        paymentModes.add(new TransferMode(context.getString(R.string.transfer_to_wallet_title), context.getString(R.string.transfer_to_wallet_description), true));
        paymentModes.add(new TransferMode(context.getString(R.string.transfer_to_user_title), context.getString(R.string.transfer_to_user_description), true));
        return paymentModes;
    }

    public static ArrayList<TransferMode> getModesPersonal(Context context) {
        ArrayList<TransferMode> paymentModes = new ArrayList<>();
        paymentModes.add(new TransferMode(context.getString(R.string.transfer_to_user_title), context.getString(R.string.transfer_to_user_description), true));
        return paymentModes;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExternal() {
        return isExternal;
    }

    @Override
    public String toString() {
        // Prints all three fields for logging; unlike PaymentMode, a view that renders items with
        // toString would show this whole text rather than just the title.
        return "TransferMode{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", isExternal=" + isExternal +
                '}';
    }
}
