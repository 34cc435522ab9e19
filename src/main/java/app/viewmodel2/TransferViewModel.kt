/*
 * Holds the state of a transfer, namely currency, amount, recipient email, PIN, OTP and charge,
 * plus a set of UI callbacks, and passes that state to a TransferRepository. confirmTransfer sends
 * the type index, email and amount, while submitTransfer sends the amount, PIN and OTP in a
 * TransferRequestDTO. The PIN comes either from setPin or from decrypting stored data after
 * biometric authentication. selectCurrencyType must run before the currency getters and the
 * transaction label are read, because the currency field is lateinit.
 */
package app.viewmodel2

import android.app.Application
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.ConsumableValue
import app.model.Currency2
import app.util.AppPreferences
import app.util.KeystoreCipher
import app.viewmodel.TransferRepository
import com.teldabex.app.R
import com.teldabex.teldabex.models.EncryptedData
import com.teldabex.teldabex.models.transfer.InitiateTransferResponse
import com.teldabex.teldabex.models.transfer.TransferRequestDTO
import com.teldabex.teldabex.models.walletscreen.CurrencyBalance

class TransferViewModel constructor(application: Application) : AndroidViewModel(application) {
    private val appContext: Application = application

    /**
     * Gives the AppPreferences held by the TransferRepository, not the repository itself; the
     * wallet balance, fingerprint flag, encrypted data and user email are all read through it.
     */
    private fun getRepository(): AppPreferences {
        return repository.preferenceStorage
    }


    private val repository: TransferRepository = TransferRepository(application)

    private var selectedBalance: CurrencyBalance? = null

    /**
     * Starts empty and is filled by setPin or by onFingerprintAuthenticated; submitTransfer sends
     * whatever it holds at that moment.
     */
    private var pin: String = ""

    private var otp: String = ""

    private var amount: Double = 0.0

    /**
     * Kept as text; only getTransactionLabel reads it, joining it with the currency name.
     */
    private var transactionCharge: String = ""

    /**
     * Passed unchanged to repository.transfer; this class gives the index no other meaning.
     */
    private var selectedTypeIndex: Int = 0

    private var email: String = ""

    private val fingerprintEncrypter: KeystoreCipher = KeystoreCipher.getInstance()

    /**
     * Reading this before selectCurrencyType throws UninitializedPropertyAccessException, which
     * affects getSelectedCurrencyType and getTransactionLabel.
     */
    private lateinit var selectedCurrencyType: Currency2

    /**
     * These six fields are the repository's own LiveData, returned through getters; this class
     * never writes to them.
     */
    private val transferStatus = repository.transferStatus

    private val transferResponse = repository.transferResponse

    private val otpMessage = repository.otpMessage

    private val pinMessage = repository.pinMessage

    private val otpRequest = repository.otpRequest

    private val pinRequest = repository.pinRequest

    /**
     * Written only by updateCanProceed. setAmount, setEmail and selectCurrencyType do not refresh
     * it, so updateCanProceed has to be called after they change.
     */
    private val canProceed = MutableLiveData<Boolean>()


    /**
     * These callbacks are stored for screens to fetch through the matching getters. Apart from
     * pinRequestCallback, no method here invokes them.
     */
    private var otpCallback: (() -> Unit)? = null

    private var pinCallback: (() -> Unit)? = null

    private var successCallback: (() -> Unit)? = null

    private var failureCallback: (() -> Unit)? = null

    private var cancelCallback: (() -> Unit)? = null

    private var retryCallback: (() -> Unit)? = null

    private var resendCallback: (() -> Unit)? = null

    private var otpRequestCallback: (() -> Unit)? = null

    private var pinRequestCallback: (() -> Unit)? = null

    private fun updateSelectedBalance() {
        // The wallet balance is read from preferences on each call, so every selectCurrencyType
        // searches whatever is stored at that moment.
        val balance = getRepository().getWalletBalance()
        // The last balance whose symbol matches wins. With no match, selectedBalance is null.
        selectedBalance = null
        for (item in balance.balances) {
            if (item.symbol == selectedCurrencyType.name) {
                selectedBalance = item
            }
        }
    }

    fun selectCurrencyType(selectionType: Currency2) {
        this.selectedCurrencyType = selectionType
        updateSelectedBalance()
    }

    fun submitTransfer() {
        val transfer = TransferRequestDTO(amount, pin, otp)
        repository.sendTransfer(transfer)
    }

    fun updateCanProceed() {
        // hasSufficientBalance runs first and is false before any currency has matched. An amount
        // equal to the balance passes, for example 5.0 against 5.0.
        val enabled = hasSufficientBalance(amount) && amount != 0.0 && email.isNotEmpty()
        canProceed.value = enabled
    }

    fun onFingerprintAuthenticated(
        cryptoObject: BiometricPrompt.CryptoObject?,
        encryptedData: EncryptedData
    ) {
        // A null CryptoObject does nothing: the PIN keeps its old value and the callback does not
        // run.
        cryptoObject?.let {
            val cipher = it.cipher
            val value = fingerprintEncrypter.decrypt(encryptedData.cipherText, cipher)
            // The PIN is stored before the callback runs, so the callback already sees the
            // decrypted value.
            setPin(value)
            pinRequestCallback?.invoke()
        }
    }

