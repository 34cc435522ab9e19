/*
 * Runs the screen where a user enters an amount for a peer-to-peer order, picks a payment currency
 * and a bank account, and then confirms and authorises the order. Two linked amount fields stay in
 * step through the view model's conversion rate: one field divides by the rate and the other
 * multiplies by it. Watchers on the fields detach each other so that one update does not start
 * another. The order goes through a chain of callbacks: the confirm dialog, then the auth dialog,
 * then sendOtp, then the PIN dialog once the fingerprint-required LiveData emits true, and finally
 * submitOrder.
 */
package com.teldabex.teldabex.ui.p2p.funding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.adapters.BaseBindingAdapter;
import app.adapters.CryptoPaymentModeAdapter;
import app.base.BaseActivity;
import app.callback.BankAccountCallback;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.BankAccount;
import com.teldabex.teldabex.models.CryptoPaymentMode;
import com.teldabex.teldabex.models.P2PFunding;
import com.teldabex.teldabex.models.peer2peer.ConversionPairRateResponse;
import com.teldabex.teldabex.models.peer2peer.PeerToPeerOrderRequestDTO;
import com.teldabex.teldabex.ui.BankAccountActivity;
import com.teldabex.teldabex.ui.p2p.P2PBankAccountActivity;
import app.databinding.AmountFormBinding;
import app.dialog.BankAccountDropdown;
import app.dialog.ListDropdownDialog;
import app.dialog.PeerToPeerOrderConfirmDialog;
import app.events.ConsumableValue;
import app.funding.FundingAuthDialog;
import app.model.TradeType;
import app.model.WalletType;
import app.network.BankAccountApi;
import app.p2p.order.BuyViewModel;
import app.pin.PinEntryDialog;
import app.util.AppPreferences;
import app.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Holds the form state in BuyViewModel, which is bound to the layout. The activity handles view
 * wiring, dropdowns and the sequence of dialogs.
 */
public class PeerToPeerActivity extends BaseActivity {

