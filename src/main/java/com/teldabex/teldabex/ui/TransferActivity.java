/*
 * Lets the user move money either to another user found by email or between their own personal and
 * business wallets, with the mode taken from the launching intent. On start it shows the cached
 * session balances and fetches fresh ones. A text watcher turns each typed amount into
 * convertedAmount by dividing by the stored last rate. startTransfer validates the input. A user
 * transfer then looks up the recipient first, while a wallet transfer goes straight to
 * confirmation. Confirmation opens a PIN dialog, transferWithPin sends the transfer, and
 * onTransferCompleted shows success and closes the screen when that dialog is done.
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
import androidx.cardview.widget.CardView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.Balance;
import com.teldabex.teldabex.models.User;
import com.teldabex.teldabex.views.WalletSelector;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import na.TransferType;
import app.model.WalletType;

import oa.TransferRecord;

import org.json.JSONObject;

import qa.TransferConfirmListener;

import ra.AccountService;
import app.network.ApiRequest;
import app.network.RequestClient;

import app.util.AnalyticsTracker;
import app.util.ApiConstants;
import utils.Messages;
import utils.Navigator;
import app.util.AppPreferences;

public class TransferActivity extends AppCompatActivity implements TransferConfirmListener,
        AccountService.UserLookupListener,
        AccountService.TransferListener {

    /**
     * Set once in onCreate from the "transfer_type" extra. It decides which cards are visible and
     * whether startTransfer needs an email and a recipient lookup.
     */
    private boolean isWalletTransfer;
    private AppPreferences userSession;
    private View progressLayout;
    private EditText amountInput;
    private EditText emailInput;
    private TextView conversionText;
    private WalletSelector walletSelector;
    /**
     * Rounded result of the typed amount divided by the session's last rate, rewritten on every
     * edit that parses. It is what the confirmation, analytics and success steps receive.
     */
    private double convertedAmount;
    private CardView walletTransferCard;
    private CardView userEmailCard;
    private TextView businessBalanceText;
    private TextView personalBalanceText;
    /**
     * Grouping separators with at most two decimals. onCreate sets CEILING rounding before any
     * use, so 1234.561 is shown as "1,234.57".
     */
    private final DecimalFormat amountFormat = new DecimalFormat("#,###.##");
    private AccountService transferService;

    /**
     * Stores both wallet balances on the session user and pushes them to the selector and the
     * wallet cards. org.json optDouble gives NaN for a missing key. The spinner is cleared here
     * whatever the value of "success".
     */
    private void handleBalanceResponse(JSONObject response) {
        if (response.optBoolean("success")) {
            JSONObject data = response.optJSONObject("data");
            User user = userSession.getUser();
            user.setBalance(data.optDouble("balance"));
            user.setBusinessBalance(data.optDouble("businessBalance"));
            userSession.saveUser(user);
            walletSelector.setBalances(userSession.getUser().getBalances(this));
            refreshBalanceViews();
        }
        setLoading(false);
    }

    /**
     * user is null when confirmation came from a wallet transfer, so the session user is used
     * instead. The PIN travels on that user object. The spinner shown here is cleared only by
     * onTransferCompleted, onFailure or onError.
     */
    private boolean transferWithPin(User user, double amount, String pin) {
        setLoading(true);
        if (user == null) user = userSession.getUser();

        user.setPin(pin);
        Balance balance = walletSelector.getCurrentBalance();
        transferService.transfer(user, amount, balance.getType(), this);
        return true;
    }

    private Response.ErrorListener createErrorListener() {
        return this::onRequestError;
    }

    private Response.Listener<JSONObject> createBalanceListener() {
        return this::handleBalanceResponse;
    }

    /**
     * In wallet mode the wallet card is shown and the selector and email card are hidden; in user
     * mode it is the reverse. Any balance whose type is not Personal is written to the business
     * text.
     */
    private void refreshBalanceViews() {
        walletTransferCard.setVisibility(isWalletTransfer ? View.VISIBLE : View.GONE);
        walletSelector.setVisibility(isWalletTransfer ? View.GONE : View.VISIBLE);
        userEmailCard.setVisibility(isWalletTransfer ? View.GONE : View.VISIBLE);
        if (isWalletTransfer) {
            List<Balance> balances = userSession.getUser().getBalances(this);
            for (Balance balance : balances) {
                if (balance.getType() == WalletType.Personal) {
                    personalBalanceText.setText(balance.getFormattedAmount());
                } else {
                    businessBalanceText.setText(balance.getFormattedAmount());
                }
            }
        }
    }

    private void setLoading(boolean loading) {
        int visible = loading ? View.VISIBLE : View.GONE;
        progressLayout.setVisibility(visible);
    }

    /**
     * Compares the raw typed amount with the selected wallet's balance after Messages.roundAmount,
     * so an amount equal to the rounded balance is allowed.
     */
    private boolean hasInsufficientBalance(double amount) {
        return amount > Messages.roundAmount(walletSelector.getCurrentBalance().getAmount());
    }

    /**
     * Posts to the wallet balance URL. A success goes to handleBalanceResponse, and any Volley
     * error only hides the spinner.
     */
    private void requestExchangeRate() {
        setLoading(true);
        ApiRequest balanceRequest = new ApiRequest.RequestBuilder(this, ApiConstants.walletBalanceUrl)
                .setMethod(1)
                .onSuccess(createBalanceListener())
                .onError(createErrorListener())
                .build();
        RequestClient.getInstance(this).add(balanceRequest);
    }

    private void onRequestError(VolleyError error) {
        setLoading(false);
    }

    /**
     * Uses Messages.showMessage, whereas onError uses showError. Both clear the spinner first.
     */
    @Override
    public void onFailure(String message) {
        setLoading(false);
        Messages.showMessage(this, message, false);
    }

    @Override
    public void onTransferConfirmed(User user, double amount) {
        // Nothing is sent until a PIN is entered; the lambda keeps the confirmed user and amount
        // for transferWithPin.
        Navigator.showPinDialog(this, (pin) -> transferWithPin(user, amount, pin));
    }

    @Override
    public void onRecipientFound(User user) {
        // Ends the wait started in startTransfer. The found user and convertedAmount go to the
        // confirmation, with this activity as its listener.
        setLoading(false);
        Navigator.showTransferConfirmation(this, convertedAmount, user, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Transfer");
        }
        // Set before the text watcher can format anything, so displayed amounts round up.
        amountFormat.setRoundingMode(RoundingMode.CEILING);
        progressLayout = findViewById(R.id.progressLayout);
        amountInput = findViewById(R.id.amount_input);
        emailInput = findViewById(R.id.email_input);
        conversionText = findViewById(R.id.conversion_text);
        walletSelector = findViewById(R.id.wallet_selector);
        walletTransferCard = findViewById(R.id.trasfer_to_wallet_card);
        businessBalanceText = findViewById(R.id.business_wallet_amount);
        personalBalanceText = findViewById(R.id.personal_wallet_amount);
        userEmailCard = findViewById(R.id.user_email_card);
        TextView currencyCodeText = findViewById(R.id.currency_code);
        transferService = AccountService.getInstance(this);
        userSession = AppPreferences.getInstance(this);
        // Starts the network fetch, while the next lines fill the selector from the session user
        // at once; the response later replaces those balances.
        requestExchangeRate();
        currencyCodeText.setText(userSession.getLastCurrency());
        walletSelector.setBalances(userSession.getUser().getBalances(this));
        Intent intent = getIntent();
        walletSelector.setDefaultBalance((WalletType) intent.getSerializableExtra("type"));
        Serializable transferType = intent.getSerializableExtra("transfer_type");
        // equals is called on the extra itself, so the launching intent must always include
        // "transfer_type".
        isWalletTransfer = transferType.equals(TransferType.WALLET);
        refreshBalanceViews();
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String amountString = s.toString();
                if (TextUtils.isEmpty(amountString)) {
                    conversionText.setVisibility(View.GONE);
                } else {
                    double amount;
                    try {
                        amount = Double.parseDouble(amountString);
                    } catch (NumberFormatException e) {
                        conversionText.setVisibility(View.GONE);
                        return;
                    }
                    // With a last rate of 500, typing "1000" gives 2.0, shown as "2". Text that
                    // fails to parse hides the conversion and returns before this line.
                    convertedAmount = amount / userSession.getLastRate();
                    convertedAmount = Messages.roundAmount(convertedAmount);
                    conversionText.setText(amountFormat.format(convertedAmount));
                    conversionText.setVisibility(View.VISIBLE);
                }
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

    @Override
    public void onError(String message) {
        setLoading(false);
        Messages.showError(this, message);
    }

    /**
     * Checks run in a fixed order: balance, then email (user mode only), then a positive amount.
     * Empty or unparseable text counts as 0, so "abc" passes the balance check and then fails the
     * zero check. The raw amount is also tested because convertedAmount is not reset when the
     * field is cleared.
     */
    public void startTransfer(View v) {
        String amountString = amountInput.getText().toString();
        String emailString = emailInput.getText().toString();
        double amount;
        try {
            amount = TextUtils.isEmpty(amountString) ? 0 : Double.parseDouble(amountString);
        } catch (NumberFormatException e) {
            amount = 0;
        }

        if (hasInsufficientBalance(amount)) {
            Navigator.showInsufficientBalance(this);
            return;
        }

        if (TextUtils.isEmpty(emailString) && !isWalletTransfer) {
            Messages.showError(this, "Please, enter the user's email");
            return;
        }

        if (convertedAmount <= 0 || amount == 0) {
            Messages.showError(this, "Amount to be transferred must be greater than Zero");
            return;
        }

        // Records the selected wallet type, the email text (possibly empty in wallet mode) and
        // convertedAmount before any network call.
        AnalyticsTracker.trackTransferStarted(this, new TransferRecord(walletSelector.getWalletType(), emailInput.getText().toString(),
                convertedAmount, new Date()));

        setLoading(true);
        // Wallet mode needs no lookup, so the spinner is cleared right after the confirmation
        // opens. User mode keeps it until onRecipientFound, onFailure or onError.
        if (isWalletTransfer) {
            Navigator.showTransferConfirmation(this, convertedAmount, null, this);
            setLoading(false);
        } else {
            transferService.findUserByEmail(emailString, this);
        }
    }

    @Override
    public void onTransferCompleted(User user) {
        setLoading(false);

        AnalyticsTracker.trackTransferCompleted(this, new TransferRecord(walletSelector.getWalletType(), emailInput.getText().toString(),
                convertedAmount, new Date()));

        // finish is passed as the callback, so the screen closes only after the success dialog
        // hands control back.
        Navigator.showTransferSuccess(this, user, convertedAmount, this::finish);
    }
}
