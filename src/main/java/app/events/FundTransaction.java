/*
 * Immutable holder: the constructor sets each field once, without checks, and the getters only
 * return them.
 */
package app.events;

import java.util.Date;

import app.model.WalletType;

/** A wallet funding as the analytics events describe it: wallet, payment method, amount, time. */
public class FundTransaction {
    private final WalletType walletType;
    private final String method;
    private final double amount;
    /**
     * The caller's Date object is stored and returned as is, so changing it later also changes
     * this record's time.
     */
    private final Date date;

    public FundTransaction(WalletType walletType, String method, double amount, Date date) {
        this.walletType = walletType;
        this.method = method;
        this.amount = amount;
        this.date = date;
    }

    public WalletType getWalletType() {
        return walletType;
    }

    public String getMethod() {
        return method;
    }

    public double getAmount() {
        return amount;
    }

    public Date getDate() {
        return date;
    }
}
