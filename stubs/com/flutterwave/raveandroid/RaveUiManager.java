// Stand-in for the card checkout SDK's launcher (service not available): keeps the checkout settings and opens RavePayActivity for result 4199.
package com.flutterwave.raveandroid;

import android.app.Activity;
import android.content.Intent;

import com.flutterwave.raveandroid.rave_java_commons.SubAccount;

import java.util.List;

public class RaveUiManager {
    public static final int RAVE_REQUEST_CODE = 4199;

    private final Activity activity;
    private double amount;
    private String currency, email, fName, lName, publicKey, encryptionKey, txRef;
    private List<SubAccount> subAccounts;
    private boolean staging;

    public RaveUiManager(Activity activity) {
        this.activity = activity;
    }

    public RaveUiManager setAmount(double amount) { this.amount = amount; return this; }
    public RaveUiManager setCurrency(String currency) { this.currency = currency; return this; }
    public RaveUiManager setEmail(String email) { this.email = email; return this; }
    public RaveUiManager setfName(String fName) { this.fName = fName; return this; }
    public RaveUiManager setlName(String lName) { this.lName = lName; return this; }
    public RaveUiManager setPublicKey(String publicKey) { this.publicKey = publicKey; return this; }
    public RaveUiManager setEncryptionKey(String encryptionKey) { this.encryptionKey = encryptionKey; return this; }
    public RaveUiManager setSubAccounts(List<SubAccount> subAccounts) { this.subAccounts = subAccounts; return this; }
    public RaveUiManager setTxRef(String txRef) { this.txRef = txRef; return this; }
    /**
     * These options ignore their argument, while the SDK uses them to choose what its checkout
     * offers.
     */
    public RaveUiManager acceptAccountPayments(boolean accept) { return this; }
    public RaveUiManager acceptCardPayments(boolean accept) { return this; }
    public RaveUiManager acceptMpesaPayments(boolean accept) { return this; }
    public RaveUiManager acceptUssdPayments(boolean accept) { return this; }
    public RaveUiManager acceptBankTransferPayments(boolean accept) { return this; }
    public RaveUiManager acceptBarterPayments(boolean accept) { return this; }
    public RaveUiManager allowSaveCardFeature(boolean allow) { return this; }
    public RaveUiManager onStagingEnv(boolean staging) { this.staging = staging; return this; }

    /**
     * Passes only amount, currency, email and txRef; the keys, names and subaccounts stay unused
     * and no charge is made.
     */
    public void initialize() {
        Intent intent = new Intent(activity, RavePayActivity.class)
                .putExtra("amount", amount).putExtra("currency", currency).putExtra("email", email)
                .putExtra("txRef", txRef);
        activity.startActivityForResult(intent, RAVE_REQUEST_CODE);
    }
}
