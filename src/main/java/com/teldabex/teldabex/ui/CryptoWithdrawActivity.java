/*
 * Runs a crypto withdrawal screen where an address typed, pasted or scanned from a QR code goes
 * into pinInput and an amount goes into passwordInput. Text watchers push both fields into
 * CryptoWithdrawViewModel, which recomputes the submit state. The continue button calls
 * refreshQuote; LiveData events from the ViewModel then drive a chain of dialogs. An error event
 * opens the confirm dialog, whose accept opens the auth dialog, and a close event opens the OTP
 * dialog, whose callback submits. Each dialog's callback is stored in the ViewModel by the bind
 * methods, and a withdraw-info event shows a success dialog that finishes the activity.
 */
package com.teldabex.teldabex.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.cryptowithdraw.CryptoWithdrawResponse;

import app.base.BaseActivity;
import app.databinding.CryptoWithdrawBinding;
import app.dialog.ConfirmWithdrawDialog;
import app.dialog.OtpDialog;
import app.dialog.WithdrawAuthDialog;
import app.events.ConsumableValue;
import app.model.Currency2;
import app.util.AppDialogs;
import app.util.StringUtil;
import app.util.ViewUtil;
import app.viewmodel2.CryptoWithdrawViewModel;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

public class CryptoWithdrawActivity extends BaseActivity {

    private CryptoWithdrawViewModel viewModel;
    private CryptoWithdrawBinding binding;

    private void onAddressChanged() {
        String address = binding.pinInput.getText().toString().trim();
        viewModel.updateSubmitState(address);
    }

    /**
     * A missing currencyId extra defaults to 0; the currency type is cast from a Serializable
     * extra.
     */
    private void readIntentExtras() {
        Currency2 currencyType = (Currency2) getIntent().getSerializableExtra("currency_type");
        int currencyId = getIntent().getIntExtra("currencyId", 0);
        viewModel.setCurrencyType(currencyType);
        viewModel.setAccountId(currencyId);
    }

    /**
     * Maps each ViewModel stream to its UI step: close to the OTP dialog, message to a toast,
     * error to the confirm dialog, withdraw info to the success dialog, and currencyText to the
     * network label.
     */
    private void observeViewModel() {
        viewModel.getClose().observe(this, this::showOtpDialog);
        viewModel.getMessage().observe(this, this::showMessage);
        viewModel.getError().observe(this, this::showConfirmWithdrawDialog);
        viewModel.getWithdrawInfo().observe(this, this::showWithdrawSuccess);
        viewModel.currencyText.observe(this, this::showNetwork);
    }

    private void showNetwork(String networkName) {
        TextView networkText = findViewById(R.id.supported_network);
        networkText.setText(networkName);
    }

    /**
     * Returning null only satisfies the value-returning callback type that the ViewModel stores;
     * the same holds for the other two dismiss handlers.
     */
    private Object onConfirmWithdrawDismissed(ConfirmWithdrawDialog dialog) {
        dialog.dismiss();
        showAuthDialogForWithdraw();
        return null;
    }

    private Object onOtpDismissed(OtpDialog dialog) {
        dialog.dismiss();
        viewModel.submitWithdraw();
        return null;
    }

    private Object onAuthDismissed(WithdrawAuthDialog dialog) {
        dialog.dismiss();
        viewModel.clearWithdraw();
        return null;
    }

    /**
     * A null from take() is skipped, so no empty toast appears.
     */
    private void showMessage(ConsumableValue<String> messageEvent) {
        String message = messageEvent.take();
        if (message != null) {
            ViewUtil.showShortToast(this, message);
        }
    }

    /**
     * Any earlier dialog under the same tag is removed in the same transaction, so at most one
     * auth dialog is shown at a time.
     */
    private void showAuthDialogForWithdraw() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        Fragment prev = getSupportFragmentManager().findFragmentByTag("AuthWithdrawDialog");
        if (prev != null) {
            ft.remove(prev);
        }

