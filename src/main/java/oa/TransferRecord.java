/*
 * Carries the four values given to its constructor; the fields are final and only read through
 * getters, so a record's fields never point elsewhere after construction.
 */
package oa;

import java.util.Date;

import app.model.WalletType;

/** A transfer as the analytics events describe it: source wallet, recipient email, amount, time. */
public class TransferRecord {
    private final WalletType walletType;
    private final String email;
    private final double amount;
    private final Date date;

    public TransferRecord(WalletType walletType, String email, double amount, Date date) {
        this.walletType = walletType;
        this.email = email;
        this.amount = amount;
        this.date = date;
    }

    public WalletType getWalletType() {
        return walletType;
    }

    public String getEmail() {
        return email;
    }

    public double getAmount() {
        return amount;
    }

    public Date getDate() {
        return date;
    }
}
