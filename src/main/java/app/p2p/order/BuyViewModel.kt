/*
 * Holds the state of a peer-to-peer buy form and turns it into an order request for the shared
 * P2POrderViewModel repository. The screen feeds inputs through the setters, and amount and phone
 * changes call updateSubmitEnabled, which compares the receive amount against the minimum that
 * onConversionRateChanged picks from the chosen currency. Before submitOrder, updateFunding must
 * snapshot the amount texts, because buildOrderRequest reads amounts only from that snapshot. The
 * pin must also be set, either by setPin or by onCryptoAuthenticated decrypting the stored one.
 * Loading, error, payment-mode, otpSent and buySuccess are the repository's own LiveData objects,
 * exposed through getters.
 */
package app.p2p.order

import android.app.Application
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teldabex.app.R
import com.teldabex.teldabex.App
import com.teldabex.teldabex.models.BankAccount
import com.teldabex.teldabex.models.CryptoPaymentMode
import com.teldabex.teldabex.models.EncryptedData
import com.teldabex.teldabex.models.P2PFunding
import com.teldabex.teldabex.models.peer2peer.ConversionPairRateResponse
import com.teldabex.teldabex.models.peer2peer.PeerToPeerOrderRequestDTO
import com.teldabex.teldabex.models.peer2peer.p2PCreateOrder.P2POrderResponse
import app.events.ConsumableValue
import app.model.TransferType
import app.util.KeystoreCipher
import app.util.AppPreferences
import app.viewmodel.P2POrderViewModel

class BuyViewModel(context: Application) : AndroidViewModel(context) {

    private val application: Application = context
    private val repository: P2POrderViewModel
    private val conversionRate: MutableLiveData<Double>
    private val submitEnabled: MutableLiveData<Boolean>
    private val orderResponse: MutableLiveData<P2POrderResponse>
    private val minimumAmountMessage: MutableLiveData<String>
    private val belowMinimum: MutableLiveData<Boolean>
    private val currencyCode: MutableLiveData<String>
    private var loadingState: MutableLiveData<Boolean>
    private val receiveAmountText: MutableLiveData<String>
    private val payAmountText: MutableLiveData<String>
    private val payInCurrencyCode: MutableLiveData<String>
    private val receiveInCurrencyCode: MutableLiveData<String>
    private var isPhoneNumberEntered: MutableLiveData<Boolean?>
    private var phoneNumber: MutableLiveData<String>
    private var bankAccount: MutableLiveData<BankAccount>
    private var paymentModes: MutableLiveData<List<CryptoPaymentMode>>
    private var cryptoMode: MutableLiveData<CryptoPaymentMode?>
    private var isFormValid: MutableLiveData<Boolean?>
    private var funding: MutableLiveData<P2PFunding>
    /**
     * Replaced in init by the repository's otpSent stream, which getFingerprintRequired exposes.
     */
    private var isFingerprintRequired: MutableLiveData<Boolean>
    /**
     * Replaced in init by the repository's buySuccess stream, which getPinRequired exposes.
     */
    private var isPinRequired: MutableLiveData<Boolean>
    private var errorEvent: MutableLiveData<ConsumableValue<String>>

    // Callbacks registered by the hosting screen
    private var onOtpVerified: (() -> Unit)? = null
    private var onOtpCancelled: (() -> Unit)? = null
    private var onFingerprintCancelled: (() -> Unit)? = null
    /**
     * This is the only callback the class invokes itself, from onCryptoAuthenticated; the others
     * are handed back through their getters for the screen to call.
     */
    private var onAuthenticated: (() -> Unit)? = null
    private var onPaymentSuccess: (() -> Unit)? = null
    private var onPaymentFailure: (() -> Unit)? = null
    private var onPinRequested: (() -> Unit)? = null

    private var bankAccountId: MutableLiveData<String>
    private var currencyPairId: MutableLiveData<Int>
    private var payInMode: MutableLiveData<Int>
    private var minimumAmount: MutableLiveData<Double>
    /**
     * Filled by setPin or onCryptoAuthenticated and sent with the order in buildOrderRequest.
     */
    private var pin: String = ""
    private var otp: String = ""
    /**
     * Points at the repository's loading LiveData once init has run.
     */
    private val loading: LiveData<Boolean>
    private var fingerprintEncrypter: KeystoreCipher? = null

