package app.viewmodel2;

import android.app.Application;
import android.text.TextUtils;

import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.teldabex.app.R;
import com.teldabex.teldabex.App;
import com.teldabex.teldabex.models.EncryptedData;
import com.teldabex.teldabex.models.cryptowithdraw.CryptoWithdrawRequestDTO;
import com.teldabex.teldabex.models.cryptowithdraw.CryptoWithdrawResponse;
import com.teldabex.teldabex.models.walletscreen.CurrencyBalance;

import kotlin.jvm.functions.Function0;
import app.events.ConsumableValue;
import app.events.SingleLiveData;
import app.model.Currency2;
import app.util.KeystoreCipher;
import app.util.AppPreferences;

import javax.crypto.Cipher;

/**
 * ViewModel for handling cryptocurrency withdrawals.
 * <p>
 * Manages:
 * <ul>
 *   <li>Withdrawal parameters (amount, address, memo, currency)</li>
 *   <li>Requests via the wallet repository</li>
 *   <li>UI state (loading, success/failure, validation)</li>
 * </ul>
 */
public class CryptoWithdrawViewModel extends AndroidViewModel {

    // ---------------------------------------------------------------------
    // State
    // ---------------------------------------------------------------------

    /**
     * Decrypted key sent with the withdrawal request.
     */
    private String decryptedKey = "";

    /**
     * Optional memo for withdrawal transactions.
     */
    private String memo = "";

    /**
     * Withdrawal amount as numeric value.
     */
    private double amount = 0.0;

    /**
     * Withdrawal amount as formatted string.
     */
    private String amountText = "";

    /**
     * Destination wallet address for withdrawal.
     */
    private String address = "";

    /**
     * Target cryptocurrency type for withdrawal.
     */
    private Currency2 currencyType;

    /**
     * Currently selected wallet balance, if available.
     */
    private CurrencyBalance selectedBalance;

    /**
     * User's account ID for withdrawal operations.
     */
    private int accountId;

    /**
     * Retry callback.
     */
    private Function0 onRetry = null;

    /**
     * Error callback.
     */
    private Function0 onError = null;

    /**
     * Accept callback, fired after successful biometric authentication.
     */
    private Function0 onAccept = null;

    /**
     * Copy callback.
     */
    private Function0 onCopy = null;

    /**
     * Open-wallet callback.
     */
    private Function0 onOpenWallet = null;

    /**
     * Completion callback.
     */
    private Function0 onDone = null;

    /**
     * Back navigation callback.
     */
    private Function0 onBack = null;

    /**
     * Dismiss callback.
     */
    private Function0 onDismiss = null;

    /**
     * Confirmation callback.
     */
    private Function0 onConfirm = null;
    /**
     * Same simple name in another package, hence the fully qualified type. All network calls, the
     * session, and six of the eight streams come from it.
     */
    private final app.viewmodel.CryptoWithdrawViewModel walletRepository;

    // ---------------------------------------------------------------------
    // Observables
    // ---------------------------------------------------------------------
    private MutableLiveData<Boolean> loadingState;
    private SingleLiveData<Boolean> closeEvent;
    private MutableLiveData<ConsumableValue<CryptoWithdrawResponse.CryptoWithdrawInfo>> withdrawInfoState;
    private MutableLiveData<ConsumableValue<String>> messageState;
    private MutableLiveData<ConsumableValue<String>> errorState;
    private MutableLiveData<String> currencyTextState;
    private MutableLiveData<Boolean> submitState;
    private MutableLiveData<Boolean> addressErrorState;

    /**
     * Loading indicator state for async operations.
     */
    public LiveData<Boolean> loading;
    /**
     * Signals to close the withdrawal flow.
     */
    public LiveData<Boolean> close;
    /**
     * Holds current withdrawal info from backend.
     */
    public LiveData<ConsumableValue<CryptoWithdrawResponse.CryptoWithdrawInfo>> withdrawInfo;
    /**
     * Message events.
     */
    public LiveData<ConsumableValue<String>> message;
    /**
     * Error events.
     */
    public LiveData<ConsumableValue<String>> error;
    /**
     * Enables/disables the submit button.
     */
    public LiveData<Boolean> submitEnabled;
    /**
     * Whether the address validation error is shown.
     */
    public LiveData<Boolean> addressError;
    /**
     * Network label for the selected currency.
     */
    public LiveData<String> currencyText;

    /**
     * Dependency for encrypting/decrypting withdrawal keys.
     */
    private final KeystoreCipher crypto;

    // ---------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------

