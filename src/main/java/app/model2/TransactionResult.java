/*
 * Outcome of a transaction, not changed after construction. It is created either as a success with
 * hash, recipient, amount and result code, or as a bare outcome with a success flag and an
 * exception.
 */
package app.model2;

import java.math.BigDecimal;

public class TransactionResult {

    private String hash;
    private String recipient;
    private BigDecimal amount;
    private boolean success;
    private int resultCode;
    private Exception exception;

    /**
     * Always marks success, and exception stays null.
     */
    public TransactionResult(String hash, String recipient, BigDecimal amount, int resultCode) {
        this.hash = hash;
        this.recipient = recipient;
        this.amount = amount;
        this.success = true;
        this.resultCode = resultCode;
    }

    /**
     * Sets resultCode to 0 and leaves recipient and amount null, so results built here carry only
     * hash, the success flag and exception.
     */
    public TransactionResult(String hash, boolean success, Exception exception) {
        this.resultCode = 0;
        this.hash = hash;
        this.recipient = null;
        this.amount = null;
        this.success = success;
        this.exception = exception;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Exception getException() {
        return exception;
    }

    public String getHash() {
        return hash;
    }

    public String getRecipient() {
        return recipient;
    }

    public int getResultCode() {
        return resultCode;
    }

    public boolean isSuccess() {
        return success;
    }
}