    init {
        repository = P2POrderViewModel(context)
        paymentModes = MutableLiveData<List<CryptoPaymentMode>>()

        minimumAmount = MutableLiveData<Double>()
        bankAccountId = MutableLiveData<String>()
        phoneNumber = MutableLiveData<String>()
        orderResponse = MutableLiveData<P2POrderResponse>()
        minimumAmountMessage = MutableLiveData<String>()
        conversionRate = MutableLiveData<Double>()
        belowMinimum = MutableLiveData<Boolean>()
        submitEnabled = MutableLiveData<Boolean>()
        currencyCode = MutableLiveData<String>()
        receiveInCurrencyCode = MutableLiveData<String>()
        currencyPairId = MutableLiveData<Int>()
        payInMode = MutableLiveData<Int>()
        payInCurrencyCode = MutableLiveData<String>()
        loadingState = MutableLiveData<Boolean>()
        receiveAmountText = MutableLiveData<String>()
        payAmountText = MutableLiveData<String>()
        isPhoneNumberEntered = MutableLiveData<Boolean?>()
        bankAccount = MutableLiveData<BankAccount>()
        cryptoMode = MutableLiveData<CryptoPaymentMode?>()
        funding = MutableLiveData<P2PFunding>()
        isFormValid = MutableLiveData<Boolean?>()
        isFingerprintRequired = MutableLiveData<Boolean>()
        isPinRequired = MutableLiveData<Boolean>()
        errorEvent = MutableLiveData<ConsumableValue<String>>()

        // Asks the repository for the currencies supported on the Buy side.
        initOrderType()
        // From here the LiveData objects created above are swapped for the repository's own
        // instances, so whatever the repository publishes reaches this ViewModel's observers
        // directly.
        paymentModes = repository.paymentModes
        submitEnabled.value = false
        // Counts as below minimum until a minimum is known and an amount clears it; see
        // updateBelowMinimum.
        belowMinimum.value = true
        conversionRate.value = 0.0
        loadingState = repository.loading

        // postError writes into this same repository stream, so local validation errors and
        // repository errors reach one observer.
        errorEvent = repository.errorMessage
        isFingerprintRequired = repository.otpSent
        isPinRequired = repository.buySuccess
        payAmountText.value = "0.0"
        receiveAmountText.value = "0.0"
        // Starts as true so the phone flag does not hold back submit before the screen reports
        // otherwise.
        isPhoneNumberEntered.value = true
        bankAccount.value = null
        cryptoMode.value = null
        isFormValid.value = false
        // Runs while minimumAmount and currencyCode are still unset.
        updateMinimumAmountMessage()

        fingerprintEncrypter = KeystoreCipher.getInstance()
        // Must follow the reassignment of loadingState above, or getLoading would expose the
        // discarded local LiveData.
        loading = loadingState
        currencyPairId.value = 1
        // getConversionPairRate unwraps this with !!: the same default pay currency as a sale.
        payInMode.value = 1
    }

    fun sendOtp() {
        // Requests an otp for the current currency pair, using the XendBridge transfer type name.
        repository.sendOtp(currencyPairId.value!!, TransferType.XendBridge.name)


    }


    fun setPayAmount(amountInputText: String) {
        // Stores the raw text with its commas; parsing happens in the validators, and
        // updateSubmitEnabled reads only the receive amount.
        payAmountText.value = amountInputText
        updateSubmitEnabled()


    }

    fun setReceiveAmount(amountToReceiveText: String) {
        // Example: with USDT selected the minimum is 5.0, so "1,250.50" parses to 1250.5 and
        // passes the amount part of updateSubmitEnabled.
        receiveAmountText.value = amountToReceiveText
        updateSubmitEnabled()


    }

    fun setBankAccount(bankAccount: BankAccount) {
        this.bankAccount.value = bankAccount
        // Does not re-run updateSubmitEnabled, so the submit state picks up the account only on
        // the next call that does.
        this.bankAccountId.value = bankAccount.id

    }


    fun setPhoneNumberEntered(z1: Boolean) {
        // Only true enables submit; false also makes validateForm post the phone-number error.
        isPhoneNumberEntered.value = z1
        updateSubmitEnabled()
    }


    fun updateFunding() {
        // Snapshots the amount texts and currency codes. Call this after the last amount edit and
        // before submitOrder, since buildOrderRequest reads amounts only from here.
        funding.value =
            P2PFunding(
                payAmountText.value,
                receiveAmountText.value,
                payInCurrencyCode.value,
                receiveInCurrencyCode.value
            )

    }


