/*
 * Lets the user withdraw a crypto balance to a bank account. The user types a crypto amount or its
 * converted fiat amount, picks a bank account and a receive currency, and enters a phone number.
 * The two amount fields stay in sync: each TextWatcher detaches the other while it edits, and a
 * single exchange-rate observer, replaced on every keystroke, writes the converted value into the
 * opposite field. LiveData from SellViewModel drives the steps. The valid flag opens a confirm
 * dialog, and confirming opens an auth sheet. The biometric flag opens a PIN sheet, and the
 * pin-required flag opens the success screen.
 */
package com.teldabex.teldabex.ui.p2p.withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.adapters.BaseBindingAdapter;
import app.adapters.CryptoPaymentModeAdapter;
import auth.WithdrawAuthSheet;
import app.base.BaseActivity;
import kotlin.Unit;
import app.callback.BankAccountCallback;
import app.databinding.TransferFormBinding;
import app.dialog.BankAccountDropdown;
import app.dialog.ListDropdownDialog;
import app.dialog.PeerToPeerConfirmDialog;
import app.events.ConsumableValue;
import app.model.TradeType;
import app.model.WalletType;
import app.network.BankAccountApi;
import otp.PinBottomSheetDialog;
import app.util.AppPreferences;
import app.util.NumberUtil;
import app.util.ViewUtil;
import app.p2p.order.SellViewModel;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.BankAccount;
import com.teldabex.teldabex.models.CryptoPaymentMode;
import com.teldabex.teldabex.models.P2PFunding;
import com.teldabex.teldabex.models.peer2peer.ConversionPairRateResponse;
import com.teldabex.teldabex.models.peer2peer.PeerToPeerOrderRequestDTO;
import com.teldabex.teldabex.ui.BankAccountActivity;
import com.teldabex.teldabex.ui.p2p.P2PSuccessActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PeerToPeerWithdrawActivity extends BaseActivity {

    private TransferFormBinding binding;
    private SellViewModel viewModel;
    /**
     * Holds the one observer now attached to the exchange rate, so it can be removed before the
     * next is added. Without it, every keystroke would stack another observer, and older ones
     * would keep writing amounts computed from earlier input.
     */
    private Observer<Double> exchangeRateObserver;

    private final String currencyCode = "WNT";
    private WalletType walletType;
    private TradeType orderType;
    private String cryptoCurrencyType;
    private int currencyId;
    private BaseBindingAdapter<CryptoPaymentMode> paymentModeAdapter;

    private BankAccountDropdown bankAccountDropdown;
    private AppPreferences dialogHelper;
    private BankAccountApi bankAccountRepository;

    /**
     * Pushes the crypto type and id into the view model, so it must run after the view model is
     * created in onCreate. With no extras, the fields keep their defaults (null, 0) and the view
     * model is not told anything.
     */
    private void readIntentExtras() {
        // read intent extras with keys
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            walletType = (WalletType) intent.getSerializableExtra("WALLET_TYPE");
            orderType = (TradeType) intent.getSerializableExtra("P2P_ORDER_TYPE");
            cryptoCurrencyType = intent.getStringExtra("CRYPTO_CURRENCY_TYPE");
            currencyId = intent.getIntExtra("currencyId", 0);
            viewModel.setCurrencyCode(cryptoCurrencyType);
            viewModel.setCryptoModeId(currencyId);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout variable exchangeRate holds the whole view model; observeViewModel later
        // reads the valid flag back through binding.getExchangeRate().
        binding = DataBindingUtil.setContentView(this, R.layout.activity_peer_to_peer_withdraw);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_left);
            getSupportActionBar().setTitle(R.string.amount);
        }
        viewModel = new ViewModelProvider(this).get(SellViewModel.class);
        binding.setExchangeRate(viewModel);
        binding.setLifecycleOwner(this);

        // Order matters here. init creates bankAccountRepository and bankAccountDropdown, which
        // loadBankAccounts uses. setupAmountFocus seeds empty fields with "0.0" before
        // addAmountWatchers attaches the watchers, so that seeding fires no conversion.
        readIntentExtras();
        init();
        setupAmountFocus();
        loadBankAccounts();
        addAmountWatchers();
        observeViewModel();
        setupMaxClick();
        binding.executePendingBindings();

    }

    /**
     * Passes only the selected bank's logo URL to the success screen.
     */
    private void openSuccessScreen(BankAccount bankAccount) {
        Intent intent = new Intent(PeerToPeerWithdrawActivity.this, P2PSuccessActivity.class);
        intent.putExtra("bankLogoSvgUrl",bankAccount.getSvgBankAccountLogoUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void addAmountWatchers(){
        binding.amountInput.addTextChangedListener(cryptoAmountWatcher);
        binding.convertedInput.addTextChangedListener(fiatAmountWatcher);
    }

        /**
         * The observers form the withdraw flow: payment modes fill the currency dropdown, a loaded
         * pair rate updates the exchange rate, and the valid flag shows the confirm dialog. A true
         * biometric flag opens the PIN sheet, a true pin-required flag opens the success screen,
         * and errors become toasts.
         */
        private void observeViewModel(){
        viewModel.getCryptoPaymentModes().observe(this,this::onPaymentModesLoaded);
        viewModel.getConversionPairRate().observe( this,this::onRateLoaded);
        binding.getExchangeRate().getValid().observe(this,this::onWithdrawReady);
        viewModel.getBiometricEnabled().observe( this,this::onOtpRequired);
        viewModel.getPinRequired().observe(this, this::onSuccessReady);
        viewModel.getErrorEvent().observe( this,this::onErrorMessage);
    }

    /**
     * Detaching the fiat watcher before the change and reattaching it after keeps setText on the
     * converted field from calling back into this watcher. That would otherwise bounce edits
     * between the two fields without end.
     */
    TextWatcher cryptoAmountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            binding.convertedInput.removeTextChangedListener(fiatAmountWatcher);

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // If the rate already holds a value and the activity is started, LiveData delivers it
            // as soon as the observer is attached. For example, typing 2 at rate 1500 sets the
            // converted field to "3000.00".
            observeCryptoRate(binding.amountInput.getNumericValue());
            viewModel.setPayAmountText(String.valueOf(binding.amountInput.getNumericValue()));
            // The range check is made on the crypto field's value here and in the fiat watcher
            // alike.
            viewModel.updateAmountOutOfRange(binding.amountInput.getNumericValue());
            viewModel.updateFunding();
            viewModel.updateSubmitEnabled();

        }

        @Override
        public void afterTextChanged(Editable s) {
            binding.convertedInput.addTextChangedListener(fiatAmountWatcher);

        }
    };

    /**
     * The mirror of cryptoAmountWatcher. It detaches the crypto watcher during the edit, so the
     * converted crypto amount written back does not trigger a fresh fiat conversion.
     */
    TextWatcher fiatAmountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            binding.amountInput.removeTextChangedListener(cryptoAmountWatcher);

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            observeFiatRate(binding.convertedInput.getNumericValue());
            viewModel.setReceiveAmountText(String.valueOf(binding.convertedInput.getNumericValue()));
            viewModel.updateAmountOutOfRange(binding.amountInput.getNumericValue());
            viewModel.updateFunding();
            viewModel.updateSubmitEnabled();


        }

        @Override
        public void afterTextChanged(Editable s) {
            binding.amountInput.addTextChangedListener(cryptoAmountWatcher);

        }
    };


    /**
     * Each call replaces the observer on the exchange rate. The lambda captures the amount typed
     * at that moment.
     */
    private void observeFiatRate(Double value) {
        replaceExchangeRateObserver(rate -> updateCryptoAmount(value,rate));
    }



    /**
     * The same as observeFiatRate in the other direction: the crypto amount captured now is
     * multiplied by each rate the observer receives.
     */
    private void observeCryptoRate(Double value) {
            replaceExchangeRateObserver(rate ->updateFiatAmount(value,rate));
    }

    /**
     * Removing the old observer first keeps at most one observer from this activity on the
     * exchange rate at any time.
     */
    private void replaceExchangeRateObserver(Observer<Double> observer) {
        if (exchangeRateObserver != null) {
            viewModel.getExchangeRate().removeObserver(exchangeRateObserver);
        }
        exchangeRateObserver = observer;
        viewModel.getExchangeRate().observe(this, exchangeRateObserver);
    }

    /**
     * Runs from onCreate and again from every onResume, so the first start fetches twice. Success
     * replaces the dropdown items; failure shows the returned message as a toast.
     */
    private void loadBankAccounts() {
        bankAccountRepository.fetchBankAccounts(new BankAccountCallback<List<BankAccount>>() {
            @Override
            public void onSuccess(List<BankAccount> bankAccounts) {
                bankAccountDropdown.setItems(bankAccounts);
            }

            @Override
            public void onError(String message) {
                ViewUtil.showShortToast(PeerToPeerWithdrawActivity.this, message);
            }
        });
    }

    /**
     * A null rate leaves both the field and the view model untouched. The result is rounded to two
     * decimals, and the decimal separator follows the device locale.
     */
    private void updateFiatAmount(Double amount, Double rate) {
        if(rate != null){
            double fiatAmount = amount * rate;
            String formattedAmount = String.format(
                    Locale.getDefault(),
                    "%.2f",
                    fiatAmount
            );
            binding.convertedInput.setText(formattedAmount);
            viewModel.setReceiveAmountText(formattedAmount);
            viewModel.updateSubmitEnabled();
        }
    }

    private void updateCryptoAmount(Double fiatAmount, Double rate) {
        // A zero rate is skipped, because dividing a double by zero gives Infinity rather than an
        // error. For example, fiat 3000 at rate 1500 writes "2.00".
        if (rate != null && rate != 0.0) {

            double cryptoAmount = fiatAmount / rate;

            String formatted = String.format(Locale.getDefault(), "%.2f", cryptoAmount);
            binding.amountInput.setText(formatted);
            viewModel.setPayAmountText(formatted);
            viewModel.updateSubmitEnabled();
        }

    }


    /**
     * Shows the account in the selector and records it in the view model, then recomputes whether
     * submit is enabled.
     */
    private void onBankAccountSelected(BankAccount bankAccount) {
        binding.fromCurrencySelector.setSelectedItem(bankAccount);
        viewModel.selectBankAccount(bankAccount);
        viewModel.updateSubmitEnabled();

    }

    /**
     * A null response only shows a toast. A response whose data is null makes requireNonNull
     * throw.
     */
    private void onRateLoaded(ConversionPairRateResponse rate) {
        if (rate != null) {
            viewModel.updateExchangeRate(Objects.requireNonNull(rate.getData()).getRate());

        } else {
            ViewUtil.showShortToast(this, getString(R.string.error_message_while_loading_best_price));
        }
    }

    /**
     * Only a true value opens the dialog. The bank account is read back from the selector, and the
     * order request is built from the current view model state before the valid flag is cleared.
     */
    private void onWithdrawReady(Boolean value) {
        if (value != null && value) {
            BankAccount bankAccount = (BankAccount)binding.fromCurrencySelector.getSelectedItem();
            showWithdrawDialog(viewModel.buildOrderRequest(),bankAccount);
            viewModel.clearValid();

        }
    }

    private void onOtpRequired(Boolean value) {
        if(value) showOtpDialog();
    }

    private void onSuccessReady(Boolean value) {
        if(value) {
            openSuccessScreen((BankAccount)binding.fromCurrencySelector.getSelectedItem());
        }
    }


    /**
     * Floors the balance to four decimals and then prints it with "%f" (six decimals); for
     * example, 1.234567 becomes "1.234500". Setting the text fires cryptoAmountWatcher, so the
     * converted field and the view model update as if the user had typed it.
     */
    private void fillMaxAmount(View v) {
        double availableBalance = viewModel.getAvailableBalance();
        binding.amountInput.setText(String.format(
                Locale.getDefault(),
                "%f",
                NumberUtil.floorToDecimals(availableBalance, 4)
        ));
    }

    /**
     * The bank account dropdown reports a pick to onBankAccountSelected, and its second callback
     * opens the bank account screen.
     */
    private void init() {
        dialogHelper = AppPreferences.getInstance(this);
        bankAccountRepository = BankAccountApi.getInstance(this);
        bankAccountDropdown = BankAccountDropdown.create(
                this,
                    this::onBankAccountSelected,
                    this::openBankAccounts
                );
        binding.fromCurrencySelector.setDropdownDialog(bankAccountDropdown);
        setupCurrencyDropdown();
        setupPhoneField();

    }

    /**
     * Returns Unit as null to satisfy the Kotlin function type. The order is submitted before the
     * PIN sheet is dismissed.
     */
    private Unit onOtpConfirmed(PinBottomSheetDialog dialog) {
        viewModel.submitOrder();
        dialog.dismiss();
        return null;
    }

    /**
     * The auth sheet is dismissed first, and then the transfer is started through the view model.
     */
    private Unit onAuthConfirmed(WithdrawAuthSheet sheet) {
        sheet.dismiss();
        viewModel.startXendBridgeTransfer();
        return null;
    }

    /**
     * The hint shows the chosen receive currency. The pay currency is always the crypto type from
     * the intent, formatted with "%s", which gives "null" when no type was passed.
     */
    private void onCurrencySelected(CryptoPaymentMode mode) {
        binding.toCurrencySelector.setSelectedItem(mode);
        binding.hintText.setText(mode.getCurrencyCode());
        viewModel.setReceiveInCurrencyCode(mode.getCurrencyCode());
        viewModel.setPayInCurrencyCode(String.format("%s",cryptoCurrencyType));
        viewModel.updateSubmitEnabled();

    }
    /**
     * This is the step from the confirm dialog to the auth sheet: the confirm dialog is dismissed
     * before showAuthDialog runs.
     */
    private void onConfirmWithdraw(PeerToPeerConfirmDialog confirmDialog, View it) {
        confirmDialog.setLoading(true);
        confirmDialog.dismiss();
        showAuthDialog();

    }



    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reloads accounts on every resume, so accounts added in BankAccountActivity show up after
     * returning from it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadBankAccounts();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * A null or empty list leaves the adapter and the selection unchanged. Otherwise the adapter
     * contents are replaced, and the first mode is preselected and sent to the view model with the
     * matching receive and pay currency codes.
     */
    private void onPaymentModesLoaded(List<CryptoPaymentMode> paymentModes) {
        if (paymentModes != null && !paymentModes.isEmpty()) {
            paymentModeAdapter.clearItems();
            paymentModeAdapter.addItems(paymentModes);
                if(paymentModes.size() > 0){
                    binding.toCurrencySelector.setSelectedItem(paymentModes.get(0));
                    viewModel.setCryptoPaymentMode(paymentModes.get(0));
                    String currencyCode = ((CryptoPaymentMode) binding.toCurrencySelector.getSelectedItem()).getCurrencyCode();
                    viewModel.setReceiveInCurrencyCode(currencyCode);
                    viewModel.setPayInCurrencyCode(String.format("%s",cryptoCurrencyType));
                }
        }
    }

    private void setupCurrencyDropdown() {
        paymentModeAdapter = new CryptoPaymentModeAdapter(new ArrayList<>());
        binding.toCurrencySelector.setDropdownDialog(
                new ListDropdownDialog<>(
                        this,
                        getApplication().getString(R.string.select_currency),
                        paymentModeAdapter,
                        this::onCurrencySelected

                )
        );
    }



    /**
     * The funding summary is the current value of the view model's LiveData, cast to P2PFunding.
     * The confirm listener is attached after the dialog is shown.
     */
    public void showWithdrawDialog( PeerToPeerOrderRequestDTO orderRequest,BankAccount bankAccount) {
          PeerToPeerConfirmDialog confirmDialog = new PeerToPeerConfirmDialog(
                  this,
                  (P2PFunding) viewModel.getP2pFunding().getValue(),
                  bankAccount,
                  orderRequest
          );
        confirmDialog.show();
        confirmDialog.setConfirmListener( v -> onConfirmWithdraw(confirmDialog,v));
    }

    /**
     * The keyboard is requested only if the view actually takes focus.
     */
    public void showSoftKeyboard(final View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * A null from take() shows nothing.
     */
    private void onErrorMessage(ConsumableValue<String> value) {
        String message = value.take();
        if (message != null) {
            ViewUtil.showShortToast(this, message);
        }
    }


    /**
     * Any earlier sheet with this tag is removed in the same transaction that adds the new one, so
     * repeated confirms replace the sheet instead of stacking copies. The sheet is bound before it
     * is shown, so the view model's success action points at this instance.
     */
    private void showAuthDialog() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment existingDialog = getSupportFragmentManager().findFragmentByTag("AuthP2PWithdrawDialog");
        if (existingDialog != null) {
            fragmentTransaction.remove(existingDialog);
        }
        WithdrawAuthSheet authDialog = WithdrawAuthSheet.Companion.newInstance();
        bindAuthDialog(authDialog);
        authDialog.show(fragmentTransaction, "AuthP2PWithdrawDialog");

    }

    /**
     * The same replace-by-tag pattern as showAuthDialog, applied to the PIN sheet.
     */
    private void showOtpDialog() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment existingDialog = getSupportFragmentManager().findFragmentByTag("verifyP2PWithdrawOtpDialog");
        if (existingDialog != null) {
            fragmentTransaction.remove(existingDialog);
        }

        PinBottomSheetDialog verifyOtpDialog = PinBottomSheetDialog.Companion.newInstance();
        bindOtpDialog(verifyOtpDialog);

        verifyOtpDialog.show(fragmentTransaction, "verifyP2PWithdrawOtpDialog");
    }

    /**
     * Trace: if the amount field starts empty, it gets "0.0" and the converted field gets its
     * numeric value. The second check then finds the converted field filled and does nothing, so
     * it acts only when the converted field alone was empty.
     */
    private void setupAmountFocus() {
        if (TextUtils.isEmpty(binding.amountInput.getText())) {
            binding.amountInput.setText("0.0");
            binding.convertedInput.setText(String.format("%s", binding.amountInput.getNumericValue()));
        }

        binding.amountInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus)
                showSoftKeyboard(binding.amountInput);
        });

        if (TextUtils.isEmpty(binding.convertedInput.getText())) {
            binding.convertedInput.setText("0.0");
            binding.amountInput.setText(String.format("%s", binding.convertedInput.getNumericValue()));
        }

        binding.convertedInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus)
                showSoftKeyboard(binding.convertedInput);
        });
    }

    /**
     * The reject action registered on the view model runs onOtpConfirmed with this dialog
     * instance. A newer dialog re-registers it, replacing the earlier binding.
     */
    private void bindOtpDialog(PinBottomSheetDialog dialog) {
        viewModel.setOnRejectAction(() ->  onOtpConfirmed(dialog));
    }

    private void bindAuthDialog(WithdrawAuthSheet sheet){
        viewModel.setOnAuthSuccessAction(() -> onAuthConfirmed(sheet));
    }

    private void setupMaxClick(){
        binding.summaryTotal.setOnClickListener(this::fillMaxAmount);
    }

    /**
     * The result code is not read here; the account list is refreshed by onResume when this screen
     * comes back to the front.
     */
    private void openBankAccounts(View v){
        Intent intent = new Intent(this, BankAccountActivity.class);
        startActivityForResult(intent, 12443);
    }

    /**
     * The noteInput field is used as the phone number entry.
     */
    public void setupPhoneField(){

        binding.noteInput.addTextChangedListener(phoneWatcher);
    }

    /**
     * A plus sign followed by 9 to 15 digits and nothing else. For example, "+123456789" matches,
     * while "+12345678" (eight digits) and "123456789" (no plus) do not.
     */
    private final String E164_PATTERN = "^\\+[0-9]{9,15}$";

    TextWatcher phoneWatcher = new TextWatcher() {
        // Compiled once per watcher and reused on every keystroke.
        private final Pattern phonePattern = Pattern.compile(E164_PATTERN);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // matches() requires the whole text to fit the pattern. The agreed flag tracks phone
            // validity on every keystroke; setting it recomputes the button with the new number.
            viewModel.setPhoneNumber(s.toString());
            viewModel.setAgreed(matchesPhone(s));

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        private boolean matchesPhone(CharSequence input) {
            Matcher matcher = phonePattern.matcher(input);
            return matcher.matches();
        }
    };

}
