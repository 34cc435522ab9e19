/*
 * Adapts a core account to the app's Account interface and passes its operations to the wrapped
 * CoreAccount. Calls that can fail catch the core library's exceptions and rethrow the matching
 * kin.sdk.migration types, so callers see one exception family. Listener registrations wrap core
 * results in KinBalance or KinTransactionInfo before they reach the app callback. Each returns a
 * KinSubscription whose remove ends the core subscription. Outgoing payments get a memo built from
 * the app id, and equality and hashing both follow the account id.
 */
package app.kin;

import java.math.BigDecimal;
import java.util.concurrent.Callable;

import app.api.Account;
import app.api.Balance;
import app.api.Callback;
import app.api.Fee;
import app.api.PaymentInfo;
import app.api.Subscription;
import app.api.TransactionInfo;
import app.async.Task;
import app.core.CoreAccount;
import app.core.CoreBalance;
import app.core.CoreSubscription;
import app.core.CoreTransaction;
import app.core.CoreTransactionInfo;
import app.core.ResultListener;
import app.version.SdkVersion;

import kin.core.exception.AccountNotActivatedException;
import kin.core.exception.AccountNotFoundException;
import kin.core.exception.InsufficientKinException;
import kin.core.exception.TransactionFailedException;
import kin.sdk.migration.common.exception.CryptoException;
import kin.sdk.migration.common.exception.OperationFailedException;

public class KinAccount implements Account {

    /**
     * Wrapped core account that receives all signing, queries, payments and listener
     * registrations.
     */
    private final CoreAccount account;
    /**
     * App id placed into each memo that sendKin builds through buildMemo.
     */
    private final String appId;

    KinAccount(String appId, CoreAccount account) {
        this.appId = appId;
        this.account = account;
    }

    // Prefixes the trimmed memo with the app id
    private String buildMemo(String memoStr, String appId) {
        // A null memo is treated as empty, so the result still carries the full prefix; for appId
        // abc it becomes 1-abc-.
        if (memoStr == null) {
            memoStr = "";
        }
        // Only the memo is trimmed, not the app id; memo " hi " with appId abc yields 1-abc-hi.
        String str = "1-" + appId + "-" + memoStr.trim();
        return str;
    }

    /**
     * Signs through the core account and turns its CryptoException into the migration
     * CryptoException, keeping the message and cause.
     */
    @Override
    public String sign(String transactionData) throws CryptoException {
        try {
            return account.sign(transactionData);
        }
        catch (kin.core.exception.CryptoException e) {
            throw new CryptoException(e.getMessage(), e.getCause());
        }
    }


