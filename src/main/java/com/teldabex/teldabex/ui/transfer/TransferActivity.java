/*
 * Screen for sending an amount to a recipient email from the currency passed in the intent. Every
 * edit goes into TransferViewModel, whose canProceed data turns the transfer button on or off.
 * After confirmTransfer, the view model's LiveData streams drive a chain of bottom sheets. A
 * charge message opens ConfirmTransferSheet, and its callback swaps it for AuthTransferSheet. A
 * PIN request opens TransferOtpSheet, and its callback calls submitTransfer. A transfer response
 * opens a success dialog that finishes the screen.
 */
package com.teldabex.teldabex.ui.transfer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.events.ConsumableValue;
import app.model.Currency2;
import app.transfer.AuthTransferSheet;
import app.transfer.ConfirmTransferSheet;
import app.transfer.TransferOtpSheet;
import app.util.AppDialogs;
import app.util.StringUtil;
import app.util.ViewUtil;
import app.viewmodel2.TransferViewModel;

import kotlin.Unit;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.transfer.InitiateTransferResponse;

import androidx.appcompat.content.res.AppCompatResources;

public class TransferActivity extends BaseActivity {
    private EditText amountInput, emailInput;
    private TextView walletBalanceTitle, walletBalance;
    private Button transferButton;
    private TransferViewModel viewModel;
    private ConstraintLayout progressLayout;
    private TextView conversionText, currencyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            ActionBar bar = getSupportActionBar();
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setHomeAsUpIndicator(R.drawable.ic_back_button);
            bar.setTitle(getString(R.string.transfer));
        }

        viewModel = new ViewModelProvider(this).get(TransferViewModel.class);
        // The view model must exist before these calls. readIntentExtras runs before bindViews so
        // the currency from the intent is in the view model before bindViews reads its symbol and
        // balance. Observers are attached last, once every view they update has been found.
        readIntentExtras();
        bindViews();
        observeViewModel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void bindViews() {
        progressLayout = findViewById(R.id.progressLayout);
        amountInput = findViewById(R.id.amount_input);
        emailInput = findViewById(R.id.email_input);
        conversionText = findViewById(R.id.conversion_text);
        currencyCode = findViewById(R.id.currency_code);
        transferButton = findViewById(R.id.transfer_btn);
        walletBalance = findViewById(R.id.wallet_bal);
        walletBalanceTitle = findViewById(R.id.wallet_bal_title);

        amountInput.addTextChangedListener(createAmountWatcher());
        emailInput.addTextChangedListener(createEmailWatcher());

        currencyCode.setText(viewModel.getSelectedSymbol());
        String title = getString(R.string.currency_balance, viewModel.getSelectedSymbol());
        walletBalanceTitle.setText(title);
        walletBalance.setText(viewModel.getFormattedBalance());
    }

    private TextWatcher createAmountWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String amount = editable.toString();

                // Empty text counts as an amount of 0.0, so clearing the field still updates the
                // view model and re-runs the canProceed check.
                double amnt = 0.0;
                if (!TextUtils.isEmpty(amount)) {
                    String truncated = StringUtil.truncateDecimal(amount, 100, 2);

                    // When StringUtil.truncateDecimal changes the text, the field is rewritten and
                    // the cursor moved to its end. setText calls this watcher again with the new
                    // text, and this pass goes on to parse the truncated value, so the view model
                    // only receives the parsed truncated text.
                    if (!truncated.equals(amount)) {
                        amountInput.setText(truncated);
                        amountInput.setSelection(truncated.length());
                    }

                    amnt = Double.parseDouble(truncated);
                }

                // setAmount comes before updateCanProceed so the check sees the new amount; the
                // email watcher keeps the same order.
                viewModel.setAmount(amnt);
                viewModel.updateCanProceed();
            }
        };
    }

    private TextWatcher createEmailWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String email = editable.toString();
                // The raw text is passed on with no trimming or checking here.
                viewModel.setEmail(email);
                viewModel.updateCanProceed();
            }
        };
    }

    /**
     * Takes a View so it can serve as a click handler. It only starts confirmation; the following
     * sheets appear through the observers below.
     */
    public void startTransfer(View view) {
        viewModel.confirmTransfer();
    }

    /**
     * Observers are tied to this activity's lifecycle, so updates arrive only while it is started
     * and stop when it is destroyed. The pin message opens the confirm sheet, and the pin request
     * opens the OTP sheet.
     */
    private void observeViewModel() {
        viewModel.getCanProceed().observe(this, this::setTransferEnabled);
        viewModel.getTransferStatus().observe(this, this::setProgressVisible);
        viewModel.getTransferResponse().observe(this, this::onTransferInitiated);
        viewModel.getOtpMessage().observe(this, this::showMessage);
        viewModel.getPinMessage().observe(this, this::onConfirmTransfer);
        viewModel.getPinRequestLiveData().observe(this, this::showOtpDialog);
    }

    /**
     * Any sheet under the same tag is removed in the same transaction that shows the new one, so
     * copies do not stack. The new sheet is attached to the view model first, so its callback
     * dismisses this instance and then submits the transfer.
     */
    private void showOtpDialog(boolean request) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        Fragment prev = getSupportFragmentManager().findFragmentByTag("verifyTransferOtpDialog");
        if (prev != null) {
            transaction.remove(prev);
        }

        TransferOtpSheet transferOtpSheet = TransferOtpSheet.newInstance();
        attachOtpDialog(transferOtpSheet);
        transferOtpSheet.show(transaction, "verifyTransferOtpDialog");
    }

    private void onConfirmTransfer(ConsumableValue<String> message) {
        // A null from take() ends the handler without opening anything. Otherwise the message is
        // stored as the transaction charge before the confirm sheet is created.
        String msg = message.take();
        if (msg != null) {
            viewModel.setTransactionCharge(msg);
        } else {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        Fragment prev = getSupportFragmentManager().findFragmentByTag("confirmTransferDialog");
        if (prev != null) {
            transaction.remove(prev);
        }

        ConfirmTransferSheet confirmTransferSheet = ConfirmTransferSheet.newInstance();
        attachConfirmDialog(confirmTransferSheet);
        confirmTransferSheet.show(transaction, "confirmTransferDialog");
    }

    private void onTransferInitiated(ConsumableValue<InitiateTransferResponse.TransferResponse> response) {
        InitiateTransferResponse.TransferResponse resp = response.take();
        if (resp == null) return;
        // The view model's charge label is copied into the response before the success dialog
        // shows it. Closing that dialog runs closeActivity.
        resp.setTransactionCharge(viewModel.getTransactionLabel());
        AppDialogs.showTransferSuccess(this, resp, this::closeActivity);
    }

    private void showMessage(ConsumableValue<String> message) {
        String msg = message.take();
        if (msg != null) {
            ViewUtil.showShortToast(this, msg);
        }
    }

    /**
     * Called only from onConfirmDialogDismissed, after the confirm sheet has been dismissed. It
     * removes any old copy and then shows the new sheet, like the other sheets.
     */
    private void showAuthDialog() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        Fragment prev = getSupportFragmentManager().findFragmentByTag("AuthTransferDialog");
        if (prev != null) {
            transaction.remove(prev);
        }

        AuthTransferSheet authTransferSheet = AuthTransferSheet.newInstance();
        attachAuthDialog(authTransferSheet);
        authTransferSheet.show(transaction, "AuthTransferDialog");
    }

    private void readIntentExtras() {
        // getSerializableExtra returns null when the extra is absent, and that null goes to
        // selectCurrencyType as is. A missing index defaults to 0.
        Currency2 currency2 = (Currency2) getIntent().getSerializableExtra("currency_selection_type");
        int selectedIndex = getIntent().getIntExtra("currencyId", 0);

        viewModel.selectCurrencyType(currency2);
        viewModel.setSelectedTypeIndex(selectedIndex);
    }

    /**
     * Each attach method stores a lambda that captures the given sheet, so the view model's later
     * callback acts on that exact instance.
     */
    private void attachOtpDialog(TransferOtpSheet sheet) {
        viewModel.setOtpRequest(() -> onOtpDialogDismissed(sheet));
    }

    private void attachConfirmDialog(ConfirmTransferSheet sheet) {
        viewModel.setSuccessCallback(() -> onConfirmDialogDismissed(sheet));
    }

    private void attachAuthDialog(AuthTransferSheet sheet) {
        viewModel.setPinRequest(() -> onAuthDialogDismissed(sheet));
    }

    /**
     * Returns Unit so it fits a Kotlin function-type lambda, with null as the returned value. The
     * confirm sheet is dismissed before the auth sheet opens.
     */
    private Unit onConfirmDialogDismissed(ConfirmTransferSheet sheet) {
        sheet.dismiss();
        showAuthDialog();
        return null;
    }

    private Unit onOtpDialogDismissed(TransferOtpSheet sheet) {
        sheet.dismiss();
        viewModel.submitTransfer();
        return null;
    }

    private Unit onAuthDialogDismissed(AuthTransferSheet sheet) {
        sheet.dismiss();
        viewModel.resetTransfer();
        return null;
    }

    private Unit closeActivity() {
        finish();
        return null;
    }

    /**
     * Besides enabling or disabling the button, it swaps the background and text color so the
     * state is visible. A null theme resolves the color without theme attributes.
     */
    private void setTransferEnabled(boolean canProceed) {
        transferButton.setEnabled(canProceed);
        transferButton.setBackground(AppCompatResources.getDrawable(this, canProceed ? R.drawable.rounded_btn_primary : R.drawable.rounded_btn_primary_unselected));
        transferButton.setTextColor(getResources().getColor(canProceed ? R.color.text_color_white_black : R.color.text_color_white_darkBlue, null));
    }

    /**
     * GONE rather than INVISIBLE, so the overlay takes no layout space while hidden.
     */
    private void setProgressVisible(boolean visible) {
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
