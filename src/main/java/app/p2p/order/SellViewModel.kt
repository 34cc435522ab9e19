/*
 * Holds the form state for a peer-to-peer sell order and exposes it to the UI as LiveData:
 * amounts, currency ids, the chosen bank account and crypto payment mode, phone number, agreement
 * flag, OTP and PIN. Single-field setters fill this state; amount and agreement changes recompute
 * submitEnabled, and exchange-rate or range updates refresh the amount message. Several LiveData
 * fields are objects owned by P2POrderViewModel, so whatever its calls post reaches observers
 * here. The expected order is to set the fields, call updateFunding to snapshot the amounts, run
 * validateInput, then call submitOrder, which builds the request from that snapshot plus the
 * stored OTP and PIN.
 */
package app.p2p.order

import android.app.Application
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.ConsumableValue
import app.model.TransferType
import app.util.AppPreferences
import app.util.KeystoreCipher
import app.viewmodel.P2POrderViewModel
import com.teldabex.app.R
import com.teldabex.teldabex.App
import com.teldabex.teldabex.models.BankAccount
import com.teldabex.teldabex.models.CryptoPaymentMode
import com.teldabex.teldabex.models.EncryptedData
import com.teldabex.teldabex.models.P2PFunding
import com.teldabex.teldabex.models.peer2peer.ConversionPairRateResponse
import com.teldabex.teldabex.models.peer2peer.PeerToPeerOrderRequestDTO
import com.teldabex.teldabex.models.peer2peer.p2PCreateOrder.P2POrderResponse

class SellViewModel(context: Application) : AndroidViewModel(context) {
    private val application = context
    /**
     * Every network call in this class goes through this instance, which is created per view model
     * with the application context.
     */
    private val peerToPeerRepository = P2POrderViewModel(context)
    private val _exchangeRate = MutableLiveData<Double>()
    private val _submitEnabled = MutableLiveData<Boolean>()
    private val orderResponse = MutableLiveData<P2POrderResponse>()
    private val _amountError = MutableLiveData<String>()
    private val _amountOutOfRange = MutableLiveData<Boolean>()
    private val _currencyCode = MutableLiveData<String>()
    /**
     * Not a local LiveData: this is the repository's loading object, and it is exposed as
     * accountVerified.
     */
    private var _accountVerified = peerToPeerRepository.loading
    private val receiveAmountText = MutableLiveData<String>()
    private val payAmountText = MutableLiveData<String>()
    private val payInCurrencyCode = MutableLiveData<String>()
    private val receiveInCurrencyCode = MutableLiveData<String>()
    private val _agreed = MutableLiveData<Boolean>()
    private val phoneNumber = MutableLiveData<String>()
    private val bankAccount = MutableLiveData<BankAccount>()
    private val cryptoPaymentMode = MutableLiveData<CryptoPaymentMode>()
    private val _valid = MutableLiveData<Boolean>()
    private val _p2pFunding = MutableLiveData<P2PFunding>()
    /**
     * These four fields alias LiveData owned by the repository (otpSent, errorMessage,
     * paymentModes, sellSuccess), so values it posts surface through biometricEnabled, errorEvent,
     * cryptoPaymentModes and pinRequired.
     */
    private var _biometricEnabled = peerToPeerRepository.otpSent
    private var _errorEvent = peerToPeerRepository.errorMessage
    private var _cryptoPaymentModes = peerToPeerRepository.paymentModes
    private var _pinRequired = peerToPeerRepository.sellSuccess
    private val bankAccountId = MutableLiveData<String>()
    private val payCurrencyId = MutableLiveData<Int>()
    private val cryptoModeId = MutableLiveData<Int>()
    /**
     * Floor used by updateSubmitEnabled, validateInput and updateAmountOutOfRange;
     * updateExchangeRate sets it to 5.0 for USDT and 100.0 for WNT.
     */
    private var minimumAmount = 100.0
    /**
     * pin and otp stay empty until setPin, setOtp or onBiometricAuthenticated run; they are only
     * read by buildOrderRequest.
     */
    private var pin = ""
    private var otp = ""
    /**
     * Only _onAuthSuccessAction is invoked here; the other callbacks are just stored and handed
     * back through their getters.
     */
    private var _onPinEnteredAction: (() -> Unit)? = null
    private var _onErrorAction: (() -> Unit)? = null
    private var _onCancelAction: (() -> Unit)? = null
    private var _onDismissAction: (() -> Unit)? = null
    private var _onRejectAction: (() -> Unit)? = null
    private var _onSkipAction: (() -> Unit)? = null
    private var _onAuthSuccessAction: (() -> Unit)? = null
    private var _fingerprintEncrypter: KeystoreCipher? = null

