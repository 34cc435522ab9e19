/*
 * Screen for withdrawing a wallet balance to a bank account, where amounts are typed in a selected
 * currency and converted to wallet units by dividing by that currency's rate. onCreate builds the
 * views first and then starts four independent loads (currencies, minimum, bank accounts,
 * maximum), whose callbacks fill the selectors and limit labels. The minimumAmount and
 * maximumAmount fields hold limits in wallet units and are multiplied by the selected rate only
 * for display. A submission passes through withdraw, submitRequest (which requests an OTP),
 * showOtpDialog, confirmOtp, the PIN dialog, submitWithdrawal and finally WithdrawalCallback,
 * which closes the screen on success.
 */
package com.teldabex.teldabex.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.ModeList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import callbacks.ActionCallback;
import callbacks.CurrenciesListener;

import com.poovam.pinedittextfield.CirclePinField;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.Balance;
import com.teldabex.teldabex.models.BankAccount;
import com.teldabex.teldabex.models.BankWithdrawal;
import com.teldabex.teldabex.models.Currency;
import com.teldabex.teldabex.views.DropdownSelector;
import com.teldabex.teldabex.views.WalletSelector;

import douglasspgyn.com.github.circularcountdown.CircularCountdown;
import douglasspgyn.com.github.circularcountdown.listener.CircularListener;

import app.callback.BankAccountCallback;
import app.dialog.BankAccountDropdown;
import app.dialog.ListDropdownDialog;
import app.events.WithdrawalEvent;
import app.model.WalletType;
import app.util.AnalyticsTracker;
import app.util.AppPreferences;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.network.BankAccountApi;
import repositories.WithdrawalRepository;

import androidx.core.content.res.ResourcesCompat;

import utils.Messages;
import utils.Navigator;

public class WithdrawActivity extends AppCompatActivity implements CurrenciesListener {

    /**
     * Backing list handed to the currency adapter at setup; onCurrenciesLoaded passes a filtered
     * list through setItems rather than adding to this one.
     */
    private final List<Currency> currencies = new ArrayList<>();

    private DropdownSelector<Currency> currencySelector;
    private DropdownSelector<BankAccount> bankAccountSelector;
    private WalletSelector walletSelector;

    private BankAccountDropdown bankAccountDialog;

    private EditText amountInput;
    private TextView conversionText;

    private CardView walletAddressLayout, bankAccountLayout;

    private TextView currencyText;

    private BankAccountApi accountRepository;
    private WithdrawalRepository withdrawalRepository;
    private AppPreferences walletManager;

    private ModeList<Currency> currencyAdapter;
    private FrameLayout progressLayout;

    private TextView minimumLabel;
    /**
     * Lowest withdrawal in wallet units; it stays 0 until loadMinimumAmount succeeds, and while it
     * is 0 the minimum check in isAmountInvalid cannot fail.
     */
    private double minimumAmount;

    private TextView maximumLabel;
    /**
     * Highest withdrawal in wallet units, enforced only for the Personal wallet and only when
     * above 0; it is 0 until loadMaximumAmount succeeds.
     */
    private double maximumAmount;

    /**
     * Fills the bank-account dropdown from the server; it is also rerun from onActivityResult so
     * accounts added in BankAccountActivity appear. A failure only shows a toast.
     */
    private void loadBankAccounts() {
        accountRepository.fetchBankAccounts(new BankAccountCallback<List<BankAccount>>() {
            @Override
            public void onSuccess(List<BankAccount> bankAccounts) {
                bankAccountDialog.setItems(bankAccounts);
            }

            @Override
            public void onError(String error) {
                Messages.showToast(WithdrawActivity.this, error);
            }
        });
    }

    /**
     * Shows the progress overlay; onCurrenciesLoaded hides it, while onError closes the screen
     * instead.
     */
    private void fetchCurrencies() {
        showProgress();
        withdrawalRepository.getCurrencies(this);
    }

