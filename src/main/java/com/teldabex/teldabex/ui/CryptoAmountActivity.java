/*
 * Takes a fiat amount and a crypto currency choice, converts the amount to crypto with the last
 * stored rate, and asks PaymentService for a deposit address to fund a wallet. onCreate fills the
 * currency dropdown for the wallet type and country, applies the wallet type and preselected mode
 * from the starting intent, and recomputes both amounts on every keystroke. goToWalletActivity
 * sends the crypto amount and the mode's description to the service, which replies through this
 * Activity's Callback methods. openWalletAddress passes the address, amounts, mode and wallet type
 * to WalletAddressActivity, and showError reports a failure.
 */
package com.teldabex.teldabex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.dialog.ListDropdownDialog;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.PaymentMode;
import com.teldabex.teldabex.views.DropdownSelector;

import java.util.ArrayList;

import adapters.ModeList;
import adapters.ModeListAdapter;

import app.model.WalletType;

import network.PaymentService;

import utils.Messages;
import app.util.AppPreferences;

public class CryptoAmountActivity extends AppCompatActivity implements PaymentService.Callback {

    private PaymentService fundingPresenter;
    private DropdownSelector<PaymentMode> cryptoSelector;
    private ModeList<PaymentMode> cryptoModeAdapter;
    private EditText amountInput;
    private TextView currencyText;
    private FrameLayout progressLayout;

    private WalletType walletType;
    private PaymentMode selectedMode;
    private AppPreferences userSession;

    /**
     * fiatAmount holds the last parsed number, and cryptoAmount is that number divided by the
     * stored rate. The text watcher in onCreate writes both.
     */
    private double fiatAmount;
    private double cryptoAmount;
    /**
     * Taken from the selected mode and sent with the address request; it stays null until a mode
     * is chosen.
     */
    private String amountDescription;

    /**
     * When exactly one mode is available it is selected automatically. The list depends on
     * walletType, so it is filled again once walletType is read from the intent.
     */
    private void populateCryptoModes() {
        ArrayList<PaymentMode> cryptoModes = PaymentMode.getCryptoModes(walletType, userSession.getCountry());

        cryptoModeAdapter.clear();
        cryptoModeAdapter.addAll(cryptoModes);

        if (cryptoModes.size() == 1) {
            cryptoSelector.setSelectedItem(cryptoModes.get(0));
        }
    }

    private void setProgressVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        progressLayout.setVisibility(visibility);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // Reads the WALLET_TYPE and CRYPTO_MODE extras together. CRYPTO_MODE becomes the
            // initial selection and supplies the description.
            walletType = (WalletType) intent.getSerializableExtra("WALLET_TYPE");
            populateCryptoModes();

            selectedMode = intent.getParcelableExtra("CRYPTO_MODE");
            cryptoSelector.setSelectedItem(selectedMode);
            amountDescription = selectedMode.getDescription();
        }
    }

    /**
     * Called when the crypto mode changes
     *
     * @param mode newly selected mode
     */
    private void selectCryptoMode(PaymentMode mode) {
        cryptoSelector.setSelectedItem(mode);
        selectedMode = mode;
        amountDescription = mode.getDescription();
    }

    @Override
    public void openWalletAddress(String address, String cryptoMemo) {
        setProgressVisible(false);

        Intent walletAddressIntent = new Intent(this, WalletAddressActivity.class);
        walletAddressIntent.putExtra("WALLET_ADDRESS", address);
        // Forwards the mode the dropdown currently shows.
        walletAddressIntent.putExtra("CRYPTO_MODE", cryptoSelector.getSelectedItem());
        walletAddressIntent.putExtra("CRYPTO_AMOUNT", cryptoAmount);
        walletAddressIntent.putExtra("FIAT_AMOUNT", fiatAmount);
        walletAddressIntent.putExtra("WALLET_TYPE", walletType);

        // An empty memo string means there is no memo, so MEMO_CODE is added only when the memo is
        // non-empty.
        if (!cryptoMemo.equals("")) {
            walletAddressIntent.putExtra("MEMO_CODE", cryptoMemo);
        }

        startActivity(walletAddressIntent);
    }

    @Override
    public void showError(String error) {
        setProgressVisible(false);
        Messages.showMessage(this, error, true);
    }

    public void finish(View view) {
        finish();
    }

    public void goToWalletActivity(View view) {
        // A request needs a nonzero crypto amount and a chosen mode. For example, input that
        // cannot be parsed sets cryptoAmount to zero, and the request stops here.
        if (cryptoAmount == 0 || amountDescription == null) {
            Messages.showToast(this, "Couldn't get amount to fund with, please input a valid amount and make sure you have internet connection while doing so");
            return;
        }

        setProgressVisible(true);
        fundingPresenter.getWalletAddress(cryptoAmount, amountDescription, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crypto_amount);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Amount");
        }

        userSession = AppPreferences.getInstance(this);
        fundingPresenter = PaymentService.getInstance(this);
        // Starts empty; populateCryptoModes fills it.
        cryptoModeAdapter = new ModeListAdapter(new ArrayList<PaymentMode>());

        cryptoSelector = findViewById(R.id.crypto_selector);

        cryptoSelector.setDropdownDialog(new ListDropdownDialog<>(this, "Select Currency", cryptoModeAdapter,
                mode -> selectCryptoMode(mode)));

        // Both calls must come after the selector and adapter setup above, because they fill the
        // adapter and set the selection.
        populateCryptoModes();
        readIntentExtras();

        progressLayout = findViewById(R.id.progressLayout);
        amountInput = findViewById(R.id.amount_input);
        currencyText = findViewById(R.id.currency_text);
        currencyText.setText(userSession.getLastCurrency());
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                String val = s.toString();
                if (TextUtils.isEmpty(val)) {
                    cryptoAmount = 0 / userSession.getLastRate();
                    return;
                }

                try {
                    // Example: typing 150 with a stored rate of 30000 gives a fiat amount of 150
                    // and a crypto amount of 0.005.
                    fiatAmount = Double.parseDouble(val);
                } catch (NumberFormatException e) {
                    // Input such as a lone decimal point fails to parse and zeroes the crypto
                    // amount, which goToWalletActivity then rejects.
                    cryptoAmount = 0;
                    return;
                }
                cryptoAmount = fiatAmount / userSession.getLastRate();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
