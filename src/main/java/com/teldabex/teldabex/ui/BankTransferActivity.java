/*
 * Shows the bank account the user pays into to add funds, for the wallet type passed in the "type"
 * intent extra. Account details are cached in AppPreferences per wallet type.
 * loadAccountDetails(true) asks AccountRepository for fresh data with this activity as callback.
 * onSuccess writes the result into the cache for the matching type and calls
 * loadAccountDetails(false), which fills the views from the cache, while onError hides the spinner
 * and shows the message. The copy action puts the last loaded account number on the clipboard.
 */
package com.teldabex.teldabex.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.BankAccount;

import app.model.WalletType;

import app.callback.BankAccountCallback;

import ra.AccountRepository;

import utils.Messages;
import app.util.AppPreferences;

public class BankTransferActivity
        extends AppCompatActivity
        implements BankAccountCallback<BankAccount> {

    private AccountRepository accountRepository;

    private FrameLayout progressLayout;
    /**
     * Personal selects the personal cache keys; any other value, null included, selects the
     * business keys.
     */
    private WalletType accountType;
    /**
     * Re-read from the cache on every loadAccountDetails call; copyNumber copies whatever value is
     * here.
     */
    private String accountNumber;
    private ImageView bankLogoView;

    private AppPreferences prefs;
    private ClipboardManager clipboardManager;

    private TextView accountNumberView;
    private TextView bankNameView;
    private TextView accountNameView;

    /**
     * Both branches first read the four cached values. With true, the spinner is shown only if the
     * cached number, bank or name is null or empty, and then the server is asked. With false, the
     * cached values are shown.
     */
    private void loadAccountDetails(boolean loadFromServer) {
        accountNumber = accountType == WalletType.Personal ? prefs.getPersonalAccountNumber() : prefs.getBusinessAccountNumber();
        String bankName = accountType == WalletType.Personal ? prefs.getPersonalBankName() : prefs.getBusinessBankName();
        String accountName = accountType == WalletType.Personal ? prefs.getPersonalAccountName() : prefs.getBusinessAccountName();
        String bankLogoUrl = accountType == WalletType.Personal ? prefs.getPersonalBankLogoSvgUrl() : prefs.getBusinessBankLogoSvgUrl();

        if (loadFromServer) {
            if (TextUtils.isEmpty(accountNumber) || TextUtils.isEmpty(bankName) || TextUtils.isEmpty(accountName))
                setProgressVisible(true);

            // load details from server
            accountRepository.loadAccount(accountType, this);
        } else {
            // All four values must be non-null. If, say, only the logo URL is null, no view
            // changes and the spinner stays as it is.
            if (accountNumber != null && bankName != null && accountName != null && bankLogoUrl != null) {

                accountNumberView.setText(accountNumber);
                bankNameView.setText(bankName);
                accountNameView.setText(accountName);
                // SvgLoader loads the SVG at the cached URL into the logo ImageView.
                com.ahmadrosid.svgloader.SvgLoader.pluck().with(this).load(bankLogoUrl, bankLogoView);

                setProgressVisible(false);
            }
        }
    }

    @Override
    public void onSuccess(BankAccount account) {
        // Writes to the cache first, because loadAccountDetails(false) reads only from prefs and
        // never from the account object.
        if (accountType == WalletType.Personal) {
            prefs.setPersonalAccountNumber(account.getAccountNumber());
            prefs.setPersonalBankName(account.getBankName());
            prefs.setPersonalAccountName(account.getAccountName());
            prefs.setPersonalBankLogoSvgUrl(account.getSvgBankAccountLogoUrl());
            prefs.setPersonalBankLogoPngUrl(account.getPngBankAccountLogoUrl());
        } else {
            prefs.setBusinessAccountNumber(account.getAccountNumber());
            prefs.setBusinessBankName(account.getBankName());
            prefs.setBusinessAccountName(account.getAccountName());
            prefs.setBusinessBankLogoSvgUrl(account.getSvgBankAccountLogoUrl());
            prefs.setBusinessBankLogoPngUrl(account.getPngBankAccountLogoUrl());
        }

        // Redraws the screen from the values just cached.
        loadAccountDetails(false);
    }

    public void setProgressVisible(boolean isVisible) {
        progressLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onError(String errorMessage) {
        setProgressVisible(false);
        // Hides the spinner first, so a failed load does not leave it spinning.
        Messages.showMessage(this, errorMessage, false);
    }

    public void copyNumber(View view) {
        // getSystemService can return null; the copy and the toast are then skipped.
        if (clipboardManager != null) {
            // Copies the field as last set by loadAccountDetails, which may be null if nothing was
            // cached.
            ClipData clip = ClipData.newPlainText("Bank Account", accountNumber);
            clipboardManager.setPrimaryClip(clip);
            Messages.showToast(this, "Copied to clipboard");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_transfer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Add Fund");
        }

        // The extra is cast from Serializable; if it is missing, the value is null and the
        // business branch is used everywhere.
        accountType = (WalletType) getIntent().getSerializableExtra("type");
        accountRepository = AccountRepository.getInstance(this);

        bankNameView = findViewById(R.id.bank);
        accountNumberView = findViewById(R.id.account_no);
        accountNameView = findViewById(R.id.account_name);

        progressLayout = findViewById(R.id.progressLayout);
        bankLogoView = findViewById(R.id.bank_logo);

        prefs = AppPreferences.getInstance(this);
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        // Starts the server request; any cached details are not drawn here.
        loadAccountDetails(true);

        // Called after the request starts, so the spinner shows until onSuccess fills the views
        // with complete data or onError hides it.
        setProgressVisible(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