    /**
     * Deletes the core account. A missing account is rethrown as the migration
     * AccountNotFoundException, and any remaining core OperationFailedException keeps its message
     * and cause.
     */
    @Override
    public void delete() throws OperationFailedException {
        try {
            account.delete();
        }
        catch (AccountNotFoundException e) {
            throw new kin.sdk.migration.common.exception.AccountNotFoundException(e.a());
        }
        catch (kin.core.exception.OperationFailedException e) {
            throw new OperationFailedException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Two accounts are equal only when both have the same non-null account id, so distinct
     * instances with null ids never compare equal. The exact class check also rejects subclasses
     * and other Account implementations.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        KinAccount that = (KinAccount) o;

        if (getAccountId() == null || that.getAccountId() == null) {
            return false;
        }

        return getAccountId().equals(that.getAccountId());
    }

    /**
     * Registers with the core account's event source and passes each notification unchanged to
     * callback; remove on the returned KinSubscription unregisters it.
     */
    @Override
    public Subscription addAccountListener(final Callback<Void> callback) {
        CoreSubscription subscription = account.events().addAccountListener(new ResultListener<Void>() {
            @Override
            public void onResult(Void result) {
                callback.onResult(result);
            }
        });
        return new KinSubscription(subscription);
    }

    /**
     * Each CoreBalance pushed by the core events is wrapped in a new KinBalance before it reaches
     * callback.
     */
    @Override
    public Subscription addBalanceListener(final Callback<Balance> callback) {
        CoreSubscription subscription = account.events().addBalanceListener(new ResultListener<CoreBalance>() {
            @Override
            public void onResult(CoreBalance result) {
                callback.onResult(new KinBalance(result));
            }
        });
        return new KinSubscription(subscription);
    }

    /**
     * Each CoreTransactionInfo is wrapped in a KinTransactionInfo, so the callback reads amount,
     * recipient and hash through the app interface.
     */
    @Override
    public Subscription addTransactionListener(final Callback<TransactionInfo> callback) {
        CoreSubscription subscription = account.events().addTransactionListener(new ResultListener<CoreTransactionInfo>() {
            @Override
            public void onResult(CoreTransactionInfo result) {
                callback.onResult(new KinTransactionInfo(result));
            }
        });
        return new KinSubscription(subscription);
    }

    /**
     * Consistent with equals: accounts with an id hash by that id, and those without one fall back
     * to identity hashing, which fits such an instance being equal only to itself.
     */
    @Override
    public int hashCode() {
        return account.getAccountId() != null ? account.getAccountId().hashCode() : super.hashCode();
    }

    /**
     * Sends amount to publicAddress with the memo from buildMemo and returns only the resulting
     * transaction hash inside KinPaymentInfo. Not-found, not-activated, insufficient-balance and
     * transaction failures each map to their migration counterpart. Insufficient funds are
     * rethrown without any data from the core exception.
     */
    @Override
    public PaymentInfo sendKin(String publicAddress, BigDecimal amount, Fee fee, String memo) throws OperationFailedException {
        try {
            final CoreTransaction sentTransaction = account.sendKin(publicAddress, amount, buildMemo(memo, appId));

            return new KinPaymentInfo(sentTransaction);
        } catch (AccountNotFoundException e) {
            throw new kin.sdk.migration.common.exception.AccountNotFoundException(e.a());
        } catch (AccountNotActivatedException e) {
            throw new kin.sdk.migration.common.exception.AccountNotActivatedException(e.a());
        } catch (InsufficientKinException e) {
            throw new kin.sdk.migration.common.exception.InsufficientKinException();
        } catch (TransactionFailedException e) {
            throw new kin.sdk.migration.common.exception.TransactionFailedException(e.c(), e.b());
        } catch (kin.core.exception.OperationFailedException e) {
            throw new OperationFailedException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Reads the balance synchronously; getBalanceAsync calls this same method, so both share this
     * exception mapping.
     */
    public Balance getBalance() throws OperationFailedException {
        try {
            final CoreBalance balance = account.getBalance();
            return new KinBalance(balance);
        } catch (AccountNotFoundException e) {
            throw new kin.sdk.migration.common.exception.AccountNotFoundException(e.a());
        } catch (AccountNotActivatedException e) {
            throw new kin.sdk.migration.common.exception.AccountNotActivatedException(e.a());
        } catch (kin.core.exception.OperationFailedException e) {
            throw new OperationFailedException(e.getMessage(), e.getCause());
        }
    }


    /**
     * Asks the core account whether it is activated; failures map the same way as in getBalance.
     */
    public boolean isActivated() throws OperationFailedException {
        try {
            return account.isActivated();
        } catch (AccountNotFoundException e) {
            throw new kin.sdk.migration.common.exception.AccountNotFoundException(e.a());
        } catch (AccountNotActivatedException e) {
            throw new kin.sdk.migration.common.exception.AccountNotActivatedException(e.a());
        } catch (kin.core.exception.OperationFailedException e) {
            throw new OperationFailedException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Looks up a transaction by hash and exposes only that hash through KinPaymentInfo; a failed
     * transaction maps to the migration TransactionFailedException.
     */
    public PaymentInfo getTransaction(String transactionHash) throws OperationFailedException {
        try {
            final CoreTransaction transaction = account.getTransaction(transactionHash);
            return new KinPaymentInfo(transaction);
        } catch (AccountNotFoundException e) {
            throw new kin.sdk.migration.common.exception.AccountNotFoundException(e.a());
        } catch (AccountNotActivatedException e) {
            throw new kin.sdk.migration.common.exception.AccountNotActivatedException(e.a());
        } catch (TransactionFailedException e) {
            throw new kin.sdk.migration.common.exception.TransactionFailedException(e.c(), e.b());
        } catch (kin.core.exception.OperationFailedException e) {
            throw new OperationFailedException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Packages getBalance in a Callable for Task. The balance is read when the Task invokes that
     * Callable, so its exceptions come from that call rather than from this method.
     */
    @Override
    public Task<Balance> getBalanceAsync() {
        return new Task<>(new Callable<Balance>() {
            @Override
            public Balance call() throws OperationFailedException {
                return getBalance();
            }
        });
    }

    @Override
    public String getAccountId() {
        return account.getAccountId();
    }

    /**
     * Always reports OLD_KIN_SDK, whatever the wrapped account.
     */
    @Override
    public SdkVersion getVersion() {
        return SdkVersion.OLD_KIN_SDK;
    }
}