    /**
     * Constructor for CryptoWithdrawViewModel.
     *
     * @param application Application context.
     */
    public CryptoWithdrawViewModel(Application application) {
        super(application);
        this.walletRepository = new app.viewmodel.CryptoWithdrawViewModel(application);
        this.loadingState = walletRepository.loading;
        // These pairings are the only wiring: close follows the repository's otpSent, message its
        // errorMessage, error its transactionCharge, and currencyText its network.
        this.closeEvent = walletRepository.otpSent;
        this.withdrawInfoState = walletRepository.withdrawInfo;
        this.messageState = walletRepository.errorMessage;
        this.errorState = walletRepository.transactionCharge;
        this.currencyTextState = walletRepository.network;
        // Only the submit and address-error streams are owned here. updateSubmitState and
        // validateAddress are their only writers.
        this.submitState = new MutableLiveData<>();
        this.addressErrorState = new MutableLiveData<>();
        // Public fields and getters expose the same objects, so either may be observed.
        this.loading = loadingState;
        this.close = closeEvent;
        this.withdrawInfo = withdrawInfoState;
        this.message = messageState;
        this.error = errorState;
        this.submitEnabled = submitState;
        this.addressError = addressErrorState;
        this.currencyText = currencyTextState;
        this.crypto = KeystoreCipher.getInstance();
    }

    // ---------------------------------------------------------------------
    // Init / state
    // ---------------------------------------------------------------------

    /**
     * Loads the selected currency balance from the session wallet.
     */
    private void loadSelectedBalance() {
        // Scans every balance without stopping early, so if several share a symbol the last one
        // wins. If none matches, selectedBalance is null.
        selectedBalance = null;
        for (CurrencyBalance balance : getSession().getWalletBalance().getBalances()) {
            // Exact, case-sensitive comparison with the enum constant name. currencyType must be
            // set, or name() throws.
            if (balance.getSymbol().equals(currencyType.name())) {
                selectedBalance = balance;
            }
        }
    }

    /**
     * Returns the welcome text formatted with the user's email.
     *
     * @return Welcome text string.
     */
    public String getWelcomeText() {
        // Requires a session user. Its email fills the string's placeholder.
        return App.getContext().getString(R.string.welcome_text_otp_placeholder, getSession().getUser().getEmail());
    }

    /**
     * Validates a wallet address and updates the error state.
     *
     * @param input Wallet address to validate.
     * @return True if valid, false otherwise.
     */
    public Boolean validateAddress(String input) {
        // Stored even when invalid, so submitWithdraw sends whatever address was last passed here.
        // The input must not be null.
        this.address = input;
        // Accepts exactly "0x" followed by 40 hex digits of either case, 42 characters in all.
        // "0X" and surrounding whitespace are rejected.
        Boolean isValid = input.matches("^(0x)[0-9A-Fa-f]{40}$");
        // An empty field is invalid but shows no error, so a blank form is not flagged before the
        // user types.
        Boolean shouldShowError = !isValid && !TextUtils.isEmpty(input);
        addressErrorState.postValue(shouldShowError);
        return isValid;
    }

    /**
     * Sets the crypto currency type and loads the corresponding balance.
     *
     * @param currencyType Crypto currency type.
     */
    public void setCurrencyType(Currency2 currencyType) {
        // The only caller of loadSelectedBalance. Wallet balance changes are not picked up until
        // this runs again.
        this.currencyType = currencyType;
        loadSelectedBalance();
    }

    // ---------------------------------------------------------------------
    // Network
    // ---------------------------------------------------------------------

    /**
     * Submits a withdrawal request to the backend.
     */
    public void submitWithdraw() {
        // Uses the fields as last set; the checks live in updateSubmitState. Memo and key are
        // empty strings if never set. accountId and currency are not part of this payload.
        CryptoWithdrawRequestDTO payload = new CryptoWithdrawRequestDTO(amount, decryptedKey, memo, address);
        walletRepository.submitWithdrawal(payload);
    }

    /**
     * Enables or disables the submit button depending on valid input.
     *
     * @param addressInput Address input text.
     */
    public void updateSubmitState(String addressInput) {
        // Order matters because evaluation short-circuits. A zero amount skips validateAddress, so
        // the stored address and the address error are not updated then. The balance check runs
        // last and needs selectedBalance.
        Boolean canSubmit = amount != 0.0 &&
                validateAddress(addressInput) &&
                currencyText.getValue() != null &&
                hasSufficientBalance(amount);
        submitState.setValue(canSubmit);
    }

    // ---------------------------------------------------------------------
    // Crypto
    // ---------------------------------------------------------------------