    /**
     * Stores the minimum and shows it converted to the selected currency, e.g. a minimum of 2 at
     * rate 500 reads 1000; with no currency selected yet the raw figure is shown labelled WC.
     * Unlike the maximum load, a failure here closes the screen.
     */
    private void loadMinimumAmount() {
        withdrawalRepository.getMinimumAmount(new WithdrawalRepository.MinimumAmountCallback() {
            @Override
            public void onError(String error) {
                Messages.showToast(WithdrawActivity.this, error);
                finish();
            }

            @Override
            public void onSuccess(double amount) {
                minimumAmount = amount;

                Currency currentCurrency = currencySelector.getSelectedItem();

                if (currentCurrency != null) {
                    minimumLabel.setText(getString(R.string.minimum_amount_placeholder,
                            currentCurrency.getDecimalFormatter().format(currentCurrency.getRate() * amount),
                            currentCurrency.getCode()));
                } else {
                    minimumLabel.setText(getString(R.string.minimum_amount_placeholder, amountFormat.format(amount), "WC"));
                }
                minimumLabel.setVisibility(amount > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Stores the maximum and refreshes its label for the wallet currently picked; an error only
     * shows a toast, leaving maximumAmount at 0 so no maximum is enforced.
     */
    private void loadMaximumAmount() {
        withdrawalRepository.getMaximumAmount(new BankAccountCallback<Double>() {
            @Override
            public void onSuccess(Double amount) {
                maximumAmount = amount;
                updateMaximumLabel(walletSelector.getCurrentBalance());
            }

            @Override
            public void onError(String error) {
                Messages.showToast(WithdrawActivity.this, error);
            }
        });
    }

    /**
     * Binds all views and wires the selectors; onCreate runs it before any load because every load
     * callback writes to these fields.
     */
    private void setupViews() {
        walletSelector = findViewById(R.id.wallet_selector);
        walletSelector.setBalances(walletManager.getUser().getBalances(WithdrawActivity.this));
        // The intent's "type" extra picks which wallet is preselected.
        walletSelector.setDefaultBalance(((WalletType) getIntent().getSerializableExtra("type")));

        // Switching wallet re-evaluates the maximum label, since the maximum applies only to
        // Personal wallets.
        walletSelector.setWalletSelectListener(this::updateMaximumLabel);

        currencyAdapter = new ModeList<>(R.layout.currency_selector_item, currencies);

        currencySelector = findViewById(R.id.currency_selector);
        currencySelector.setDropdownDialog(new ListDropdownDialog<>(
                this,
                (String) null,
                currencyAdapter,
                this::onCurrencySelected
        ));

        bankAccountSelector = findViewById(R.id.dropdown_selector);

        // Choosing an account selects it in the dropdown; the dialog's second action opens
        // BankAccountActivity to add accounts.
        bankAccountDialog = BankAccountDropdown.create(
                this,
                this::onBankAccountSelected,
                this::openBankAccounts
        );
        bankAccountSelector.setDropdownDialog(bankAccountDialog);

        bankAccountLayout = findViewById(R.id.bank_account_layout);
        walletAddressLayout = findViewById(R.id.wallet_address_layout);


        amountInput = findViewById(R.id.amount_input);
        minimumLabel = findViewById(R.id.minimum_label);
        maximumLabel = findViewById(R.id.maximum_label);
        currencyText = findViewById(R.id.currency_text);

        progressLayout = findViewById(R.id.progressLayout);
        conversionText = findViewById(R.id.conversion_text);

        // Until a currency is chosen, the code label shows the preferred currency from
        // preferences.
        currencyText.setText(walletManager.getPreferredCurrency());

        onViewsReady();

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = s.toString();
                Currency currentCurrency = currencySelector.getSelectedItem();

                // The conversion hint stays hidden for every input.
                if (!TextUtils.isEmpty(value) && currentCurrency != null) {
                    conversionText.setVisibility(View.GONE);
                } else {
                    conversionText.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Returns true, after showing its own toast, when the amount in wallet units is 0, exceeds the
     * user's stored balance, or is below minimumAmount. The minimum message converts back to the
     * selected currency, e.g. a minimum of 2 at rate 500 prints 1000 with the currency code. It
     * reads the selected currency without a null check, so a currency must already be selected.
     */
    private boolean isAmountInvalid(double amount) {
        double remainingBalance = walletManager.getUser().getBalance() - amount;

        if (amount == 0 || remainingBalance < 0) {
            Messages.showToast(this, "Please, enter a valid amount.");
            return true;
        }

        if (amount < minimumAmount) {
            Currency currentCurrency = currencySelector.getSelectedItem();
            Messages.showToast(this, String.format(
                    "Please, enter a valid amount. You can only withdraw at least %s %s.",
                    currentCurrency.getDecimalFormatter().format(minimumAmount * currentCurrency.getRate()),
                    currentCurrency.getCode()));
            return true;
        }

        return false;
    }

    private void onViewsReady() { }

    private void onBankAccountSelected(BankAccount account) {
        bankAccountSelector.setSelectedItem(account);
    }

    /**
     * Request code 12443 must match the check in onActivityResult, which reloads accounts on
     * return.
     */
    private void openBankAccounts(View view) {
        startActivityForResult(new Intent(this, BankAccountActivity.class), 12443);
    }

    /**
     * Last step of a withdrawal: on success it shows a message, sets RESULT_OK, finishes, and then
     * logs an analytics event. finish only schedules the close, so the views read afterwards are
     * still available.
     */
    class WithdrawalCallback implements ActionCallback {

        @Override
        public void onSuccess() {
            Messages.showMessage(WithdrawActivity.this, "Your withdrawal request has been received and will be treated as soon as possible.", false);
            hideProgress();

            setResult(RESULT_OK);
            finish();

            BankAccount account = bankAccountSelector.getSelectedItem();

            if (account != null) {
                double amount = Double.parseDouble(amountInput.getText().toString());
                Currency currency = currencySelector.getSelectedItem();
                // The analytics amount is in wallet units: 5000 typed at rate 500 records 10.
                amount = amount / currency.getRate();

                AnalyticsTracker.trackWithdrawal(WithdrawActivity.this, new WithdrawalEvent(walletSelector.getWalletType(),
                        account.getAccountNumber(), account.getAccountName(), amount, new Date()));
            }
        }

        @Override
        public void onError(String error) {
            Messages.showToast(WithdrawActivity.this, error);
            hideProgress();
        }
    }

    /**
     * Its signature fits the cancel button's click lambda; the view argument is not used.
     */
    private static void dismissDialog(AlertDialog d, View v) {
        d.dismiss();
    }


    /**
     * A single callback instance serves every submission from this screen.
     */
    private final WithdrawalCallback withdrawalCallback = new WithdrawalCallback();

    /**
     * Runs after the PIN dialog: it attaches the PIN to the request, which already holds the OTP,
     * and sends it for the selected wallet. The overlay stays shown until WithdrawalCallback hides
     * it.
     */
    private boolean submitWithdrawal(BankWithdrawal request, String pin) {
        request.setPin(pin);

        withdrawalRepository.createWithdrawal(request, walletSelector.getWalletType(), withdrawalCallback);

        showProgress();
        return true;
    }

    /**
     * Runs when all OTP digits are entered: it closes the OTP dialog, stores the code on the
     * request and asks for the PIN, which leads on to submitWithdrawal.
     */
    private boolean confirmOtp(AlertDialog dialog, BankWithdrawal request, String otp) {
        dialog.dismiss();

        request.setOtp(otp);

        Navigator.showPinDialog(this, pin -> submitWithdrawal(request, pin));

        return true;
    }


    /**
     * Restores the resend controls after an OTP resend; it holds the dialog's own views because
     * they belong to the dialog, not to the activity's layout.
     */
    class ResendCallback implements ActionCallback {

        final WithdrawActivity activity;
        final Button button;
        final CircularCountdown countdown;
        final LinearLayout layout;

        ResendCallback(WithdrawActivity activity, Button button,
                       CircularCountdown countdown, LinearLayout linearLayout) {
            this.activity = activity;
            this.button = button;
            this.countdown = countdown;
            this.layout = linearLayout;
        }

        @Override
        public void onSuccess() {
            // After a successful resend, the button is re-enabled but hidden and the countdown
            // restarts from zero with its row shown, so resend is offered again only when the
            // countdown finishes.
            button.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.yellow, null));
            button.setEnabled(true);
            button.setVisibility(View.GONE);

            countdown.setProgress(0L);
            countdown.start();

            layout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(String error) {
            // On failure the button stays visible and is re-enabled, so the user can try again at
            // once.
            Messages.showMessage(activity, error, false);
            button.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.yellow, null));
            button.setEnabled(true);
        }
    }

    /**
     * Greys out and disables the button while the request runs, which blocks repeat taps;
     * ResendCallback reverses this.
     */
    private void resendOtp(Button button, CircularCountdown countdown, LinearLayout layout, View v) {
        button.setTextColor(getResources().getColor(R.color.darkGrey));
        button.setEnabled(false);

        withdrawalRepository.requestOtp(new ResendCallback(this, button, countdown, layout));
    }


    /**
     * First step after validation: it asks the server to send an OTP and opens the OTP dialog only
     * when that succeeds; an error shows a message and leaves the form unchanged.
     */
    public void submitRequest(BankWithdrawal request) {
        showProgress();
        withdrawalRepository.requestOtp(new ActionCallback() {
            @Override
            public void onSuccess() {
                hideProgress();
                showOtpDialog(request);
            }

            @Override
            public void onError(String error) {
                hideProgress();
                Messages.showMessage(WithdrawActivity.this, error, false);
            }
        });
    }

    /**
     * Builds a non-cancelable OTP dialog: entering the full code continues through confirmOtp,
     * Cancel only dismisses the dialog, and the resend button appears only after the countdown
     * ends.
     */
    public void showOtpDialog(BankWithdrawal request) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_otp, null);
        CirclePinField pinField = view.findViewById(R.id.pin_field);

        CircularCountdown countdown = view.findViewById(R.id.countdown);

        Button resendButton = view.findViewById(R.id.resend_btn);
        Button cancelButton = view.findViewById(R.id.cancel_btn);
        LinearLayout linearLayout = view.findViewById(R.id.resend_timer_layout);

        // The countdown is created with 30 in seconds and runs once without looping.
        countdown.create(0, 30, CircularCountdown.TYPE_SECOND);

        countdown.loop(false).start();

        AlertDialog otpDialog = new AlertDialog.Builder(this).create();
        otpDialog.setView(view);
        otpDialog.setCancelable(false);

        otpDialog.show();

        cancelButton.setOnClickListener(v -> dismissDialog(otpDialog, v));
        pinField.setOnTextCompleteListener(otp -> confirmOtp(otpDialog, request, otp));

        countdown.listener(new CircularListener() {
            @Override
            public void onFinish(boolean isFinished, int remainingTime) {
                // When the countdown finishes, the timer row is swapped for the resend button.
                countdown.stop();
                linearLayout.setVisibility(View.GONE);
                resendButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTick(int passedTime) {

            }
        });

        resendButton.setOnClickListener(v -> resendOtp(resendButton, countdown, linearLayout, v));
    }


    /**
     * Formats limit labels when no currency is selected yet.
     */
    private final DecimalFormat amountFormat = new DecimalFormat("#,###.####");

    /**
     * Selecting a currency updates the code label and recomputes both limit labels at the new
     * rate. It then shows the bank-account card for fiat currencies and the wallet-address card
     * otherwise.
     */
    private void onCurrencySelected(Currency currency) {
        currencySelector.setSelectedItem(currency);
        currencyText.setText(currency.getCode());

        Currency newCurrency = currencySelector.getSelectedItem();

        if (minimumAmount > 0) {
            minimumLabel.setText(getString(R.string.minimum_amount_placeholder,
                    newCurrency.getDecimalFormatter().format(newCurrency.getRate() * minimumAmount),
                    newCurrency.getCode()));

            minimumLabel.setVisibility(View.VISIBLE);
        } else {
            minimumLabel.setVisibility(View.GONE);
        }

        updateMaximumLabel(walletSelector.getCurrentBalance());

        bankAccountLayout.setVisibility(newCurrency.isFiat() ? View.VISIBLE : View.GONE);
        walletAddressLayout.setVisibility(newCurrency.isFiat() ? View.GONE : View.VISIBLE);
    }

    private void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the maximum only when it is above 0 and the given balance is a Personal wallet; the
     * figure is converted by the selected rate, or shown raw with WC when no currency is selected.
     */
    private void updateMaximumLabel(Balance balance) {
        Currency currency = currencySelector.getSelectedItem();

        if (maximumAmount > 0 && balance.getType() == WalletType.Personal) {
            String amount = currency == null ? amountFormat.format(maximumAmount) :
                    currency.getDecimalFormatter().format(currency.getRate() * maximumAmount);
            maximumLabel.setVisibility(View.VISIBLE);
            maximumLabel.setText(getString(R.string.maximum_amount_placeholder, amount,
                    currency == null ? "WC" : currency.getCode()));
        } else {
            maximumLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCurrenciesLoaded(List<Currency> currencies) {
        List<Currency> currencyList = new ArrayList<>();

        for (int i = 0; i < currencies.size(); ++i) {
            Currency currency = currencies.get(i);

            if (currency.isNaira()) currencyList.add(currency);
        }

        currencyAdapter.setItems(currencyList);

        if (currencyList.size() == 1) {
            currencySelector.setSelectedItem(currencyList.get(0));
            onCurrencySelected(currencyList.get(0));
        }

        hideProgress();
    }

    @Override
    public void onError(String error) {
        // A failed currency load closes the screen without showing a message.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads accounts on return from BankAccountActivity, whatever resultCode is.
        if (requestCode == 12443) loadBankAccounts();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Withdraw");
        }

        accountRepository = BankAccountApi.getInstance(this);
        withdrawalRepository = WithdrawalRepository.getInstance(this);
        walletManager = AppPreferences.getInstance(this);

        // The views are set up before the loads start because every load callback writes to them.
        // The four loads may finish in any order, so each limit label is also recomputed on later
        // currency or wallet changes.
        setupViews();
        fetchCurrencies();
        loadMinimumAmount();
        loadBankAccounts();
        loadMaximumAmount();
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
     * Click handler for the withdraw button. It converts the typed amount to wallet units by
     * dividing by the rate (5000 at rate 500 gives 10). If parsing fails, amount stays 0 and later
     * fails isAmountInvalid; if no currency is selected, the parsed value is kept and the first
     * branch reports the missing currency. The checks run in order: currency, maximum, then amount
     * and bank account.
     */
    public void withdraw(View v) {
        Currency currentCurrency = currencySelector.getSelectedItem();

        double amount = 0;

        try {
            amount = Double.parseDouble(amountInput.getText().toString());
            amount = amount / currentCurrency.getRate();
        } catch (Exception ignored) { }

        if (currentCurrency == null) {
            Messages.showToast(this, "No currency selected");
        } else if (maximumAmount > 0 && amount > maximumAmount &&
                walletSelector.getCurrentBalance().getType() == WalletType.Personal) {
            Messages.showToast(this, String.format("You can only withdraw a maximum of %s %s",
                    currentCurrency.getDecimalFormatter().format(maximumAmount * currentCurrency.getRate()),
                    currentCurrency.getCode()));
        } else if (currentCurrency.isNaira()) {
            // onCurrenciesLoaded keeps only naira currencies, so a selected currency reaches this
            // branch. isAmountInvalid has already shown its reason, and this adds a second toast.
            if (isAmountInvalid(amount)) {
                Messages.showToast(this, "Invalid amount selected");
                return;
            }

            BankAccount account = bankAccountSelector.getSelectedItem();

            if (account == null) {
                Messages.showToast(this, "Bank account not selected");
                return;
            }

            // amount holds the figure as typed in the selected currency and wcAmount the
            // wallet-unit figure, e.g. 5000 and 10 at rate 500.
            BankWithdrawal request = new BankWithdrawal()
                    .setAmount(Double.parseDouble(amountInput.getText().toString()))
                    .setAccountNumber(account.getAccountNumber())
                    .setAccountName(account.getAccountName())
                    .setBankName(account.getBankName())
                    .setBankId(account.getBankId())
                    .setNarration("Withdrawal")
                    .setCurrency(currentCurrency.getCode())
                    .setWcAmount(amount);

            if (request.isValid()) {
                submitRequest(request);
            } else {
                Messages.showToast(this, "Please, fill all inputs.");
            }
        }
    }

}
