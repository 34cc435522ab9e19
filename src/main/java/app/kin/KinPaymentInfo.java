/*
 * Keeps only the hash of a core transaction, read once at construction, as the app-facing payment
 * result.
 */
package app.kin;

import app.api.PaymentInfo;
import app.core.CoreTransaction;

public class KinPaymentInfo implements PaymentInfo {

    private final String transactionHash;

    public KinPaymentInfo(CoreTransaction transaction) {
        this.transactionHash = transaction.getHash();
    }

    @Override
    public String getTransactionHash() {
        return transactionHash;
    }
}