    private AmountFormBinding binding;
    private AppPreferences sessionHelper;
    private BuyViewModel viewModel;
    private BaseBindingAdapter<CryptoPaymentMode> currencyAdapter;
    private BankAccountDropdown bankAccountAdapter;
    private BankAccountApi bankAccountRepository;
    /**
     * Read from the intent extras, which may be absent, so this can stay null.
     */
    private WalletType walletType;
    private TradeType orderType;
    private String cryptoCurrency;
    /**
     * Defaults to 0 when the intent lacks the currencyId extra.
     */
    private int currencyId;
    /**
     * The single observer currently attached to the conversion rate; replaceConversionObserver
     * swaps it on each amount edit.
     */
    private Observer<Double> conversionObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_peer_to_peer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_left);
            getSupportActionBar().setTitle(R.string.amount);
        }
        // The view model must exist before readIntentExtras, because that method passes the
        // currency code and pair id into it.
        viewModel = new ViewModelProvider(this).get(BuyViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        readIntentExtras();
        // init must run before loadBankAccounts, because it creates the repository and the
        // dropdown that the fetch writes into.
        init();
        // Seeds the fields before addAmountWatchers, so the initial "0.0" values do not trigger
        // rate conversion.
        setupAmountFields();
        loadBankAccounts();
        addAmountWatchers();
        observeViewModel();
        binding.executePendingBindings();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // When there are no extras, the view model receives neither a currency code nor a pair id.
        if (intent.getExtras() != null) {
            walletType = (WalletType) intent.getSerializableExtra("WALLET_TYPE");
            orderType = (TradeType) intent.getSerializableExtra("P2P_ORDER_TYPE");
            cryptoCurrency = intent.getStringExtra("CRYPTO_CURRENCY_TYPE");
            currencyId = intent.getIntExtra("currencyId", 0);
            viewModel.setCurrencyCode(cryptoCurrency);
            viewModel.setCurrencyPairId(currencyId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches the account list each time the screen returns to the foreground, so accounts
        // added in another screen appear. On first start, onCreate and onResume both request it.
        loadBankAccounts();
    }

    public void showSoftKeyboard(View view) {
        // The keyboard is shown only if the view actually takes focus.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void observeDirectAmount(Double amount) {
        // Divides by the rate to fill the other field: typing 100 with a rate of 4 puts 25.00 in
        // feeEditText.
        replaceConversionObserver(aDouble -> updateDirectAmount(amount, aDouble));
    }

    private void observeInverseAmount(Double amount) {
        // Multiplies by the rate: entering 25 with a rate of 4 puts 100.00 in amountEditText.
        replaceConversionObserver(aDouble -> updateInverseAmount(amount, aDouble));
    }

    private void replaceConversionObserver(Observer<Double> observer) {
        // Removing the previous observer keeps only one conversion lambda active. Otherwise an
        // older lambda, holding an older amount, would keep rewriting the fields on each rate
        // change. Under LiveData rules, the new observer receives the latest rate as soon as the
        // lifecycle is active.
        if (conversionObserver != null) {
            viewModel.getConversionRate().removeObserver(conversionObserver);
        }
        conversionObserver = observer;
        viewModel.getConversionRate().observe(this, conversionObserver);
    }

    private void loadBankAccounts() {
        bankAccountRepository.fetchBankAccounts(new BankAccountCallback<List<BankAccount>>() {
            @Override
            public void onSuccess(List<BankAccount> bankAccountList) {
                // A successful fetch replaces the dropdown's items with the returned list.
                bankAccountAdapter.setItems(bankAccountList);
            }

            @Override
            public void onError(String error) {
                ViewUtil.showShortToast(PeerToPeerActivity.this, error);
            }
        });
    }

    // The two amount watchers detach each other while one field updates the other, to avoid a feedback loop.
    TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            binding.feeEditText.removeTextChangedListener(rateWatcher);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            observeInverseAmount(binding.amountEditText.getNumericValue());
            viewModel.setPayAmount(String.valueOf(binding.amountEditText.getNumericValue()));
            // The below-minimum check always uses the fee field value, whichever field was edited.
            viewModel.updateBelowMinimum(binding.feeEditText.getNumericValue());
            viewModel.updateFunding();
            viewModel.updateSubmitEnabled();
        }

        @Override
        public void afterTextChanged(Editable s) {
            binding.feeEditText.addTextChangedListener(rateWatcher);
        }
    };

    /**
     * Mirror of amountWatcher: edits here recompute amountEditText, with amountWatcher detached
     * for the duration.
     */
    TextWatcher rateWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            binding.amountEditText.removeTextChangedListener(amountWatcher);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            observeDirectAmount(binding.feeEditText.getNumericValue());
            viewModel.setReceiveAmount(String.valueOf(binding.feeEditText.getNumericValue()));
            viewModel.updateBelowMinimum(binding.feeEditText.getNumericValue());
            viewModel.updateFunding();
            viewModel.updateSubmitEnabled();
        }

        @Override
        public void afterTextChanged(Editable s) {
            binding.amountEditText.addTextChangedListener(amountWatcher);
        }
    };

    TextWatcher phoneWatcher = new TextWatcher() {

        // A plus sign followed by 9 to 15 digits. For example, "+123456789" matches, while
        // "123456789" and "+12345678" do not.
        final Pattern phonePattern = Pattern.compile("^\\+[0-9]{9,15}$");
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            viewModel.setPhoneNumberEntered(isPhoneValid(s));
            // The raw text is stored whether or not it is valid; validity is passed separately so
            // the view model can gate submission.
            viewModel.setPhoneNumber(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        private boolean isPhoneValid(CharSequence phone) {
            return phonePattern.matcher(phone).matches();
        }
    };

    private void addAmountWatchers() {
        binding.amountEditText.addTextChangedListener(amountWatcher);
        binding.feeEditText.addTextChangedListener(rateWatcher);
    }

    private void openBankAccountPicker(View view) {
        Intent intent = new Intent(this, BankAccountActivity.class);
        // The picker screen is opened with request code 12443. The account list is reloaded in
        // onResume when the user comes back.
        startActivityForResult(intent, 12443);
    }

    private void onBankAccountSelected(BankAccount bankAccount) {
        binding.currencySelector.setSelectedItem(bankAccount);
        viewModel.setBankAccount(bankAccount);
        viewModel.updateSubmitEnabled();
    }

    private void openP2PBankAccount(BankAccount bankAccount) {
        Intent p2pIntent = new Intent(this, P2PBankAccountActivity.class);
        p2pIntent.putExtra("bangLogoSvgUrl", bankAccount.getSvgBankAccountLogoUrl());
        // NEW_TASK combined with CLEAR_TOP reuses an existing instance of the target activity,
        // clearing the activities above it. The logo URL is its only extra.
        p2pIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(p2pIntent);
    }

    private void onCurrenciesLoaded(List<CryptoPaymentMode> currencies) {
        // A null or empty list leaves the current items and selection untouched.
        if (currencies != null && !currencies.isEmpty()) {
            currencyAdapter.clearItems();
            currencyAdapter.addItems(currencies);
            if (currencies.size() > 0) {
                // The first mode is auto-selected and pushed to the view model, so the form has a
                // pay-in currency without user input.
                binding.methodSelector.setSelectedItem(currencies.get(0));
                viewModel.setCryptoMode(currencies.get(0));
                CryptoPaymentMode mode = (CryptoPaymentMode) binding.methodSelector.getSelectedItem();
                String currency = mode.getCurrencyCode();
                binding.methodLabel.setText(currency);
                viewModel.setPayInCurrencyCode(currency);
                // The receive currency is always the crypto code from the intent, not the selected
                // mode.
                viewModel.setReceiveInCurrencyCode(String.format("%s", cryptoCurrency));

            }
        }
    }

    private void onRateLoaded(ConversionPairRateResponse response) {
        if (response != null) {
            // Only the rate from the response's data is forwarded. A null response results in a
            // toast instead.
            binding.getViewModel().onConversionRateChanged(response.getData().getRate());
        } else {
            ViewUtil.showShortToast(this, getString(R.string.error_message_while_loading_best_price));
        }
    }

    private void onConfirmReady(Boolean ready) {
        // A null value is treated as not ready, so nothing opens until the view model reports the
        // form valid.
        if (ready != null && ready) {
            BankAccount bankAccount = (BankAccount) binding.currencySelector.getSelectedItem();
            PeerToPeerOrderRequestDTO orderRequest = viewModel.buildOrderRequest();
            showPlaceOrderDialog(orderRequest, bankAccount);
            // The form error is cleared after the dialog is shown, so a stale error does not
            // remain behind it.
            viewModel.clearFormError();
        }
    }

    private void onOtpRequested(Boolean requestOtp) {
        // Shows the PIN dialog each time this LiveData emits true.
        if (requestOtp) {
            showOtpDialog();
        }
    }

    private void onOpenBankAccount(Boolean shouldOpenBankAccount) {
        if (shouldOpenBankAccount) {
            // Uses whichever account the selector currently holds as the source of the logo URL.
            BankAccount bankAccount = (BankAccount) binding.currencySelector.getSelectedItem();
            openP2PBankAccount(bankAccount);
        }
    }

    private void init() {
        sessionHelper = AppPreferences.getInstance(this);
        bankAccountRepository = BankAccountApi.getInstance(this);
        // Single-item picks go to onBankAccountSelected; the other action opens the full account
        // picker screen.
        bankAccountAdapter = BankAccountDropdown.create(this, this::onBankAccountSelected, this::openBankAccountPicker);
        binding.currencySelector.setDropdownDialog(bankAccountAdapter);
        setupCurrencyDropdown();
        watchPhoneNumber();
    }

    private void observeViewModel() {
        viewModel.getPaymentModes().observe(this, this::onCurrenciesLoaded);
        // binding.getViewModel() is the same BuyViewModel instance that was set on the binding in
        // onCreate.
        binding.getViewModel().getConversionPairRate().observe(this, this::onRateLoaded);
        binding.getViewModel().getFormValid().observe(this, this::onConfirmReady);
        viewModel.getFingerprintRequired().observe(this, this::onOtpRequested);
        viewModel.getPinRequired().observe(this, this::onOpenBankAccount);
        viewModel.getErrorEvents().observe(this, this::showErrorMessage);
    }

    private void updateInverseAmount(Double amount, Double conversionRate) {
        // A zero or missing rate leaves the fee field unchanged, which avoids dividing by zero.
        if (conversionRate != null && conversionRate != 0) {
            double reponse = amount / conversionRate;
            // Formatted with the device locale to two decimals; the same string goes to both the
            // view model and the field.
            String formatted = String.format(Locale.getDefault(), "%.2f", reponse);
            viewModel.setReceiveAmount(String.valueOf(formatted));
            binding.feeEditText.setText(formatted);
            viewModel.updateSubmitEnabled();
        }
    }

    private void updateDirectAmount(Double amount, Double conversionRate) {
        // Only null is guarded here; a zero rate yields 0.00.
        if (conversionRate != null) {
            double reponse = amount * conversionRate;
            String formatted = String.format(Locale.getDefault(), "%.2f", reponse);
            binding.amountEditText.setText(formatted);
            viewModel.setPayAmount(String.valueOf(formatted));
            viewModel.updateSubmitEnabled();
        }
    }

    private void onPlaceOrderClicked(PeerToPeerOrderConfirmDialog confirmDialog, View view) {
        confirmDialog.setLoading(true);
        // The confirm dialog closes immediately, and authentication continues in a separate
        // dialog.
        confirmDialog.dismiss();
        showAuthDialog();
    }

    private void onAmountFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            // Clearing the field on focus counts as a text change, so the watcher recomputes the
            // other field from the cleared value.
            binding.amountEditText.setText("", TextView.BufferType.EDITABLE);
            showSoftKeyboard(binding.amountEditText);
        }
    }

    private void onRateFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            binding.feeEditText.setText("", TextView.BufferType.EDITABLE);
            showSoftKeyboard(binding.feeEditText);
        }
    }

    private void setupCurrencyDropdown() {
        currencyAdapter = new CryptoPaymentModeAdapter(new ArrayList<>());
        binding.methodSelector.setDropdownDialog(new ListDropdownDialog<>(this, getString(R.string.select_currency), currencyAdapter, this::onCurrencySelected));
    }

    private void onCurrencySelected(CryptoPaymentMode cryptoPaymentMode) {
        binding.methodSelector.setSelectedItem(cryptoPaymentMode);
        viewModel.setPayInCurrencyCode(cryptoPaymentMode.getCurrencyCode());
        viewModel.setReceiveInCurrencyCode(String.format("%s", cryptoCurrency));
        viewModel.updateSubmitEnabled();
    }

    private void showErrorMessage(ConsumableValue<String> error) {
        String message = error.take();
        if (message != null) {
            ViewUtil.showShortToast(this, message);
        }
    }

    private void showAuthDialog() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Any earlier dialog with the same tag is removed in the same transaction, so only one
        // auth dialog is attached.
        Fragment previousFragment = getSupportFragmentManager().findFragmentByTag("AuthP2PFundingDialog");

        if (previousFragment != null) {
            fragmentTransaction.remove(previousFragment);
        }

        FundingAuthDialog authDialog = FundingAuthDialog.Companion.newInstance();
        // The callback is registered before the dialog is shown, so authentication cannot finish
        // before it exists.
        bindAuthDialog(authDialog);
        authDialog.show(fragmentTransaction, "AuthP2PFundingDialog");
    }

    private void showPlaceOrderDialog(PeerToPeerOrderRequestDTO orderRequest, BankAccount bankAccount) {
        // The funding LiveData value is cast to P2PFunding and passed with the selected account
        // and the built request.
        PeerToPeerOrderConfirmDialog confirmDialog = new PeerToPeerOrderConfirmDialog(this, (P2PFunding) viewModel.getFunding().getValue(), bankAccount, orderRequest);
        confirmDialog.show();
        // The listener is attached after show(); a click leads to onPlaceOrderClicked, which opens
        // the auth step.
        confirmDialog.setConfirmListener(view -> onPlaceOrderClicked(confirmDialog, view));
    }

    private void showOtpDialog() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Same replace-by-tag pattern as showAuthDialog, so repeated emissions do not stack PIN
        // dialogs.
        Fragment previousFragment = getSupportFragmentManager().findFragmentByTag("verifyP2PFundingOtpDialog");

        if (previousFragment != null) {
            fragmentTransaction.remove(previousFragment);
        }

        PinEntryDialog otpDialog = PinEntryDialog.Companion.newInstance();
        bindOtpDialog(otpDialog);
        otpDialog.show(fragmentTransaction, "verifyP2PFundingOtpDialog");
    }

    private void setupAmountFields() {
        if (TextUtils.isEmpty(binding.amountEditText.getText())) {
            // When the amount field starts empty, it gets "0.0" and the fee field mirrors it, so
            // the second block is skipped. That block runs only when the amount field already had
            // text and the fee field did not.
            binding.amountEditText.setText("0.0");
            binding.feeEditText.setText(String.format("%s", binding.amountEditText.getNumericValue()));
        }
        binding.amountEditText.setOnFocusChangeListener(this::onAmountFocusChanged);

        if (TextUtils.isEmpty(binding.feeEditText.getText())) {
            binding.feeEditText.setText("0.0");
            binding.amountEditText.setText(String.format("%s", binding.feeEditText.getNumericValue()));
        }
        binding.feeEditText.setOnFocusChangeListener(this::onRateFocusChanged);
    }

    private void bindOtpDialog(PinEntryDialog otpDialog) {
        // On successful payment authorisation the order is submitted first, and the dialog is then
        // dismissed if it is still attached.
        viewModel.setOnPaymentSuccess(() -> {
            viewModel.submitOrder();
            if (otpDialog.isAdded()) otpDialog.dismiss();
            return null;
        });
    }

    private void bindAuthDialog(FundingAuthDialog authDialog) {
        viewModel.setOnAuthenticated(() -> {
            // The auth dialog closes before sendOtp starts the next step of the chain.
            if (authDialog.isAdded()) authDialog.dismiss();
            viewModel.sendOtp();
            return null;
        });
    }

    public void watchPhoneNumber() {
        // The memo field serves as the phone number input and is checked against phonePattern.
        binding.memoEditText.addTextChangedListener(phoneWatcher);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen, the same as the toolbar's up button.
        finish();
    }
}
