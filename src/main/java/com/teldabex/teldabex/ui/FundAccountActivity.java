/*
 * Lets the user fund a chosen wallet by picking a payment method and routing to the matching flow.
 * Card payments go through the Rave checkout, bank payments go to a transfer screen gated on the
 * user's verification status, and crypto payments go to an amount screen for the chosen currency.
 * The wallet selector decides which fiat and crypto modes are listed, and picking a fiat mode
 * toggles the crypto card and the amount field. For cards, gateway keys are fetched once and
 * cached in fields, a transaction reference is generated and the checkout is launched. Its result
 * comes back through onActivityResult, which asks the payment service to verify the reference and
 * store the new balance.
 */
package com.teldabex.teldabex.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import androidx.cardview.widget.CardView;

import app.dialog.ListDropdownDialog;
import app.util.ViewUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flutterwave.raveandroid.RavePayActivity;
import com.flutterwave.raveandroid.RaveUiManager;
import com.flutterwave.raveandroid.rave_java_commons.SubAccount;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.Balance;
import com.teldabex.teldabex.models.PaymentMode;
import com.teldabex.teldabex.models.User;
import com.teldabex.teldabex.views.DropdownSelector;
import com.teldabex.teldabex.views.WalletSelector;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import adapters.ModeList;
import adapters.ModeListAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.ApiRequest;
import app.network.RequestClient;
import network.PaymentService;

import utils.Messages;
import app.util.AnalyticsTracker;
import app.util.AppPreferences;
import utils.Navigator;
import app.util.ApiConstants;

import app.model.PaymentMethod;
import app.model.WalletType;
import app.events.FundTransaction;
import app.callback.BankAccountCallback;

public class FundAccountActivity extends AppCompatActivity {


    /**
     * Copied from ApiConstants in onCreate; it picks the staging or live keys URL and is also
     * passed to the Rave checkout, so both use the same environment.
     */
    private boolean stagingEnv;

    private CardView amountLayout;
    private EditText amountInput;
    private TextView conversionText;

    private AppPreferences session;

    private DropdownSelector<PaymentMode> fiatSelector;
    /**
     * Adapter behind the payment method dropdown; loadFiatModes refills it whenever the wallet
     * changes.
     */
    private ModeList<PaymentMode> fiatModes;

    private WalletSelector walletSelector;

    private PaymentService paymentService;
    private DropdownSelector<PaymentMode> cryptoSelector;

    /**
     * Last value parsed from the amount field and the amount the card checkout charges; it keeps
     * its previous value when the text becomes empty or unparsable.
     */
    private double amount;
    /**
     * amount divided by the session's last rate, e.g. 5000 / 400 = 12.5; reported to analytics
     * with the funding events.
     */
    private double cryptoAmount;
    private TextView currencyText;

    /**
     * publicKey, encryptionKey, subAccountId and secretKey are filled by onKeysReceived and kept
     * for this activity instance, so only the first card checkout fetches them.
     */
    private String publicKey;
    private String encryptionKey;
    private String subAccountId;
    private User user;
    private FrameLayout progressLayout;
    private ModeList<PaymentMode> cryptoModes;
    /**
     * Groups thousands and keeps at most four decimals with default-locale separators, so
     * 12345.678912 shows as 12,345.6789 and 12.5 as 12.5.
     */
    private final DecimalFormat amountFormat = new DecimalFormat("#,###.####");
    private String secretKey;