    /**
     * Handles successful biometric authentication.
     *
     * @param cryptoObj     Biometric crypto object.
     * @param encryptedData Encrypted data from local storage.
     */
    public void onAuthSucceeded(BiometricPrompt.CryptoObject cryptoObj, EncryptedData encryptedData) {
        // The key is stored before onAccept runs, so code in that callback already sees it.
        // onAccept must be set first, because it is invoked without a null check.
        Cipher cipher = cryptoObj.getCipher();
        setDecryptedKey(crypto.decrypt(encryptedData.getCipherText(), cipher));
        getOnAccept().invoke();
    }

    /**
     * Formats the currently selected balance for display.
     *
     * @return Formatted balance string.
     */
    public String getBalanceText() {
        // Double.toString switches to E notation for large values: a balance of ten million prints
        // as "1.0E7". getFormattedBalance uses the balance object's own format instead.
        return selectedBalance == null ? "0" : Double.toString(selectedBalance.getBalance());
    }

    /**
     * Returns the onDone callback.
     *
     * @return done callback
     */
    public Function0 getOnDone() {
        // Every callback getter returns null until the matching setter is called. Callers must
        // check before invoking.
        return onDone;
    }

    /**
     * Returns the onBack callback.
     *
     * @return back callback
     */
    public Function0 getOnBack() {
        return onBack;
    }

    /**
     * Returns the onDismiss callback.
     *
     * @return dismiss callback
     */
    public Function0 getOnDismiss() {
        return onDismiss;
    }

    /**
     * Returns the onConfirm callback.
     *
     * @return confirm callback
     */
    public Function0 getOnConfirm() {
        return onConfirm;
    }

    /**
     * Returns the message stream.
     *
     * @return message consumable stream
     */
    public LiveData<ConsumableValue<String>> getMessage() {
        return message;
    }

    // ---------------------------------------------------------------------
    // Getters
    // ---------------------------------------------------------------------

    /**
     * Returns the user's session state.
     *
     * @return user session state
     */
    public AppPreferences getSession() {
        // The session comes from the repository and is fetched again on every call.
        return walletRepository.getPreferences();
    }

    /**
     * Loads the wallet network details.
     */
    public void loadWallet() {
        // Sends accountId as currently set, which is 0 if setAccountId was never called.
        walletRepository.loadNetwork(accountId);
    }

    /**
     * Returns the error state stream.
     *
     * @return error consumable stream
     */
    public LiveData<ConsumableValue<String>> getError() {
        return error;
    }

    /**
     * Formats the currency label (amount text followed by currency name).
     *
     * @return formatted currency label
     */
    public String getCurrencyLabel() {
        // Amount text, one space, then the constant name. An unset amountText gives a leading
        // space. Requires setCurrencyType to have been called first, as do getBalanceLabel and
        // getCurrencyName.
        return String.format("%s %s", amountText, currencyType.name());
    }

    /**
     * Passes the withdrawal parameters to the repository.
     */
    public void refreshQuote() {
        // Sends the numeric amount. amountText is for display only and is never sent.
        walletRepository.setWithdrawParams(accountId, amount);
    }

    /**
     * Returns whether fingerprint authentication is enabled.
     *
     * @return true if enabled, false otherwise
     */
    public Boolean isAccountReady() {
        // Reports only the fingerprint preference from the session.
        return getSession().isFingerprintEnabled();
    }

    /**
     * Checks whether the balance is sufficient for a withdrawal.
     *
     * @param amountToCheck Requested withdrawal amount.
     * @return True if balance is sufficient, false otherwise.
     */
    public Boolean hasSufficientBalance(double amountToCheck) {
        // Inclusive comparison: withdrawing exactly the balance passes, for example 5.0 against
        // 5.0. No fee or rounding is applied here. An unset selectedBalance counts as insufficient.
        return selectedBalance != null && amountToCheck <= selectedBalance.getBalance();
    }

    /**
     * Returns current withdrawal info stream.
     *
     * @return withdrawal info consumable stream
     */
    public LiveData<ConsumableValue<CryptoWithdrawResponse.CryptoWithdrawInfo>> getWithdrawInfo() {
        return withdrawInfo;
    }

    /**
     * Requests the withdrawal OTP from the repository.
     */
    public void clearWithdraw() {
        // Only asks the repository to send the OTP. No field of this class is reset.
        walletRepository.sendSwitchWalletOtp();
    }
    // ---------------------------------------------------------------------
    // Setters
    // ---------------------------------------------------------------------

    /**
     * Sets the withdrawal amount.
     *
     * @param amount withdrawal amount
     */
    public void setAmount(double amount) {
        // Not validated here. updateSubmitState must run again for the submit state to reflect the
        // new amount.
        this.amount = amount;
    }

    /**
     * Sets the account ID for withdrawal.
     *
     * @param accountId user account ID
     */
    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    /**
     * Sets the retry callback.
     *
     * @param callback function to run on retry
     */
    public void setOnRetry(Function0 callback) {
        this.onRetry = callback;
    }