    fun updateSubmitEnabled() {


        // Submit stays disabled until onConversionRateChanged has set minimumAmount and the
        // receive text parses as a number; commas are stripped first.
        // isPhoneNumberEntered must be exactly true, so null disables submit.
        val minimum = minimumAmount.value
        val receive = receiveAmountText.value?.replace(",", "")?.toDoubleOrNull()
        val enabled = cryptoMode.value != null && bankAccount.value != null &&
                receive != null && minimum != null && receive >= minimum && phoneNumber.value.orEmpty().trim()
            .isNotEmpty() && isPhoneNumberEntered.value == true


        submitEnabled.value = enabled
    }

    // The minimum fundable amount depends on the selected currency
    fun onConversionRateChanged(d: Double) {
        // Example: USDT with d = 1520.0 sets the rate to 1520.0 and the minimum to 5.0. Any other
        // code leaves the rate and minimum unchanged, but the message is still rebuilt.
        when (currencyCode.value) {
            "WNT" -> {
                conversionRate.value = d
                minimumAmount.value = 100.00
            }
            "USDT" -> {
                conversionRate.value = d
                minimumAmount.value = 5.00
            }
        }
        updateMinimumAmountMessage()
    }

    fun getConversionPairRate(): MutableLiveData<ConversionPairRateResponse> {
        // Both values get defaults in init and their setters take a non-null Int, so these unwraps
        // hold.
        val pairId = currencyPairId.value!!
        val mode = payInMode.value!!
        return repository.fetchConversionRate(pairId, mode)
    }


    fun validateForm() {
        val minimum = minimumAmount.value
        val receive = receiveAmountText.value?.replace(",", "")?.toDoubleOrNull()
        val pay = payAmountText.value?.replace(",", "")?.toDoubleOrNull()
        // Unlike updateSubmitEnabled, a null phone flag passes here (only false fails), pay must
        // be above zero, and neither the crypto mode nor the phone text is checked.
        val isValid = (receive != null && minimum != null && receive >= minimum && isPhoneNumberEntered.value != false
                &&
                pay != null && pay > 0 && bankAccount.value != null)
        isFormValid.value = isValid

        // Each failing check posts its own message; pay "0" posts both the greater-than-zero and
        // the valid-amount messages. postValue merges values posted before the main thread runs,
        // so observers receive only the last message from one call.
        if (pay != null && pay <= 0) {
            postError(application.getString(R.string.input_amount_must_be_greater_than_zero))
        }

        if (isPhoneNumberEntered.value == false) {
            postError(application.getString(R.string.enter_phone_number_text))
        }
        if (pay == null || pay == 0.0) {
            postError(application.getString(R.string.enter_valid_amount_text))
        }
        if (bankAccount.value == null) {
            postError(application.getString(R.string.bank_account_not_selected_text))
        }

    }


    fun buildOrderRequest(): PeerToPeerOrderRequestDTO {


        return PeerToPeerOrderRequestDTO(
            bankAccountId.value,
            phoneNumber.value,
            payInMode.value,
            currencyPairId.value,
            funding.value?.amountToReceive?.replace(",", "")?.toDouble() ?: 0.0,
            funding.value?.amountToFund?.replace(",", "")?.toDouble() ?: 0.0,
            otp,
            pin
        )
    }

    fun onCryptoAuthenticated(cryptoObject: BiometricPrompt.CryptoObject, encryptedData: EncryptedData) {
        val cipher = cryptoObject.cipher
        // Uses the cipher unlocked by the biometric prompt to decrypt the stored cipher text. The
        // pin is set before onAuthenticated runs, so a buildOrderRequest made from that callback
        // includes it.
        val decrypted = fingerprintEncrypter!!.decrypt(encryptedData.cipherText, cipher)
        setPin(decrypted)
        onAuthenticated?.invoke()
    }


    fun getWelcomeMessage(): String {
        // Formats the stored user's email into the welcome string through App.getContext().
        return  App.getContext().getString(
            R.string.welcome_text_otp_placeholder,
            getStorage().user.email
        )
    }


    private fun postError(message: String) {
        errorEvent.postValue(ConsumableValue(message))
    }

    fun getPaymentModes(): LiveData<List<CryptoPaymentMode>> = paymentModes

    fun getErrorEvents(): LiveData<ConsumableValue<String>> = errorEvent

    fun getBelowMinimum(): LiveData<Boolean> = belowMinimum

    fun getLoading(): LiveData<Boolean> = loading

    fun getSubmitEnabled(): LiveData<Boolean> = submitEnabled