    /**
     * Reads the selected fiat mode and dispatches on its type. Funding-started analytics are
     * logged before the dispatch, so they fire even when the mode ends in the unavailable dialog
     * or a verification redirect.
     */
    public void addFund(View view) {
        PaymentMode selectedMode = fiatSelector.getSelectedItem();

        if (selectedMode == null) {
            Messages.showMessage(this, "No payment type selected");
            return;
        }
        AnalyticsTracker.trackFundingStarted(this, new FundTransaction(walletSelector.getWalletType(), fiatSelector.getSelectedItem().getTitle(), cryptoAmount, new Date()));

        switch (selectedMode.getType()) {
            case CARD:
                 startCardCheckout();
                break;
            case BANK:
                // Bank transfers need a verified user: pending users see the pending screen and
                // any other status is sent to verification. Every branch of this inner switch
                // returns, so control never falls into the CRYPTO case.
                User user = session.getUser();
                switch (user.getVerificationStatus()) {
                    case VERIFIED:
                        Intent fundingIntent = new Intent(this, BankTransferActivity.class);
                        fundingIntent.putExtra("type", walletSelector.getCurrentBalance().getType());
                        startActivity(fundingIntent);
                        return;
                    case PENDING:
                        Navigator.openVerificationPending(this);
                        return;
                    default:
                        Navigator.openVerification(this);
                        return;
                }
            case CRYPTO:
                // A currency must also be chosen on the crypto dropdown; loadCryptoModes
                // preselects it when only one currency is offered.
                if (cryptoSelector.getSelectedItem() == null) {
                    Messages.showMessage(this, "No crypto currency selected please select a crypto currency");
                    return;
                }
                Intent intentCrypto = new Intent(this, CryptoAmountActivity.class);
                intentCrypto.putExtra("CRYPTO_MODE", cryptoSelector.getSelectedItem());
                intentCrypto.putExtra("WALLET_TYPE", walletSelector.getCurrentBalance().getType());
                startActivity(intentCrypto);

                break;
            default:
                showUnavailableDialog();
        }
    }

    /**
     * Card payments need the gateway keys. When the public or secret key is still empty, it
     * requests them and returns, and onKeysReceived resumes the flow by calling launchRavePayment.
     * Only those two keys are checked, not the encryption key or the sub-account id.
     */
    private void startCardCheckout() {
         if (TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(secretKey)){
             ApiRequest requestBuilder = new ApiRequest.RequestBuilder(this, stagingEnv ? ApiConstants.paymentKeysStagingUrl : ApiConstants.paymentKeysUrl)
                     .onSuccess(keysSuccessListener())
                     .onError(keysErrorListener())
                     .build();
             RequestClient.getInstance(this).add(requestBuilder);
             // Hidden again by onKeysReceived or onKeysError.
             setProgressVisible(true);
             return;
         }
         launchRavePayment();
    }

    /**
     * Takes the amount and txRef from the checkout response. The service verifies the reference
     * and returns the new balance, which is saved to the session. The amount is used only in the
     * snackbar text, e.g. currency "USD" and 12.5 give "USD 12.50", with the decimal separator of
     * the default locale.
     */
    private void verifyFunding(double amount, String txRef) {
        paymentService.verifyPayment(txRef, new BankAccountCallback<Double>() {
            @Override
            public void onSuccess(Double balance) {
                setProgressVisible(false);
                session.setBalance(balance);
                Messages.showMessage(getApplicationContext(), "Your account has been funded successfully");
                String message = String.format(Locale.getDefault(), "%s %.2f", session.getLastCurrency(), amount);

                // Logged with the fiat selection and cryptoAmount as they stand when verification
                // finishes, not when the checkout began.
                AnalyticsTracker.trackFundingCompleted(FundAccountActivity.this, new FundTransaction(walletSelector.getWalletType(), fiatSelector.getSelectedItem().getTitle(), cryptoAmount, new Date()));

                ViewUtil.showSnackbar(findViewById(android.R.id.content), message);
            }

            @Override
            public void onError(String message) {
                Messages.showMessage(FundAccountActivity.this, message, false);
                setProgressVisible(false);
            }
        });

        // The spinner is shown after the request is queued and is hidden by either callback.
        setProgressVisible(true);
    }

    /**
     * The crypto card is shown only for CRYPTO modes and the amount field only for CARD modes;
     * bank modes hide both.
     */
    private void onFiatModeSelected(PaymentMode paymentMode) {

        if (paymentMode.getType() == PaymentMethod.CRYPTO) {
            setCryptoCardVisible(true);
        } else {
            setCryptoCardVisible(false);
        }

        fiatSelector.setSelectedItem(paymentMode);
        amountLayout.setVisibility(paymentMode.getType() == PaymentMethod.CARD ? View.VISIBLE : View.GONE);
    }