    init {
        initTransactionType()
        _submitEnabled.value = false
        _amountOutOfRange.value = true
        payAmountText.value = 0.0.toString()
        receiveAmountText.value = 0.0.toString()
        _agreed.value = true
        bankAccount.value = null
        cryptoPaymentMode.value = null
        _valid.value = false
        _exchangeRate.value = 0.0
        _fingerprintEncrypter = KeystoreCipher.getInstance()
        setPayCurrencyId(1)
    }


    private fun validateAmount() {
        if(payAmountText.value?.toDouble()!! > getAvailableBalance()) {
            _amountError.value = application.getString(R.string.invalid_withdrawal_amount_text,getAvailableBalance(),currencyCode.value ?: "")
        } else {
            _amountError.value = application.getString(R.string.minimum_amount_to_withdraw, minimumAmount, currencyCode.value ?: "")
        }
    }

    /**
     * Scans the stored wallet balances for the symbol equal to currencyCode; the last match wins.
     * It returns 0.0 when there is no match or no currency code, and posts an error first when no
     * wallet balance is stored.
     */
    fun getAvailableBalance(): Double {
        var balance = 0.0
        val currencyCode = currencyCode.value

        val userBalance = AppPreferences.getInstance(application).walletBalance
        if (userBalance != null){
            for(currency in  userBalance.balances) {
                if (currency.symbol == currencyCode) balance = currency.balance
            }
        }
        else postError("Could not load wallet Balance")
        return balance
    }

    fun startXendBridgeTransfer() {
        // cryptoModeId must be set through setCryptoModeId beforehand, or the !! throws.
        peerToPeerRepository.sendOtp(channel = TransferType.XendBridge.name, id = cryptoModeId.value!!)
    }

    /**
     * Only recomputes submitEnabled; the amount message is refreshed separately by
     * updateAmountOutOfRange or updateExchangeRate.
     */
    fun setPayAmountText(amountInputText: String) {
        payAmountText.value = amountInputText
        updateSubmitEnabled()
    }

    fun setReceiveAmountText(amountToReceiveText: String) {
        receiveAmountText.value = amountToReceiveText
        updateSubmitEnabled()
    }

    /**
     * The id is what buildOrderRequest sends. submitEnabled is not recomputed here, so it changes
     * on the next amount or agreement update.
     */
    fun selectBankAccount(bankAccount: BankAccount) {
        this.bankAccount.value = bankAccount
        bankAccountId.value = bankAccount.id
    }

    fun setAgreed(agreed: Boolean) {
        _agreed.value = agreed
        updateSubmitEnabled()
    }

    /**
     * buildOrderRequest reads amounts from this snapshot, not from the text fields, so call this
     * after the last amount change.
     */
    fun updateFunding() {
        _p2pFunding.value = P2PFunding(
                payAmountText.value,
                receiveAmountText.value,
                payInCurrencyCode.value,
                receiveInCurrencyCode.value
        )
    }

    /**
     * True only when a crypto mode and a bank account are set, the pay amount is at least the
     * minimum (unparseable text counts as 0.0), the phone is not blank and agreed is true. For
     * example, "99" with a minimum of 100 gives false; after USDT sets the minimum to 5 it can
     * give true.
     */
    fun updateSubmitEnabled() {
         val crypto = cryptoPaymentMode.value
                 val bank = bankAccount.value
         _submitEnabled.value = ( crypto != null && bank != null && (payAmountText.value?.toDoubleOrNull() ?: 0.0) >= minimumAmount && phoneNumber.value.orEmpty().trim().isNotEmpty() && _agreed.value == true)
    }

    fun getConversionPairRate(): MutableLiveData<ConversionPairRateResponse> {
        // Both ids must be non-null: the pay currency id has a default of 1, but the crypto mode
        // id has none.
        return peerToPeerRepository.fetchConversionRate(toId = cryptoModeId.value!!, fromId = payCurrencyId.value!!)
    }