    fun isFingerprintEnabled(): Boolean = getStorage().isFingerprintEnabled

    fun getFingerprintRequired(): LiveData<Boolean> = isFingerprintRequired

    fun getPinRequired(): LiveData<Boolean> = isPinRequired

    fun getPhoneNumberEntered(): LiveData<Boolean?> = isPhoneNumberEntered

    fun clearFormError() {
        // null is a third state, distinct from a failed validation, that observers of getFormValid
        // receive.
        isFormValid.value = null
    }

    fun setCryptoMode(selectedCryptoMode: CryptoPaymentMode) {
        cryptoMode.value = selectedCryptoMode
    }

    fun setCurrencyPairId(pairId: Int) {
        currencyPairId.value = pairId
    }

    fun setCurrencyCode(currencySelected: String) {
        // Set this before onConversionRateChanged, which picks the minimum by this code.
        currencyCode.value = currencySelected
    }

    fun setPayInMode(i: Int) {
        payInMode.value = i
    }

    fun setOnOtpCancelled(action: () -> Unit) {
        onOtpCancelled = action

    }

    fun setOnFingerprintCancelled(action: () -> Unit) {
        onFingerprintCancelled = action

    }

    fun setOnOtpVerified(action: () -> Unit) {
        onOtpVerified = action

    }

    fun setOnPinRequested(action: () -> Unit) {
        onPinRequested = action

    }

    fun setOnPaymentSuccess(action: () -> Unit) {
        onPaymentSuccess = action

    }

    fun setOnPaymentFailure(action: () -> Unit) {
        onPaymentFailure = action

    }

    fun setOnAuthenticated(action: () -> Unit) {
        onAuthenticated = action

    }


    fun setOtp(otp: String) {
        this.otp = otp
    }

    fun setPayInCurrencyCode(payInCurrencyCode: String) {
        this.payInCurrencyCode.value = payInCurrencyCode
    }


    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber.value = phoneNumber

    }

    fun setPin(pin: String) {
        this.pin = pin
    }

    fun setReceiveInCurrencyCode(receiveInCurrencyCode: String) {
        this.receiveInCurrencyCode.value = receiveInCurrencyCode
    }


    fun submitOrder() {

        // Sent under the "Buy" order type; updateFunding must already have run or the amounts go
        // out as 0.0.
        repository.createOrder(
            "Buy",
            buildOrderRequest()
        )
    }

    fun getStorage(): AppPreferences {
        return repository.getStorage()
    }

    fun getConversionRate(): LiveData<Double> = conversionRate


    fun updateBelowMinimum(d: Double) {
        val minimum = minimumAmount.value
        // A missing minimum counts as below. Example: with the USDT minimum of 5.0, d = 4.99 gives
        // true and d = 5.0 gives false.
        belowMinimum.value = minimum == null || d < minimum
    }


    fun getFormValid(): LiveData<Boolean?> = isFormValid


    fun getCurrencyCode(): LiveData<String> = currencyCode


    fun getEncryptedData(): EncryptedData {
        // Pass this, with the prompt's CryptoObject, to onCryptoAuthenticated.
        return repository.getStorage().encryptedData
    }

    fun getFingerprintEncrypter(): KeystoreCipher? {
        return fingerprintEncrypter
    }

    fun getMinimumAmountMessage(): LiveData<String> = minimumAmountMessage
    fun getOnOtpCancelled(): (() -> Unit)? {
        return onOtpCancelled
    }

    fun getOnFingerprintCancelled(): (() -> Unit)? {
        return onFingerprintCancelled
    }

    fun getOnOtpVerified(): (() -> Unit)? {
        return onOtpVerified
    }

    fun getOnPinRequested(): (() -> Unit)? {
        return onPinRequested
    }

    fun getOnPaymentSuccess(): (() -> Unit)? {
        return onPaymentSuccess
    }

    fun getOnPaymentFailure(): (() -> Unit)? {
        return onPaymentFailure
    }

    fun getOnAuthenticated(): (() -> Unit)? {
        return onAuthenticated
    }

    fun getFunding(): LiveData<P2PFunding> = funding


    private fun updateMinimumAmountMessage() {
        minimumAmountMessage.value =
            application.getString(
                R.string.minimum_amount_to_fund,
                minimumAmount.value,
                currencyCode.value ?: ""
            )
    }

    private fun initOrderType() {
        repository.fetchSupportedCurrencies("Buy")
    }


}