    /**
     * Sets the error callback.
     *
     * @param callback function to run on error
     */
    public void setOnError(Function0 callback) {
        this.onError = callback;
    }

    /**
     * Sets the accept callback.
     *
     * @param callback function to run on accept
     */
    public void setOnAccept(Function0 callback) {
        this.onAccept = callback;
    }

    /**
     * Sets the copy callback.
     *
     * @param callback function to run on copy
     */
    public void setOnCopy(Function0 callback) {
        this.onCopy = callback;
    }

    /**
     * Sets the open-wallet callback.
     *
     * @param callback function to run on open wallet
     */
    public void setOnOpenWallet(Function0 callback) {
        this.onOpenWallet = callback;
    }

    /**
     * Sets the "done" callback.
     *
     * @param callback function to run when finished
     */
    public void setOnDone(Function0 callback) {
        this.onDone = callback;
    }

    /**
     * Sets the "back" callback.
     *
     * @param callback function to run on back
     */
    public void setOnBack(Function0 callback) {
        this.onBack = callback;
    }

    /**
     * Sets the "dismiss" callback.
     *
     * @param callback function to run on dismiss
     */
    public void setOnDismiss(Function0 callback) {
        this.onDismiss = callback;
    }

    /**
     * Sets the "confirm" callback.
     *
     * @param callback function to run on confirm
     */
    public void setOnConfirm(Function0 callback) {
        this.onConfirm = callback;
    }

    /**
     * Sets the memo for the withdrawal.
     *
     * @param memo transaction memo
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * Sets the decrypted key for withdrawal.
     *
     * @param decryptedKey decrypted withdrawal key
     */
    public void setDecryptedKey(String decryptedKey) {
        this.decryptedKey = decryptedKey;
    }

    /**
     * Sets the formatted amount text for display.
     *
     * @param amountLabel amount text
     */
    public void setAmountText(String amountLabel) {
        this.amountText = amountLabel;
    }

    /**
     * Returns the withdrawal amount.
     *
     * @return withdrawal amount
     */
    public Double getAmount() {
        // The primitive is boxed on each call, so this never returns null.
        return amount;
    }

    /**
     * Returns the submit state (enabled/disabled).
     *
     * @return true if submit is enabled
     */
    public LiveData<Boolean> getSubmitEnabled() {
        return submitEnabled;
    }

    /**
     * Returns a formatted label for currency balance.
     *
     * @return balance label string
     */
    public String getBalanceLabel() {
        return getApplication().getString(R.string.currency_balance, currencyType.name());
    }

    /**
     * Returns the name of the selected currency.
     *
     * @return currency name
     */
    public String getCurrencyName() {
        return currencyType.name();
    }

    /**
     * Returns the withdrawal address.
     *
     * @return withdrawal address
     */
    public String getAddress() {
        return address;
    }

    /**
     * Returns the encrypted data from the user's session.
     *
     * @return encrypted data
     */
    public EncryptedData getEncryptedData() {
        return walletRepository.getPreferences().getEncryptedData();
    }

    /**
     * Returns the keystore cipher instance.
     *
     * @return {@link KeystoreCipher} instance
     */
    public KeystoreCipher getCrypto() {
        return crypto;
    }

    /**
     * Returns the formatted balance for display.
     *
     * @return formatted balance string
     */
    public String getFormattedBalance() {
        return selectedBalance == null ? "0" : selectedBalance.getFormattedBalance();
    }

    // ------------------------------ Accessors -------------------------------

    /**
     * Returns the loading state stream.
     *
     * @return loading stream
     */
    public LiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Returns the close event stream.
     *
     * @return close stream
     */
    public LiveData<Boolean> getClose() {
        return close;
    }

    /**
     * Returns the address error stream.
     *
     * @return address error stream
     */
    public LiveData<Boolean> getAddressError() {
        return addressError;
    }

    /**
     * Returns the retry callback.
     *
     * @return retry callback
     */
    public Function0 getOnRetry() {
        return onRetry;
    }

    /**
     * Returns the error callback.
     *
     * @return error callback
     */
    public Function0 getOnError() {
        return onError;
    }

    /**
     * Returns the accept callback.
     *
     * @return accept callback
     */
    public Function0 getOnAccept() {
        return onAccept;
    }

    /**
     * Returns the copy callback.
     *
     * @return copy callback
     */
    public Function0 getOnCopy() {
        return onCopy;
    }

    /**
     * Returns the open-wallet callback.
     *
     * @return open-wallet callback
     */
    public Function0 getOnOpenWallet() {
        return onOpenWallet;
    }
}