    /**
     * Any other currency code leaves both the rate and the minimum unchanged, but the amount
     * message is still refreshed.
     */
    fun updateExchangeRate(value: Double) {
        when(currencyCode.value){
            "USDT" -> {_exchangeRate.value = value
                        minimumAmount = 5.0}
            "WNT" -> {minimumAmount = 100.0
                        _exchangeRate.value = value}
        }
        validateAmount()
    }

    /**
     * Commas are stripped before parsing, so "1,250.50" becomes 1250.5. A missing funding snapshot
     * gives 0.0. Inbound is taken from amountToReceive and outbound from amountToFund.
     */
    fun buildOrderRequest(): PeerToPeerOrderRequestDTO {
        return PeerToPeerOrderRequestDTO(
                bankRecordId = bankAccountId.value,
                phoneNumber = phoneNumber.value,
                inboundCurrencyId = payCurrencyId.value,
                outboundCurrencyId = cryptoModeId.value,
                inboundAmount = p2pFunding.value?.amountToReceive?.replace(",", "")?.toDouble() ?: 0.0,
                outboundAmount = p2pFunding.value?.amountToFund?.replace(",", "")?.toDouble() ?: 0.0,
                otp = otp,
                pin = pin
        )
    }

    /**
     * valid combines the amount, agreement, bank and balance checks. Each failing check below also
     * posts its own error, so one call can post several; an amount of "0" with a minimum of 100
     * posts three.
     */
    fun validateInput() {
        _valid.value = payAmountText.value!!.toDouble() >= minimumAmount
                && payAmountText.value!!.toDouble() > 0
                && _agreed.value != false
                && bankAccount.value != null
                && payAmountText.value!!.toDouble() <= getAvailableBalance()

        if (payAmountText.value!!.toDouble() < minimumAmount) {
            postError(application.getString(R.string.minimum_amount_to_withdraw_text, minimumAmount, payInCurrencyCode.value))
        }
        if (payAmountText.value!!.toDouble() <= 0.0) {
            postError(application.getString(R.string.input_amount_must_be_greater_than_zero))
        }
        // The phone-number prompt is also posted when agreed is false.
        if (_agreed.value == false || phoneNumber.value.orEmpty().trim().isEmpty()) {
            postError(application.getString(R.string.enter_phone_number_text))
        }
        if (payAmountText.value?.toDouble() == 0.0) {
            postError(application.getString(R.string.enter_valid_amount_text))
        }
        if (bankAccount.value == null) {
            postError(application.getString(R.string.bank_account_not_selected_text))
        }
        if(payAmountText.value!!.toDouble() > getAvailableBalance()) {
            postError(application.getString(R.string.invalid_withdrawal_amount_text,getAvailableBalance(),currencyCode.value))
        }

    }

    /**
     * Decrypts the stored ciphertext with the cipher that BiometricPrompt unlocked, keeps the
     * result as the PIN for the order request, then runs the success callback.
     */
    fun onBiometricAuthenticated(cryptoObject: BiometricPrompt.CryptoObject, encryptedData: EncryptedData) {
            val cipher = cryptoObject.cipher
            val pin = fingerprintEncrypter!!.decrypt(encryptedData.cipherText, cipher)
            setPin(pin)
        _onAuthSuccessAction?.invoke()
    }

    /**
     * postValue may be called from any thread; when several posts arrive before the main thread
     * runs, observers may see only the last one.
     */
    private fun postError(message: String) {
        _errorEvent.postValue(ConsumableValue(message))
    }

    /**
     * With a minimum of 100 and a balance of 500, an amount of 50 or 600 is out of range and 300
     * is not.
     */
    fun updateAmountOutOfRange(amount: Double) {
        _amountOutOfRange.value = amount < minimumAmount || amount > getAvailableBalance()
        validateAmount()
    }

    fun getWelcomeMessage(): String {
        val context = App.getContext()
        // The email is read from user storage on every call.
        val userEmail = getUserStorage().user.email
        return context.getString(R.string.welcome_text_otp_placeholder, userEmail)
    }

