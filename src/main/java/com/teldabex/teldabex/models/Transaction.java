/*
 * Models one wallet transaction that Gson fills from a JSON object, and turns its raw fields into
 * what screens show: a UTC date, a wallet category, a display currency and an amount. All
 * instances share one static list of two date patterns, which the no-argument constructor fills
 * the first time it runs; Gson calls that constructor, so getCreatedAt finds the patterns.
 * getCurrency and getRealAmount both read a realAmount above zero as the sign that the currency
 * field applies.
 */
package com.teldabex.teldabex.models;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import app.model.WalletCategory;

public class Transaction {
    private String id;

    private String category;

    private String transactionSubCategory;

    private double amount;
    private boolean isCredit;

    private String createdAt;

    private String currency;
     private double realAmount;

    private double transactionFee;

    private static List<SimpleDateFormat> dateFormats = new ArrayList<>();
    public Transaction() {
        // the shared formats are only registered once
        if (dateFormats.isEmpty()) {
            SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
            df2.setTimeZone(TimeZone.getTimeZone("UTC"));
            dateFormats.add(df2);

            df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            df2.setTimeZone(TimeZone.getTimeZone("UTC"));
            dateFormats.add(df2);
        }
    }

    public Date getCreatedAt() {
        // Tries the pattern with milliseconds first, then the one without; a value lacking a
        // fractional-seconds part fails the first and is parsed by the second. If neither matches,
        // null is returned.
        for (SimpleDateFormat dateFormat : dateFormats) {
            try {
                return dateFormat.parse(createdAt);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return null;
    }


    public WalletCategory getTransactionDetailType() {
        // Any category other than these three strings falls back to WalletTransfer.
        switch (category) {
            case "Crypto":
                return WalletCategory.Crypto;
            case "Swap":
                return WalletCategory.Swap;
            case "PeerToPeer":
                return WalletCategory.PeerToPeer;
        }
        return WalletCategory.WalletTransfer;
    }

    public static Transaction fromJSON(JSONObject rt) {
        return new Gson().fromJson(rt.toString(), Transaction.class);
    }

    public double getAmount() {
        return amount;
    }

    public String getCategory() {
        return category;
    }

    public String getCurrency() {
        // For example, realAmount 12.5 shows the stored currency, while realAmount 0 with amount 5
        // shows "WC".
        return realAmount > 0 ? currency : "WC";
    }

    public double getRealAmount() {
        // Written as !(realAmount > 0) so that zero, negatives and NaN all fall back to amount.
        return !(realAmount > 0) ? getAmount() : realAmount;
    }

    public String getTransactionSubCategory() {
        return TextUtils.isEmpty(transactionSubCategory) ? "N/A" : transactionSubCategory;
    }

    public boolean isConvertible() {
        // contains tests for a substring of "NGN,USD", so "NGN" and "USD" are not convertible
        // while the fallback "WC" is.
        return !"NGN,USD".contains(getCurrency());
    }

    public boolean isCredit() {
        return isCredit;
    }
}
