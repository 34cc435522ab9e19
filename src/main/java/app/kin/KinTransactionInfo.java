/*
 * Presents a core transaction notification through the app's TransactionInfo and forwards amount,
 * recipient and hash to the wrapped CoreTransactionInfo.
 */
package app.kin;

import java.math.BigDecimal;

import app.api.PaymentInfo;
import app.api.TransactionInfo;
import app.core.CoreTransaction;
import app.core.CoreTransactionInfo;

public class KinTransactionInfo implements TransactionInfo {

    private final CoreTransactionInfo delegate;

    KinTransactionInfo(CoreTransactionInfo delegate) {
        this.delegate = delegate;
    }

    /**
     * Builds a new KinPaymentInfo on each call from the underlying transaction, so callers see
     * only its hash.
     */
    @Override
    public PaymentInfo getPaymentInfo() {
        CoreTransaction transaction = delegate.getTransaction();
        return new KinPaymentInfo(transaction);
    }

    @Override
    public BigDecimal getAmount() {
        return delegate.getAmount();
    }

    @Override
    public String getRecipient() {
        return delegate.getRecipient();
    }

    @Override
    public String getHash() {
        return delegate.getHash();
    }
}
