/*
 * Describes a currency that can be chosen for payment or swap: its display name, code, remote SVG
 * and PNG icon URLs and a local drawable resource id. The static factories build fixed entries in
 * code. The Gson annotations map the fields to JSON keys whenever the type is serialized or
 * deserialized. Instances are Parcelable, written and read back field by field in the same order.
 */
package com.teldabex.teldabex.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.teldabex.app.R;

import java.util.ArrayList;

import app.model.WalletType;

/**
 * A currency option shown for payment or swap. The SerializedName keys differ from the field names:
 * title is "name" and currencyCode is "code".
 */
public class CryptoPaymentMode implements Parcelable {
    @SerializedName(value = "name")
    private final String title;
    @SerializedName(value = "code")
    private final String currencyCode;
    @SerializedName(value = "iconSvg")
    private final String imageUrlSvg;
    @SerializedName(value = "iconPng")
    private final String imageUrlPng;
    /**
     * The JSON key is imageSvgDrawable, but the value is an Android resource id integer, not SVG
     * data.
     */
    @SerializedName(value = "imageSvgDrawable")
    private final int imageDrawableId;


    public CryptoPaymentMode(String title, String currencyCode, String imageUrlSvg, String imageUrlPng, int imageDrawableId) {
        this.title = title;
        this.currencyCode = currencyCode;
        this.imageUrlSvg = imageUrlSvg;
        this.imageUrlPng = imageUrlPng;
        this.imageDrawableId = imageDrawableId;
    }

    /**
     * Builds a new list on each call holding a single Naira entry with code NGN. Its icon URLs are
     * empty, so only its local drawable supplies an icon.
     */
    public static ArrayList<CryptoPaymentMode> getCryptoModes() {

        ArrayList<CryptoPaymentMode> cryptoWallets = new ArrayList<CryptoPaymentMode>();
        cryptoWallets.add(
                new CryptoPaymentMode(
                        "Naira",
                        "NGN",
                        "",
                        "",
                        R.drawable.ic_naira_icon
                )
        );
        return cryptoWallets;
    }

    /**
     * Builds both the USDT and WNT entries but returns only one: WNT when walletType is
     * WalletType.WNT, and USDT for any other value, including null.
     */
    public static CryptoPaymentMode getDummyCryptoMode(WalletType walletType) {

        ArrayList<CryptoPaymentMode> cryptoWallets = new ArrayList<CryptoPaymentMode>();
        CryptoPaymentMode usdtMode = new CryptoPaymentMode(
                "Tether",
                "USDT",
                "https://res.cloudinary.com/sample-cloud/image/upload/v1636995473/example_media_assets/example_currencies/tether-usdt-logo_1.svg",
                "https://res.cloudinary.com/sample-cloud/image/upload/v1637063516/example_media_assets/example_currencies/binance-usd-usdt-logo-png.png",
                R.drawable.ic_usdt_logo
        );
        // Uses the same two icon URLs as the USDT entry; only the title, code and drawable differ.
        CryptoPaymentMode wntMode =  new CryptoPaymentMode(
                "Example Network Token",
                "WNT",
                "https://res.cloudinary.com/sample-cloud/image/upload/v1636995473/example_media_assets/example_currencies/tether-usdt-logo_1.svg",
                "https://res.cloudinary.com/sample-cloud/image/upload/v1637063516/example_media_assets/example_currencies/binance-usd-usdt-logo-png.png",
               R.drawable.ic_wnt_logo
        );

        return walletType == WalletType.WNT ? wntMode : usdtMode;
    }

    /**
     * Makes the same selection as getDummyCryptoMode, but each entry carries the _xxx variant of
     * its drawable. That drawable is the only difference between the two factories' results.
     */
    public static CryptoPaymentMode getDummySwapCryptoMode(WalletType walletType) {

        ArrayList<CryptoPaymentMode> cryptoWallets = new ArrayList<CryptoPaymentMode>();
        CryptoPaymentMode usdtMode = new CryptoPaymentMode(
                "Tether",
                "USDT",
                "https://res.cloudinary.com/sample-cloud/image/upload/v1636995473/example_media_assets/example_currencies/tether-usdt-logo_1.svg",
                "https://res.cloudinary.com/sample-cloud/image/upload/v1637063516/example_media_assets/example_currencies/binance-usd-usdt-logo-png.png",
                R.drawable.ic_usdt_logo_xxx
        );
        CryptoPaymentMode wntMode =  new CryptoPaymentMode(
                "Example Network Token",
                "WNT",
                "https://res.cloudinary.com/sample-cloud/image/upload/v1636995473/example_media_assets/example_currencies/tether-usdt-logo_1.svg",
                "https://res.cloudinary.com/sample-cloud/image/upload/v1637063516/example_media_assets/example_currencies/binance-usd-usdt-logo-png.png",
                R.drawable.ic_wnt_logo_xxx
        );

        return walletType == WalletType.WNT ? wntMode : usdtMode;
    }

    /**
     * The write order is title, code, SVG URL, PNG URL, then drawable id, and the Parcel
     * constructor reads in exactly this order. Changing one side without the other shifts every
     * later field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(currencyCode);
        parcel.writeString(imageUrlSvg);
        parcel.writeString(imageUrlPng);
        parcel.writeInt(imageDrawableId);
    }

    protected CryptoPaymentMode(Parcel in) {
        title = in.readString();
        currencyCode = in.readString();
        imageUrlSvg = in.readString();
        imageUrlPng = in.readString();
        imageDrawableId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CryptoPaymentMode> CREATOR = new Creator<CryptoPaymentMode>() {
        @Override
        public CryptoPaymentMode createFromParcel(Parcel in) {
            return new CryptoPaymentMode(in);
        }

        @Override
        public CryptoPaymentMode[] newArray(int size) {
            return new CryptoPaymentMode[size];
        }
    };

    public String getCurrencyCode(){
        return currencyCode;
    }

    public int getImageDrawableId() {
        return imageDrawableId;
    }

    public String getImageUrlPng() {
        return imageUrlPng;
    }

    public String getImageUrlSvg() {
        return imageUrlSvg;
    }

    public String getTitle() {
        return title;
    }
}
