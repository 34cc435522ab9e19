/*
 * Lets the user pick a bank, enter an account number and holder name, confirm the details in a
 * dialog and then create the bank account through BankAccountApi. Banks come first from the
 * AppPreferences cache and are then replaced by a network fetch through BankApi. Two confirmation
 * paths exist: verifyAccountName asks the server for the holder name, while verifyBankAccountName
 * uses the typed name. Both end in saveAccount, which reads the dropdown's selected bank and
 * closes the screen with RESULT_OK on success.
 */
package com.teldabex.teldabex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.Bank;
import com.teldabex.teldabex.models.BankAccount;
import com.teldabex.teldabex.views.DropdownSelector;

import app.adapters.BankSelectorAdapter;
import app.base.BaseActivity;
import app.callback.BankAccountCallback;
import app.dialog.ConfirmDialog;
import app.dialog.ListDropdownDialog;
import app.network.BankAccountApi;
import app.network.BankApi;
import app.util.AppPreferences;
import app.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class BankAccountActivity extends BaseActivity {

    /**
     * Holds the current bank choice; onBankSelected writes it, and verifyAccountName and
     * saveAccount read it and treat null as nothing chosen.
     */
    private DropdownSelector<Bank> bankSelector;
    private EditText accountNoInput;
    /**
     * Backing list for the bank dropdown dialog, filled from the cache first and later replaced by
     * the network result.
     */
    private BankSelectorAdapter bankAdapter;
    private BankAccountApi accountViewModel;
    private AppPreferences bankRepository;
    private BankApi accountNameVerifier;
    private ConfirmDialog verifyDialog;
    private EditText accountNameInput;
    private ConstraintLayout progressLayout;

    /**
     * Shows cached banks at once and shows the progress overlay only when the cache is empty, so a
     * user with cached banks can pick while the refresh runs.
     */
    private void loadBanks() {
        List<Bank> banks = bankRepository.getBanks();
        bankAdapter.addItems(banks);

        if (banks.isEmpty()) {
            showProgress();
        }
        accountNameVerifier.fetchBanks(new BankAccountCallback<List<Bank>>() {
            @Override
            public void onError(String error) {
                // On failure the cached entries stay in the adapter, so the dropdown still works
                // offline.
                ViewUtil.showShortToast(BankAccountActivity.this, error);
                hideProgress();
            }
            @Override
            public void onSuccess(List<Bank> response) {
                // Clearing before adding replaces the cached list rather than appending, which
                // would otherwise list every bank twice.
                bankAdapter.clearItems();
                bankAdapter.addItems(response);
                hideProgress();
            }
        });
    }

    /**
     * The clicked view is not used; the dialog is dismissed before the save so it does not stay on
     * top of the progress overlay.
     */
    private void onAccountConfirmed(String accountNo, String accountName, View v) {
        verifyDialog.dismiss();
        saveAccount(accountNo, accountName);
    }

    /**
     * Progress is shown before the bank check, so the null branch must hide it again. On success
     * RESULT_OK is set before finish so the caller can tell a save happened; on error the screen
     * stays open for another try.
     */
    private void saveAccount(String accountNo, String accountName) {
        showProgress();
        Bank bank = bankSelector.getSelectedItem();
        if (bank == null) {
            hideProgress();
            ViewUtil.showShortToast(this, "Please select a bank.");
            return;
        }
        // Argument order is bank id, bank name, holder name, account number.
        BankAccount bankAccount = new BankAccount(
                bank.getId(), bank.getName(), accountName, accountNo);

        accountViewModel.createBankAccount(bankAccount, new BankAccountCallback<BankAccount>() {
            @Override
            public void onError(String error) {
                hideProgress();
                ViewUtil.showShortToast(BankAccountActivity.this, error);
            }
            @Override
            public void onSuccess(BankAccount response) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bank_account);
        setSupportActionBar(findViewById(R.id.toolbar));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Bank Details");
        }

        accountViewModel = BankAccountApi.getInstance(this);
        accountNameVerifier = BankApi.getInstance(this);
        bankRepository = AppPreferences.getInstance(this);

        progressLayout = findViewById(R.id.progressLayout);
        verifyDialog = new ConfirmDialog(this);
        bankSelector = findViewById(R.id.bank_selector);
        accountNoInput = findViewById(R.id.account_no);
        accountNameInput = findViewById(R.id.account_name);

        // The adapter starts empty and is shared with the dropdown dialog, so the later addItems
        // calls in loadBanks show up there.
        bankAdapter = new BankSelectorAdapter(new ArrayList<>());
        bankSelector.setDropdownDialog(new ListDropdownDialog<>(
                this, "Select Bank", bankAdapter, this::onBankSelected));

        // Must run after bankRepository, accountNameVerifier and bankAdapter are assigned, since
        // loadBanks uses all three.
        loadBanks();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns silently when the number is empty or no bank is chosen. Otherwise it asks the server
     * for the holder name and builds the confirmation text, e.g. account 0123456789 with an empty
     * reply renders as bold "XXXX XXXX (0123456789)".
     */
    public void verifyAccountName(View view) {
        String accountNo = accountNoInput.getText().toString();
        Bank bank = bankSelector.getSelectedItem();

        if (TextUtils.isEmpty(accountNo) || bank == null) {
            return;
        }

        showProgress();

        accountNameVerifier.validateBankAccount(accountNo, bank.getId(),
                new BankAccountCallback<String>() {
                    @Override
                    public void onError(String error) {
                        hideProgress();
                        ViewUtil.showShortToast(getApplicationContext(), error);
                    }
                    @Override
                    public void onSuccess(String response) {
                        String name = TextUtils.isEmpty(response) ? "XXXX XXXX" : response;
                        String message = String.format("You made a request to save the following account. <b>%s (%s)</b>. Please, confirm.", name, accountNo);
                        verifyDialog.setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));

                        // The listener is set again on every call so it captures this call's
                        // account number and reply.
                        verifyDialog.setContinueClickListener(v -> {
                            verifyDialog.dismiss();
                            saveAccount(accountNo, response);
                        });
                        verifyDialog.show();
                        hideProgress();
                    }
                });
    }

    /**
     * Checks the typed holder name without any network call. Splitting on single spaces means
     * "Smith" gives one part and is rejected, "Smith " also gives one because trailing empty parts
     * are dropped, and "J Smith" gives two and passes.
     */
    public void verifyBankAccountName(View view) {

        String accountName = accountNameInput.getText().toString();
        String accountNo = accountNoInput.getText().toString();
        String[] names = accountName.split(" ");

        if (TextUtils.isEmpty(accountName)) {
            ViewUtil.showShortToast(this, "Please enter your name.");
            return;
        } else if (names.length <= 1) {
            ViewUtil.showShortToast(this, "Please enter your full name.");
            return;
        }

        String name = TextUtils.isEmpty(accountName) ? "XXXX XXXX" : accountName;
        String message = String.format("You made a request to save the following account. <b>%s (%s)</b>. Please, confirm.", name, accountNo);

        verifyDialog.setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        // The continue button goes through onAccountConfirmed, which dismisses the dialog and then
        // saves.
        verifyDialog.setContinueClickListener(v -> onAccountConfirmed(accountNo, accountName, v));
        verifyDialog.show();
        hideProgress();
    }


    private void onBankSelected(Bank bank) {
        bankSelector.setSelectedItem(bank);
    }

    private void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
    }
    private void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Back finishes without setting a result, so the caller gets the default cancelled result.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
