/*
 * Builds the fixed lists of funding, withdrawal, coin and peer-to-peer choices that screens show,
 * each entry pairing a title, a description, a drawable resource id and a PaymentMethod. Each
 * static factory builds a new ArrayList on every call, so a caller can change the list it gets
 * without affecting later calls. Titles come either from hard-coded English text or from string
 * resources read through the given Context. An entry travels between components as a Parcelable,
 * which needs writeToParcel and the Parcel constructor to handle the four fields in the same
 * order.
 */
package com.teldabex.teldabex.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.teldabex.app.R;

import app.util.AppPreferences;

import app.model.PaymentMethod;
import app.model.WalletType;

import java.util.ArrayList;

public class PaymentMode implements Parcelable {
    /**
     * Drawable resource id taken from R.drawable, not a bitmap.
     */
    private final int icon;
    private final String title;
    private final String description;
    /**
     * The PaymentMethod this choice stands for; getType returns it and isCryptoFund switches on
     * it.
     */
    private final PaymentMethod type;

    public PaymentMode(String title, String description, int icon, PaymentMethod methodType) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.type = methodType;
    }

    /**
     * Returns the funding choices crypto then peer-to-peer, in that order; walletType and refCode
     * do not change the result.
     */
    public static ArrayList<PaymentMode> getModes(WalletType walletType, String refCode, Context context) {
        ArrayList<PaymentMode> paymentModes = new ArrayList<>();

        PaymentMode bank = new PaymentMode("Bank", "Pay into a bank account directly", R.drawable.ic_bank_rounded, PaymentMethod.BANK);
        PaymentMode card = new PaymentMode("Card Payment or MPesa", "Instantly fund your wallet with with any Visa or Master Card", R.drawable.ic_bank_rounded, PaymentMethod.CARD);
        PaymentMode crypto = new PaymentMode("Crypto", "Obtain a desired crypto currency address and make payment", R.drawable.ic_crypto_withdraw_gold, PaymentMethod.CRYPTO);
        PaymentMode p2p = new PaymentMode("Peer to Peer", "Use Bank transfer and other methods to fund your wallet via peer to peer", R.drawable.ic_peer_to_peer, PaymentMethod.P2P);
        PaymentMode transferToUser = new PaymentMode("Transfer to User", "Send WNT to a Netwave User", R.drawable.ic_transfer, PaymentMethod.TRANSFER);

        AppPreferences.getInstance(context).getUser();

        paymentModes.add(crypto);
        paymentModes.add(p2p);

        return paymentModes;
    }

    /**
     * Offers the same two choices as getModes, crypto first, but titles and descriptions come from
     * string resources, so Android resolves them for the device's language.
     */
    public static ArrayList<PaymentMode> getModesNewFund(Context context) {
        ArrayList<PaymentMode> paymentModes = new ArrayList<>();

        PaymentMode crypto = new PaymentMode(context.getString(R.string.crypto), context.getString(R.string.fund_wallet_with_crypto_desc), R.drawable.ic_crypto_withdraw_gold, PaymentMethod.CRYPTO);
        PaymentMode p2p = new PaymentMode(context.getString(R.string.peer_to_peer), context.getString(R.string.fund_with_peer_to_peer_desc), R.drawable.ic_peer_to_peer, PaymentMethod.P2P);

        paymentModes.add(crypto);
        paymentModes.add(p2p);
        return paymentModes;
    }

    /**
     * Insertion order gives the list positions: index 0 is crypto, 1 is peer-to-peer and 2 is
     * transfer to user.
     */
    public static ArrayList<PaymentMode> getModesNewWithdrawal(Context context) {
        ArrayList<PaymentMode> paymentModes = new ArrayList<>();

        PaymentMode crypto = new PaymentMode(context.getString(R.string.crypto), context.getString(R.string.withdraw_with_crypto), R.drawable.ic_crypto_withdraw_gold, PaymentMethod.CRYPTO);
        PaymentMode p2p = new PaymentMode(context.getString(R.string.peer_to_peer), context.getString(R.string.withdraw_with_xend_bridge), R.drawable.ic_peer_to_peer, PaymentMethod.P2P);
        PaymentMode transferToUser = new PaymentMode(context.getString(R.string.transfer_to_user), context.getString(R.string.transfer_to_user_desc), R.drawable.ic_transfer, PaymentMethod.TRANSFER);

        paymentModes.add(crypto);
        paymentModes.add(p2p);
        paymentModes.add(transferToUser);
        return paymentModes;
    }

    /**
     * The coins a wallet can be funded with; the description is the coin's code, which the
     * deposit-address request sends. The arguments are not read.
     */
    public static ArrayList<PaymentMode> getCryptoModes(WalletType walletType, String country) {
        ArrayList<PaymentMode> paymentModes = new ArrayList<>();

        paymentModes.add(new PaymentMode("Tether (USDT)", "USDT", R.drawable.ic_usdt_logo, PaymentMethod.USDT));
        paymentModes.add(new PaymentMode("Binance USD (BUSD)", "BUSD", R.drawable.ic_crypto_withdraw_gold, PaymentMethod.BUSD));
        return paymentModes;
    }

    /**
     * Returns one Naira entry whose description repeats its title; neither argument is read.
     */
    public static ArrayList<PaymentMode> getP2PModes(WalletType walletType, String refCode) {
        ArrayList<PaymentMode> paymentModes = new ArrayList<>();

        PaymentMode naira = new PaymentMode("Naira", "Naira", R.drawable.ic_usdt_logo, PaymentMethod.NAIRA);

        paymentModes.add(naira);
        return paymentModes;
    }

    /**
     * Crypto is always offered and peer-to-peer is added only for a WNT wallet, so a Personal
     * wallet gets a one-item list and a WNT wallet gets crypto then peer-to-peer.
     */
    public static ArrayList<PaymentMode> getWithdrawalModes(Context context, WalletType walletType) {
        AppPreferences.getInstance(context).getUser();
        ArrayList<PaymentMode> paymentModes = new ArrayList<>();

        PaymentMode bank = new PaymentMode("Bank", "Withdraw into a back account directly", R.drawable.ic_bank_rounded, PaymentMethod.BANK);
        PaymentMode crypto = new PaymentMode("Crypto", "Withdraw to desired crypto currency address", R.drawable.ic_crypto_withdraw_gold, PaymentMethod.CRYPTO);
        PaymentMode p2p = new PaymentMode("Peer to Peer", "Use Bank transfer and other methods to fund your wallet via peer to peer", R.drawable.ic_peer_to_peer, PaymentMethod.P2P);

        paymentModes.add(crypto);

        // Enum constants are singletons, so == is enough here; a null walletType simply fails the
        // test.
        if (walletType == WalletType.WNT) {

            paymentModes.add(p2p);
        }

        return paymentModes;
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no content flags are reported.
        return 0;
    }


    public String getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public PaymentMethod getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This sequence is the wire format: the Parcel constructor reads icon, title, description
        // and type in exactly this order, and reordering only one side mixes up the values.
        out.writeInt(this.icon);
        out.writeString(this.title);
        out.writeString(this.description);
        out.writeSerializable(this.type);
    }

    /**
     * Android finds this field by name to rebuild instances, so it has to stay public, static and
     * named CREATOR.
     */
    public static final Creator<PaymentMode> CREATOR = new Creator<PaymentMode>() {
        public PaymentMode createFromParcel(Parcel in) {
            return new PaymentMode(in);
        }

        public PaymentMode[] newArray(int size) {
            return new PaymentMode[size];
        }
    };

    protected PaymentMode(Parcel in) {
        this.icon = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.type = (PaymentMethod) in.readSerializable();
    }

    /**
     * True when description is neither null nor empty, so a null string read back from a Parcel
     * counts as no description.
     */
    public boolean hasDescription() {
        return !TextUtils.isEmpty(description);
    }

    /**
     * Groups the generic CRYPTO choice with the specific coin methods; for example the USDT and
     * BUSD entries from getCryptoModes return true, while P2P, NAIRA, BANK and TRANSFER fall
     * through to false. type must be non-null, since switching on a null enum throws
     * NullPointerException.
     */
    public boolean isCryptoFund() {
        switch (type) {
            case ETHEREUM:
            case CRYPTO:
            case BINANCE:
            case BUSD:
            case USDT:
            case BITCOIN:
                return true;
        }

        return false;
    }

    @Override
    public String toString() {
        // Returning only the title lets views that render items through toString, such as
        // ArrayAdapter, show the choice's name.
        return title;
    }
}
