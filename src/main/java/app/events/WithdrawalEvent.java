/*
 * Immutable record: each field is set once in the constructor and only read through getters, with
 * no validation of the account fields or the amount.
 */
package app.events;

import java.util.Date;

import app.model.WalletType;

/**
 * A bank withdrawal the user submitted: the wallet it left, the account it goes to and the amount.
 */
public class WithdrawalEvent {
    private final WalletType walletType;
    private final String accountNumber;
    private final String accountName;
    /**
     * A double, so an amount such as 0.1 is held as a binary approximation.
     */
    private final double amount;
    /**
     * The same Date instance the caller passed; mutating it afterwards alters this event's time
     * too.
     */
    private final Date date;

    public WithdrawalEvent(WalletType walletType, String accountNumber, String accountName, double amount, Date date) {
        this.walletType = walletType;
        this.accountNumber = accountNumber;
        this.accountName = accountName;
        this.amount = amount;
        this.date = date;
    }

    public WalletType getWalletType() {
        return walletType;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public double getAmount() {
        return amount;
    }

    public Date getDate() {
        return date;
    }
}