    private void onCryptoModeSelected(PaymentMode paymentMode) {
        cryptoSelector.setSelectedItem(paymentMode);
    }

    private void setCryptoCardVisible(boolean b) {
        CardView card = findViewById(R.id.crypto_card);
        card.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void finish(View view) {
        finish();
    }

    /**
     * Handles the checkout result; any other request code, or a result without data, goes to the
     * default handling. Only RESULT_SUCCESS is acted on: the data object of the response JSON
     * gives the charged amount and txRef, which are passed to verifyFunding. Other result codes
     * return without any message, and a malformed response is only printed, so no verification
     * runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4199 is the request code of the Rave checkout
        if (requestCode != 4199 || data == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        String response = data.getStringExtra("response");

        if (resultCode == RavePayActivity.RESULT_SUCCESS) {
            try {
                // Parsing the response to json
                JSONObject responseObject = new JSONObject(response);
                // Getting data object from the response
                JSONObject dataObject = responseObject.optJSONObject("data");
                // optDouble yields NaN and optString an empty string when the key is absent.
                double amount = dataObject.optDouble("amount");
                String txRef = dataObject.optString("txRef");
                verifyFunding(amount, txRef);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shown for payment mode types that have no flow on this screen.
     */
    private void showUnavailableDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Oops")
                .setMessage("This feature is not available yet but we are toiling day and night to bring it to you. Thanks for your patience.")
                .setPositiveButton("Ok", FundAccountActivity::dismissDialog)
                .create()
                .show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Order matters here: the wallet selector gets its balances and its default wallet from the
     * "type" extra before loadFiatModes and loadCryptoModes run, because both read its current
     * balance type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_account);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Fund Wallet");
        }

        session = AppPreferences.getInstance(this);

        paymentService = PaymentService.getInstance(this);

        stagingEnv = ApiConstants.isStaging;


        amountLayout = findViewById(R.id.amount_layout);

        // Both selectors start with empty adapters that the load methods fill; a chosen item comes
        // back through onFiatModeSelected or onCryptoModeSelected.
        fiatModes = new ModeListAdapter(new ArrayList<>());
        fiatSelector = findViewById(R.id.payment_selector);
        fiatSelector.setDropdownDialog(new ListDropdownDialog<>(this, "Select Payment Method", "Select from the available payment methods", fiatModes, this::onFiatModeSelected));

        cryptoModes = new ModeListAdapter(new ArrayList<>());
        cryptoSelector = findViewById(R.id.crypto_selector);
        cryptoSelector.setDropdownDialog(new ListDropdownDialog<>(this, "Select Currency", cryptoModes, this::onCryptoModeSelected));

        ArrayList<Balance> balances = session.getUser().getBalances(this);

        walletSelector = findViewById(R.id.wallet_selector);
        walletSelector.setBalances(balances);
        // Switching wallets reloads both mode lists for the new wallet type.
        walletSelector.setWalletSelectListener(this::onWalletChanged);
        walletSelector.setDefaultBalance((WalletType) getIntent().getSerializableExtra("type"));


        amountInput = findViewById(R.id.amount_input);
        currencyText = findViewById(R.id.currency_text);
        conversionText = findViewById(R.id.conversion_text);

        currencyText.setText(session.getLastCurrency());


        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Parses each edit into amount and shows the converted value, e.g. 5000 at a last rate
            // of 400 gives (12.5 WC). Empty or unparsable text only hides the conversion line and
            // leaves amount and cryptoAmount at their last values.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String amount = s.toString();

                if (TextUtils.isEmpty(amount)) {
                    conversionText.setVisibility(View.GONE);
                } else {
                    try {
                        FundAccountActivity.this.amount = Double.parseDouble(amount);
                    } catch (NumberFormatException e) {
                        conversionText.setVisibility(View.GONE);
                        return;
                    }
                    double cryptoAmount = FundAccountActivity.this.amount / session.getLastRate();
                    FundAccountActivity.this.cryptoAmount = cryptoAmount;
                    String message = String.format(
                            "(%s %s)",
                            amountFormat.format(cryptoAmount),
                            "WC");
                    conversionText.setText(message);
                    conversionText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        progressLayout = findViewById(R.id.progressLayout);


        // Supplies the email and name for the checkout form.
        user = AppPreferences.getInstance(this).getUser();

        loadFiatModes();
        loadCryptoModes();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private Response.Listener<JSONObject> keysSuccessListener(){
        return this::onKeysReceived;
    }

    private Response.ErrorListener keysErrorListener(){
        return this::onKeysError;
    }
    /**
     * Stores the gateway keys from the response's data object, using the string resource as the
     * sub-account id when that key is missing, then continues the card flow.
     */
    private void onKeysReceived(JSONObject response) {
        setProgressVisible(false);
        JSONObject data = response.optJSONObject("data");
        publicKey = data.optString("pubkey");
        secretKey = data.optString("seckey");
        encryptionKey = data.optString("encKey");
        subAccountId = data.optString("subAccountId", getString(R.string.teldabex_subaccount));

        launchRavePayment();
    }

    /**
     * The spinner is cleared and the card flow stops; the next tap asks for the keys again,
     * because they are still empty.
     */
    private void onKeysError(VolleyError error) {
        setProgressVisible(false);
        Messages.showMessage(this, "An error occured while connecting to the gateway");
    }

    /**
     * Asks the payment service for a transaction reference for the current amount and currency. It
     * then builds the Rave checkout with the cached keys, the user's email and name, and one
     * sub-account entry for subAccountId, enabling each listed payment channel. initialize() opens
     * the checkout, and its result arrives in onActivityResult.
     */
    private void launchRavePayment() {
        setProgressVisible(true);
        paymentService.generateTxRef(amount, session.getLastCurrency(), new BankAccountCallback<String>() {
            @Override
            public void onSuccess(String txnRef) {
                ArrayList<SubAccount> subAccounts = new ArrayList<SubAccount>();

                SubAccount wicrypSubAccount = new SubAccount(subAccountId, "1");
                subAccounts.add(wicrypSubAccount);

                RaveUiManager manager = new RaveUiManager(FundAccountActivity.this);
                manager.setAmount(amount)
                        .setCurrency(session.getLastCurrency())
                        .setEmail(user.getEmail())
                        .setfName(user.getName())
                        .setlName("***")
                        .setPublicKey(publicKey)
                        .setEncryptionKey(encryptionKey)
                        .setSubAccounts(subAccounts)
                        .setTxRef(txnRef)
                        .acceptAccountPayments(true)
                        .acceptCardPayments(true)
                        .acceptMpesaPayments(true)
                        .acceptUssdPayments(true)
                        .acceptBankTransferPayments(true)
                        .acceptBarterPayments(true)
                        .allowSaveCardFeature(true)
                        .onStagingEnv(stagingEnv)
                        .initialize();
                setProgressVisible(false);
            }

            @Override
            public void onError(String message) {
                Messages.showMessage(FundAccountActivity.this, message, false);
                setProgressVisible(false);
            }
        });
    }

    /**
     * The passed balance itself is not used; both lists are reloaded from the wallet selector's
     * current balance.
     */
    private void onWalletChanged(Balance balance) {
        loadFiatModes();
        loadCryptoModes();
    }

    /**
     * Replaces the crypto list with the modes for the current wallet type and country. When there
     * is exactly one option it is preselected; otherwise the previous selection is left as it is.
     */
    private void loadCryptoModes() {
        ArrayList<PaymentMode> cryptoModes = PaymentMode.getCryptoModes(walletSelector.getCurrentBalance().getType(),  session.getCountry());
        this.cryptoModes.clear();
        this.cryptoModes.addAll(cryptoModes);
        if (cryptoModes.size() == 1) {
            cryptoSelector.setSelectedItem(cryptoModes.get(0));
        }
    }

    /**
     * Refills the payment method list for the current wallet type and country; unlike the crypto
     * list, nothing is preselected.
     */
    private void loadFiatModes() {
        ArrayList<PaymentMode> modes = PaymentMode.getModes(walletSelector.getCurrentBalance().getType(), session.getCountry(), this);
        fiatModes.clear();
        fiatModes.addAll(modes);
    }

    private void setProgressVisible(boolean visible) {
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
