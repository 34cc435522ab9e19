/*
 * Backs a currency swap screen: setCurrencyType picks the pay and receive balances from stored
 * wallet balances, after which their ids drive the rate request, while caller-set amounts and the
 * order id drive the charge, OTP and swap requests. Each network call sets loading to true, and
 * the success branch or onError sets it back to false. Results reach the UI as one-off events on
 * shared flows and as state on state flows. Calls must follow an order: setCurrencyType before the
 * rate request or getBalanceTitle, and setOrderId and setPayAmount before the charge and OTP
 * requests.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.model.Currency2
import app.util.NumberUtil
import app.util.StringUtil
import app.viewmodel.SwapRepository
import com.teldabex.app.R
import com.teldabex.teldabex.models.swap.Data
import com.teldabex.teldabex.models.swap.SwapRequestDTO
import com.teldabex.teldabex.models.walletscreen.CurrencyBalance
import app.result.ApiResult
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.math.pow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SwapViewModel(context: Application) : AndroidViewModel(context) {

    private val swapRepository = SwapRepository(context)
    private val appContext = context
    /**
     * Lateinit, so reading it before setCurrencyType throws UninitializedPropertyAccessException.
     */
    private lateinit var currencyType: Currency2

    /**
     * Stays null until assignBalances finds a balance; getSwapRate asserts both ids are non-null.
     */
    private var fromCurrencyId: Int? = null
    private var toCurrencyId: Int? = null

    var fromBalance: CurrencyBalance? = null
        private set
    var toBalance: CurrencyBalance? = null
        private set
    private var payAmount = 0.0
    private var receiveAmount = 0.0
    /**
     * Stays 0 until setOrderId; both the charge and the OTP requests send it.
     */
    private var orderId = 0
    private var swapRate = 0.0
    /**
     * Stays empty until getTransactionCharge succeeds, so getChargeLabel shows only the symbol
     * before that.
     */
    private var transactionCharge = ""

    private val swapEnabled = MutableStateFlow(false)
    private val loading = MutableStateFlow(false)
    /**
     * These shared flows have no replay, so an event emitted while nothing collects is lost.
     */
    private val swapResult = MutableSharedFlow<Data>()
    private val errorMessage = MutableSharedFlow<String>()
    private val rateUpdates = MutableSharedFlow<Double>()
    private val chargeUpdates = MutableSharedFlow<Unit>()
    private val otpSent = MutableSharedFlow<Unit>()
    private val otp = MutableStateFlow("")

    val swapEnabledFlow: StateFlow<Boolean> = swapEnabled.asStateFlow()

    val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()

    val swapResultFlow: SharedFlow<Data> = swapResult.asSharedFlow()

    val errorMessageFlow: SharedFlow<String> = errorMessage.asSharedFlow()

    val rateUpdatesFlow: SharedFlow<Double> = rateUpdates.asSharedFlow()

    val chargeUpdatesFlow: SharedFlow<Unit> = chargeUpdates.asSharedFlow()

    val otpSentFlow: SharedFlow<Unit> = otpSent.asSharedFlow()

    val otpFlow: StateFlow<String> = otp.asStateFlow()


    // The balance matching the selected currency is swapped from; any other one is swapped to.
    private fun assignBalances() {
        // If no wallet balances are stored, the earlier from and to balances and their ids are
        // kept.
        val balances = swapRepository.storage.walletBalance ?: return
        // Balances are not limited to two; with A, B and C stored and A selected, C is the last
        // non-matching balance and becomes toBalance.
        for (balance in balances.balances) {
            if (balance.symbol == currencyType.name) {
                fromBalance = balance
                fromCurrencyId = balance.currencyId
            } else {
                toBalance = balance
                toCurrencyId = balance.currencyId
            }
        }
    }

    fun getRateText(): String {
        // A missing balance shows as the text null, because String.format prints a null argument
        // that way.
        return String.format("1 %s = %s %s", fromBalance?.symbol, NumberUtil.floorToDecimals(swapRate, 4).toString(), toBalance?.symbol)
    }

    fun getFormattedFromBalance(): String {
        return fromBalance?.getFormattedBalance() ?: ""
    }

    fun getBalanceTitle(): String {
        return appContext.getString(R.string.currency_balance, currencyType.name)
    }

    fun getReceiveAmountLabel(): String {
        return String.format("%s %s", NumberUtil.floorToDecimals(receiveAmount, 4).toString(), toBalance?.symbol)
    }

    fun performCryptoSwap() {
        // The arguments are positional in the order to id, from id, receive amount, pay amount.
        val swapRequestDTO = SwapRequestDTO(
            toCurrencyId,
            fromCurrencyId,
            receiveAmount,
            payAmount,
            otp = otp.value
        )

        // The handler catches any throw in this block, including the non-null assertion on a
        // missing error body, and shows one generic message.
        viewModelScope.launch(exceptionHandler) {
            loading.emit(true)
            val response = swapRepository.placeP2pOrder(swapRequestDTO)
            if (!response.isSuccessful) {
                val error = StringUtil.getServerErrorMessage(response.errorBody()?.string()!!)
                onError(error)
                return@launch
            }
            // If the body or its data is null, loading is cleared but no result is emitted.
            loading.emit(false)
            response.body()?.data?.let {
                swapResult.emit(it)
            }
        }
    }

    fun setCurrencyType(currencyType: Currency2) {
        this.currencyType = currencyType
        assignBalances()
    }

    fun setOtp(otp: String) {
        this.otp.value = otp
    }

    /**
     * Example: pay 5, receive 2 and balance 3 gives 5 <= 3, which is false, so the swap is
     * disabled; a null fromBalance makes the let yield null, which is not true.
     */
    fun updateSwapEnabled() {
        var enabled = true
        // A missing balance for the selected currency or a zero amount on either side
        // disables the swap.
        if (payAmount == 0.0 || receiveAmount == 0.0 || fromBalance?.let { isSufficientBalance(it.balance) } != true) enabled = false
        swapEnabled.value = enabled
    }

    fun getInverseRateText(): String {
        return String.format("1 %s = %s %s", toBalance?.symbol, NumberUtil.floorToDecimals(getInverseRate(), 4).toString(), fromBalance?.symbol)
    }

    private fun getInverseRate(): Double {
        // The same as 1 / swapRate, so a rate of 0 gives Infinity.
        return swapRate.pow(-1)
    }

    fun setOrderId(orderId: Int) {
        this.orderId = orderId
    }

    fun setPayAmount(amount: Double) {
        payAmount = amount
    }

    fun setReceiveAmount(amount: Double) {
        receiveAmount = amount
    }

    private fun isSufficientBalance(balance: Double): Boolean {
        // A pay amount equal to the balance still counts as sufficient.
        return payAmount <= balance
    }

    /**
     * It launches its own coroutine so that the non-suspending exception handler can call it.
     */
    private fun onError(message: String) {
        viewModelScope.launch {
            loading.emit(false)
            errorMessage.emit(message)
        }
    }

    fun getPayAmountString(): String {
        return NumberUtil.floorToDecimals(payAmount, 4).toString()
    }

    fun getReceiveAmountString(): String {
        return NumberUtil.floorToDecimals(receiveAmount, 4).toString()
    }

    fun getSwapRate() {
        viewModelScope.launch(exceptionHandler) {
            loading.emit(true)
            // The ids come from setCurrencyType; if they are still null, the assertion throws and
            // the handler reports it.
            val response = swapRepository.getSwapRate(fromCurrencyId!!, toCurrencyId!!)
            if (!response.isSuccessful) {
                val errorMessage = StringUtil.getServerErrorMessage(response.errorBody()?.string()!!)
                onError(errorMessage)
                return@launch
            }
            loading.emit(false)
            // A missing body or data throws here and ends in the generic error.
            val swapRateDto = response.body()!!.data!!
            swapRate = swapRateDto.rate
            rateUpdates.emit(swapRateDto.rate)
        }
    }

    fun getTransactionCharge() {
        viewModelScope.launch(exceptionHandler) {
            loading.emit(true)
            // Uses orderId and payAmount as they are when this runs.
            val response = swapRepository.getTransactionCharge(orderId, payAmount)
            if (!response.isSuccessful) {
                val errorMessage = StringUtil.getServerErrorMessage(response.errorBody()?.string()!!)
                onError(errorMessage)
                return@launch
            }
            loading.emit(false)
            val transactionCharge = response.body()!!.data!!
            this@SwapViewModel.transactionCharge = transactionCharge.formattedTransactionCharge
            chargeUpdates.emit(Unit)
        }
    }

    fun getChargeLabel(): String {
        return "$transactionCharge ${fromBalance?.symbol}"
    }

    fun fetchSwapOtp() {
       // This launch has no exceptionHandler; failures arrive as ApiResult.Error.
       viewModelScope.launch {
           loading.emit(true)
           val result = swapRepository.getSwapOtp(orderId)
           when (result) {
               is ApiResult.Error -> {
                   onError(result.message!!)
                   return@launch
               }
               is ApiResult.Success -> {
                   loading.emit(false)
                   otpSent.emit(Unit)
               }
               else -> {
               }
           }
       }
    }

    fun getOtpPrompt(): String {
        // The prompt puts the stored user's email into the string resource.
        val userEmail = swapRepository.storage.user.email
        return appContext.getString(R.string.welcome_text_otp_placeholder, userEmail)
    }

    /**
     * Declared after the methods that use it, but set during construction, before any of them can
     * run.
     */
    private val exceptionHandler = SwapViewModelExceptionHandler()

    /**
     * It is an inner class so that it can reach onError; every exception maps to the same fixed
     * message.
     */
    private inner class SwapViewModelExceptionHandler: CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError("Oops Something went wrong. Please check your internet")
        }
    }
}
