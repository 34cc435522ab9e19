/*
 * Handles account creation, import, lookup and deletion over an AccountStore, and wraps each core
 * account it hands out in a KinAccount that carries the app id. Core exceptions are converted to
 * their kin.sdk.migration equivalents; create and delete failures are rebuilt from the cause
 * alone. The store and the environment wrapper are built once in the constructor from the same
 * CoreEnvironment.
 */
package app.kin;

import android.content.Context;

import app.api.Account;
import app.api.AccountManager;
import app.core.AccountStore;
import app.core.CoreAccount;
import app.core.CoreEnvironment;

import kin.sdk.migration.common.exception.CorruptedDataException;
import kin.sdk.migration.common.exception.CreateAccountException;
import kin.sdk.migration.common.exception.CryptoException;
import kin.sdk.migration.common.exception.DeleteAccountException;

public class KinAccountManager implements AccountManager {

    private final AccountStore accountStore;
    private final KinEnvironment environment;

    /**
     * Passed into every KinAccount this manager creates, so their outgoing memos carry it.
     */
    private final String appId;

    /**
     * The store is opened with the caller's context, the environment and storeKey.
     */
    public KinAccountManager(Context context, CoreEnvironment environment, String appId, String storeKey) {
        this.appId = appId;
        this.environment = new KinEnvironment(environment);
        this.accountStore = new AccountStore(context, environment, storeKey);
    }

    /**
     * Imports an exported account from jsonSource using passphrase; crypto and corrupted-data
     * errors keep their message and cause.
     */
    @Override
    public Account importAccount(String jsonSource, String passphrase) throws CorruptedDataException, CreateAccountException, CryptoException {
        try {
            return new KinAccount(appId, accountStore.importAccount(jsonSource, passphrase));
        } catch (kin.core.exception.CryptoException e) {
            throw new CryptoException(e.getMessage(), e.getCause());
        } catch (kin.core.exception.CreateAccountException e) {
            throw new CreateAccountException(e.getCause());
        } catch (kin.core.exception.CorruptedDataException e) {
            throw new CorruptedDataException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Deletes by index through the store; a core DeleteAccountException is rethrown, built only
     * from its cause.
     */
    @Override
    public void deleteAccount(int accountIndex) throws DeleteAccountException {
        try {
            accountStore.deleteAccount(accountIndex);
        } catch (kin.core.exception.DeleteAccountException e) {
            throw new DeleteAccountException(e.getCause());
        }
    }

    @Override
    public Account createAccount() throws CreateAccountException {
        try {
            return new KinAccount(appId, accountStore.createAccount());
        } catch (kin.core.exception.CreateAccountException e) {
            throw new CreateAccountException(e.getCause());
        }
    }

    /**
     * Returns null, rather than throwing, when the store has no account at accountIndex. Each call
     * builds a fresh KinAccount wrapper, and because equals compares ids, two wrappers of one
     * account are equal.
     */
    @Override
    public Account getAccount(int accountIndex) {
        final CoreAccount account = accountStore.getAccount(accountIndex);
        return account != null ? new KinAccount(appId, account) : null;
    }

    @Override
    public int getAccountCount() {
        return accountStore.getAccountCount();
    }

    @Override
    public boolean hasAccounts() {
        return accountStore.hasAccounts();
    }
}