    private fun hasSufficientBalance(amount: Double): Boolean {
        // Also false after a selectCurrencyType that matched nothing, because
        // updateSelectedBalance clears the field before it searches.
        val current = selectedBalance ?: return false
        return amount <= current.balance
    }

    fun getEmail3(): String {
        return email
    }

    fun getSelectedCurrencyType(): Currency2 {
        return selectedCurrencyType
    }

    fun getTransferStatus(): LiveData<Boolean> {
        return transferStatus
    }

    fun getTransferResponse(): LiveData<ConsumableValue<InitiateTransferResponse.TransferResponse>> {
        return transferResponse
    }

    fun getOtpMessage(): LiveData<ConsumableValue<String>> {
        return otpMessage
    }

    fun getPinMessage(): LiveData<ConsumableValue<String>> {
        return pinMessage
    }

    fun getPinRequestLiveData(): LiveData<Boolean> {
        return pinRequest
    }

    fun confirmTransfer() {
        // Uses the index, email and amount as they are now; canProceed is not consulted.
        repository.transfer(selectedTypeIndex, email, amount)
    }

    fun resetTransfer() {
        repository.reset()
    }

    fun getFormattedBalance(): String {
        // Falls back to the text "0" when no balance matched the selected currency.
        return if (selectedBalance != null) {
            selectedBalance!!.getFormattedBalance()
        } else {
            "0"
        }
    }

    fun isFingerprintEnabled(): Boolean {
        return getRepository().isFingerprintEnabled
    }

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    fun setSelectedTypeIndex(selectedTypeIndex: Int) {
        this.selectedTypeIndex = selectedTypeIndex
    }

    fun setOtpCallback(callback: (() -> Unit)?) {
        this.otpCallback = callback
    }

    fun setPinCallback(callback: (() -> Unit)?) {
        this.pinCallback = callback
    }

    fun setSuccessCallback(callback: (() -> Unit)?) {
        this.successCallback = callback
    }

    fun setFailureCallback(callback: (() -> Unit)?) {
        this.failureCallback = callback
    }

    fun setCancelCallback(callback: (() -> Unit)?) {
        this.cancelCallback = callback
    }

    fun setRetryCallback(callback: (() -> Unit)?) {
        this.retryCallback = callback
    }

    fun setResendCallback(callback: (() -> Unit)?) {
        this.resendCallback = callback
    }

    fun setOtpRequest(callback: (() -> Unit)?) {
        this.otpRequestCallback = callback
    }

    fun setPinRequest(callback: (() -> Unit)?) {
        this.pinRequestCallback = callback
    }

    fun setOtp(otp: String) {
        this.otp = otp
    }

    fun setPin(pin: String) {
        this.pin = pin
    }

    fun setEmail(email: String) {
        this.email = email
    }

    fun setTransactionCharge(transactionCharge: String) {
        this.transactionCharge = transactionCharge
    }

    fun getAmount(): Double {
        return amount
    }

    fun getCanProceed(): LiveData<Boolean> {
        return canProceed
    }

    fun getSelectedSymbol(): String {
        return if (selectedBalance != null) {
            selectedBalance!!.symbol
        } else ""
    }

    fun getEncryptedData(): EncryptedData {
        // This is the stored data that onFingerprintAuthenticated decrypts with the cipher from
        // the biometric prompt.
        return getRepository().getEncryptedData()
    }

    fun getFingerprintEncrypter(): KeystoreCipher {
        return fingerprintEncrypter
    }

    fun getTransactionLabel(): String {
        // A charge of "0.5" gives "0.5", then a space, then the currency's enum name. With no
        // charge set, the label starts with a space.
        return "$transactionCharge ${selectedCurrencyType.name}"
    }

    fun getOtpCallback(): (() -> Unit)? {
        return this.otpCallback
    }

    fun getPinCallback(): (() -> Unit)? {
        return this.pinCallback
    }

    fun getSuccessCallback(): (() -> Unit)? {
        return this.successCallback
    }

    fun getFailureCallback(): (() -> Unit)? {
        return this.failureCallback
    }

    fun getCancelCallback(): (() -> Unit)? {
        return this.cancelCallback
    }

    fun getRetryCallback(): (() -> Unit)? {
        return this.retryCallback
    }

    fun getResendCallback(): (() -> Unit)? {
        return this.resendCallback
    }

    fun getOtpRequest(): (() -> Unit)? {
        return this.otpRequestCallback
    }

    fun getPinRequest(): (() -> Unit)? {
        return this.pinRequestCallback
    }

    fun getOtpPlaceholder(): String {
        // Fills the placeholder string resource with the stored user's email as its single
        // argument.
        return appContext.getString(R.string.welcome_text_otp_placeholder, getRepository().getUser().email);
    }

}