    private fun initTransactionType() {
        // Requested once from init; the repository delivers the results through its paymentModes
        // LiveData.
        peerToPeerRepository.fetchSupportedCurrencies("Sell")
    }

    // LiveData getters
    val cryptoPaymentModes: LiveData<List<CryptoPaymentMode>> get() = _cryptoPaymentModes
    val exchangeRate: LiveData<Double> get() = _exchangeRate
    val p2pFunding: LiveData<P2PFunding> get() = _p2pFunding
    val errorEvent: LiveData<ConsumableValue<String>> get() = _errorEvent
    val amountOutOfRange: LiveData<Boolean> get() = _amountOutOfRange
    val accountVerified: LiveData<Boolean> get() = _accountVerified
    val valid: LiveData<Boolean> get() = _valid
    val submitEnabled: LiveData<Boolean> get() = _submitEnabled
    /**
     * Read from storage on every access rather than cached.
     */
    val isFingerprintLockOn: Boolean get() = getUserStorage().isFingerprintEnabled
    val biometricEnabled: LiveData<Boolean> get() = _biometricEnabled
    val pinRequired: LiveData<Boolean> get() = _pinRequired
    val agreed: LiveData<Boolean> get() = _agreed
    val amountError: LiveData<String> get() = _amountError
    val onPinEnteredAction: (() -> Unit)? get() = _onPinEnteredAction
    val onErrorAction: (() -> Unit)? get() = _onErrorAction
    val onCancelAction: (() -> Unit)? get() = _onCancelAction
    val onDismissAction: (() -> Unit)? get() = _onDismissAction
    val onRejectAction: (() -> Unit)? get() = _onRejectAction
    val onSkipAction: (() -> Unit)? get() = _onSkipAction
    val onAuthSuccessAction: (() -> Unit)? get() = _onAuthSuccessAction
    val fingerprintEncrypter: KeystoreCipher? get() = _fingerprintEncrypter
    /**
     * Ciphertext of the PIN that onBiometricAuthenticated decrypts, read from storage on every
     * access.
     */
    val encryptedData: EncryptedData get() = peerToPeerRepository.getStorage().encryptedData
    val currencyCode: LiveData<String> get() = _currencyCode

    /**
     * Same storage object the repository uses, so values written by either side are visible to
     * both.
     */
    fun getUserStorage(): AppPreferences {
        return peerToPeerRepository.getStorage()
    }

    // Mutators & callback setters
    fun clearValid() { _valid.value = null}
    /**
     * Does not recompute submitEnabled, even though submitEnabled depends on the crypto mode.
     */
    fun setCryptoPaymentMode(selectedCryptoMode: CryptoPaymentMode) {cryptoPaymentMode.value = selectedCryptoMode}
    fun setCurrencyCode(currencySelected: String) { _currencyCode.value = currencySelected}
    fun setPayCurrencyId(payId: Int) {payCurrencyId.value = payId }
    fun setOnPinEnteredAction(action: () -> Unit) { _onPinEnteredAction = action}
    fun setOnErrorAction(action: () -> Unit)     { _onErrorAction = action }
    fun setOnCancelAction(action: () -> Unit)    { _onCancelAction = action }
    fun setOnDismissAction(action: () -> Unit)   { _onDismissAction = action }
    fun setOnRejectAction(action: () -> Unit)    { _onRejectAction = action }
    fun setOnSkipAction(action: () -> Unit)      { _onSkipAction = action }
    fun setOnAuthSuccessAction(action: () -> Unit) {_onAuthSuccessAction = action}
    fun setOtp(otp: String) {this.otp = otp}
    fun setCryptoModeId(cryptoId: Int) {cryptoModeId.value = cryptoId}
    fun setPayInCurrencyCode(payInCurrencyCode: String){this.payInCurrencyCode.value = payInCurrencyCode}
    fun setPhoneNumber(phoneNumber: String){ this.phoneNumber.value = phoneNumber}
    fun setPin(pin: String){this.pin = pin}
    fun setReceiveInCurrencyCode(receiveInCurrencyCode: String){this.receiveInCurrencyCode.value = receiveInCurrencyCode}
    /**
     * The request is built at call time, so the OTP, PIN and funding snapshot must already be set.
     */
    fun submitOrder(){peerToPeerRepository.createOrder("Sell",buildOrderRequest())}
}