        WithdrawAuthDialog newFragment = WithdrawAuthDialog.newInstance();
        bindCallbacks(newFragment);
        newFragment.show(ft, "AuthWithdrawDialog");
    }

    private void showWithdrawSuccess(ConsumableValue<CryptoWithdrawResponse.CryptoWithdrawInfo> infoEvent) {
        CryptoWithdrawResponse.CryptoWithdrawInfo info = infoEvent.take();
        if (info != null) {
            AppDialogs.showCryptoWithdrawSuccess(this, info, this::closeOnSuccess);
        }
    }

    /**
     * The event's string is stored as the amount text before the confirm dialog opens, so the
     * dialog can read it from the ViewModel.
     */
    private void showConfirmWithdrawDialog(ConsumableValue<String> modelEvent) {
        String model = modelEvent.take();
        if (model != null) {
            viewModel.setAmountText(model);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            Fragment prev = getSupportFragmentManager().findFragmentByTag("confirmWithdrawDialog");
            if (prev != null) {
                ft.remove(prev);
            }

            ConfirmWithdrawDialog newFragment = ConfirmWithdrawDialog.newInstance();
            bindCloseListener(newFragment);
            newFragment.show(ft, "confirmWithdrawDialog");
        }
    }

    /**
     * The success flag is not read; every close event opens a fresh OTP dialog, replacing any
     * earlier one with the same tag.
     */
    private void showOtpDialog(boolean success) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("verifyWithdrawOtpDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        OtpDialog newFragment = OtpDialog.newInstance();
        bindActions(newFragment);
        newFragment.show(ft, "verifyWithdrawOtpDialog");
    }

    private void hideSoftKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void handleContinueButtonClick(View v) {
        this.viewModel.refreshQuote();
    }

    /**
     * Setting the text fires the amount watcher, which filters the value and updates the
     * ViewModel.
     */
    public void handleMaxButtonClicked(View v) {
        String maxAmount = this.viewModel.getBalanceText();
        this.binding.passwordInput.setText(maxAmount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that did not come from the scanner, which
        // are passed to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(getBaseContext(), R.string.cancelled, Toast.LENGTH_SHORT).show();
            } else {
                // Setting the scanned text fires the address watcher, so validation runs as if the
                // user typed it.
                binding.pinInput.setText(result.getContents());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CryptoWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back_button);
            supportActionBar.setTitle(R.string.crypto);
        }

        // The ViewModel must exist before the intent extras, binding and watchers use it. Binding
        // the lifecycle owner lets the layout's data-bound LiveData update the views.
        this.viewModel = new ViewModelProvider(this).get(CryptoWithdrawViewModel.class);
        readIntentExtras();

        this.binding.setViewModel(this.viewModel);
        this.binding.setLifecycleOwner(this);
        observeViewModel();
        bindAddressWatcher();
        bindAmountWatcher();
        this.viewModel.loadWallet();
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
     * If the clipboard is empty, getPrimaryClip returns null, and the failure inside the try is
     * only logged, leaving the field unchanged.
     */
    public void pasteWalletAddress(View v) {
        ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            ClipData clipData = clipboardManager.getPrimaryClip();
            CharSequence address = clipData.getItemAt(0).getText();
            this.binding.pinInput.setText(address);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restricts the scanner to QR codes; the result arrives in onActivityResult.
     */
    public void scanQrCode(View v) {
        IntentIntegrator qrScanner = new IntentIntegrator(this);
        qrScanner.setDesiredBarcodeFormats("QR_CODE");
        qrScanner.initiateScan();
        hideSoftKeyboard(this.binding.getRoot());
    }

    private TextWatcher createAmountWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            // An empty field sets the amount to 0 and skips parsing. Otherwise the filtered text
            // is written back with the cursor at its end. That setText re-enters this watcher, and
            // the second pass stops rewriting once the filtered text equals the field text.
            @Override
            public void afterTextChanged(Editable s) {
                String value = binding.passwordInput.getText().toString();
                if (value.isEmpty()) {
                    CryptoWithdrawActivity.this.viewModel.setAmount(0.00);
                    onAddressChanged();
                    return;
                }
                String filteredAmount = StringUtil.truncateDecimal(value, 100, 2);
                if (!filteredAmount.equals(value)) {
                    binding.passwordInput.setText(filteredAmount);
                    binding.passwordInput.setSelection(filteredAmount.length());
                }
                CryptoWithdrawActivity.this.viewModel.setAmount(Double.parseDouble(filteredAmount));
                // The submit state is recomputed after an amount change as well as after an
                // address change.
                onAddressChanged();
            }
        };
    }

    private TextWatcher createAddressWatcher() {
        return new  TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Address validation runs before the submit state is recomputed from the trimmed
                // field text.
                String address = s.toString().trim();
                onAddressTextChanged(address);
                onAddressChanged();
            }
        };
    }

    private void onAddressTextChanged(String address) {
        viewModel.validateAddress(address);
    }

    /**
     * Finishes the screen once the success dialog is acknowledged; the null return only satisfies
     * the Unit-typed callback.
     */
    private Unit closeOnSuccess() {
        finish();
        return null;
    }

    /**
     * Each bind method replaces the ViewModel's stored callback, so only the most recently shown
     * dialog of each kind is dismissed by it.
     */
    private void bindCloseListener(ConfirmWithdrawDialog dialog) {
        viewModel.setOnAccept(() -> onConfirmWithdrawDismissed(dialog));
    }

    private void bindActions(OtpDialog dialog) {
        this.viewModel.setOnDismiss(() -> onOtpDismissed(dialog));
    }

    private void bindCallbacks(WithdrawAuthDialog dialog) {
        this.viewModel.setOnConfirm(() -> onAuthDismissed(dialog));
    }

    private void bindAmountWatcher() {
        this.binding.passwordInput.addTextChangedListener(createAmountWatcher());
    }

    private void bindAddressWatcher() {
        this.binding.pinInput.addTextChangedListener(createAddressWatcher());
    }
}
