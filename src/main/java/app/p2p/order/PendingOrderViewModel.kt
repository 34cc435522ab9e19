/*
 * Turns a pending peer-to-peer order into LiveData fields for a screen, keeps the order's expiry
 * time in AppPreferences, and runs an OrderCountdownTimer against it. loadOrder drives the flow:
 * it publishes the formatted order fields, calls storeExpiry (which starts the countdown), and
 * asks the repository for the transaction charge, whose result arrives through chargeObserver into
 * walletBalance. Each timer tick writes countdownText and, once time runs out, calls stopTimer,
 * which resets the stored expiry to 0. Cancel, confirm and fetch calls are forwarded to the
 * P2POrderViewModel repository, and onCleared undoes the observer registration and the timer.
 */
package app.p2p.order

import android.app.Application
import android.icu.util.Calendar
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.events.ConsumableValue
import app.model.TransferType
import app.util.AppPreferences
import app.viewmodel.P2POrderViewModel
import com.teldabex.teldabex.models.peer2peer.CustomerFundedProviderResponse
import com.teldabex.teldabex.models.peer2peer.OrderCancelledResponse
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.OrderResponse
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.P2PPendingOrder
import java.util.Locale
import java.util.concurrent.TimeUnit

class PendingOrderViewModel(application: Application) : AndroidViewModel(application){
    private var loading = MutableLiveData<Boolean>()
    private val pendingOrder = MutableLiveData<P2PPendingOrder>()
    private val providerName = MutableLiveData<String>()
    private val accountNumber = MutableLiveData<String>()
    private val bankName = MutableLiveData<String>()
    private val payableAmount = MutableLiveData<String>()
    private val orderReference = MutableLiveData<String>()
    private val receivableAmount = MutableLiveData<String>()
    private val payInCurrency = MutableLiveData<String>()
    private val receiveCurrency = MutableLiveData<String>()
    private val isSellOrder = MutableLiveData<Boolean>()
    // Written by OrderCountdownTimer on every tick.
    internal val countdownText = MutableLiveData<String>()
    private val walletBalance = MutableLiveData<String>()
    private val orderCompleted = MutableLiveData<Boolean>()
    private val timedOut = MutableLiveData<Boolean>()
    private var messageEvent = MutableLiveData<ConsumableValue<String>>()
    private val errorText = MutableLiveData<String>()
    private val statusText = MutableLiveData<String>()
    private val isError = MutableLiveData<Boolean>()
    private var copyEvent = MutableLiveData<ConsumableValue<String>>()
    private var paymentMethodId = MutableLiveData<Int>()
    private var transactionType = MutableLiveData<String>()
    /**
     * Is only assigned in startCountdown, so stopTimer must not run before a countdown has
     * started.
     */
    private lateinit var timer: CountDownTimer
    private val tickIntervalMillis = 1000L
    private val repository = P2POrderViewModel(application)
    private val chargeObserver = Observer<Any?> { charge ->
        if (charge != null) walletBalance.value = charge.toString()
    }

    /**
     * The loading and messageEvent fields are swapped for the repository's own LiveData objects,
     * so their getters expose the repository's state; this is why those two fields are var.
     */
    init {
        loading = repository.loading
        messageEvent = repository.errorMessage
        repository.transactionCharge.observeForever(chargeObserver)
        errorText.value = null
        statusText.value = null
        isError.value = false
    }


    fun getPendingOrder() =  repository.fetchPendingOrder()

    /**
     * Any orderType other than "Sell" or "Buy" leaves transactionType at its previous value.
     */
    private fun mapTransactionType(order: String){
        if (order == "Sell"){
            transactionType.value = "Funding"
        }else if (order == "Buy"){
            transactionType.value = "Withdrawal"
        }
    }

    private fun publishCurrencyCodes(orderResponse : OrderResponse) {
        payInCurrency.value = orderResponse.payInCurrencyCode
        receiveCurrency.value = orderResponse.receiveInCurrencyCode
    }

    /**
     * A null order or a null orderResponse sets isError and publishes nothing else, but in the
     * second case pendingOrder is already set, so the copy methods can still see the order.
     */
    fun loadOrder(order: P2PPendingOrder?) {
        if (order == null) {
            isError.value = true
            return
        } else {
            pendingOrder.value = order

            val orderResponse = order.orderResponse
            if (orderResponse == null) {
                isError.value = true
                return
            }

            val pm = orderResponse.providerPaymentMethods.orderPaymentMethod
            // Formats with the device locale, so 1234.5 becomes "1234.50" in a US locale and
            // "1234,50" in one that uses a decimal comma.
            val receivableAmount = "%.2f".format(Locale.getDefault(), orderResponse.receivableAmount)
            val payableAmount = "%.2f".format(Locale.getDefault(), orderResponse.payableAmount)
            // Keeps the first six characters, for example "ABCDEF123" gives "ABCDEF"; a reference
            // shorter than six characters makes substring throw.
            val orderRef = String.format(
                "%s",
                orderResponse.orderReference.substring(0, 6)
            )

            // isSellOrder is only ever set to true here; for other order types it keeps whatever
            // value it had.
            if (orderResponse.orderType == "Sell"){
                this@PendingOrderViewModel.isSellOrder.value = true
            }
            storeExpiry(orderResponse)

            // mapTransactionType has to run before submitOrderAmount, because submitOrderAmount
            // reads transactionType.value as the charge category.
            val transactionType = orderResponse.orderType
            mapTransactionType(transactionType)
//get txn charge
            submitOrderAmount(orderResponse.payableAmount)

            providerName.value = orderResponse.providerName
            accountNumber.value = pm.accountNumber
            bankName.value = pm.bankName
            this@PendingOrderViewModel.payableAmount.value = payableAmount
            this@PendingOrderViewModel.receivableAmount.value = receivableAmount
            orderReference.value = orderRef

            publishCurrencyCodes(orderResponse)

        }
    }

    /**
     * With no order loaded, the request is sent with an empty orderId.
     */
    fun cancelOrder(): MutableLiveData<OrderCancelledResponse>{
        return repository.cancelOrder(pendingOrder.value?.orderResponse?.orderId ?:"")
    }

    fun markProviderFunded(): MutableLiveData<CustomerFundedProviderResponse>{
        return  repository.confirmOrder(pendingOrder.value?.orderResponse?.orderId ?:"")
    }

    fun copyOrderReference() {
        if (pendingOrder.value != null){
            val reference = pendingOrder.value?.orderResponse?.orderReference ?: ""
            postCopyEvent(reference)        }
    }

    fun copyAccountNumber() {
        if (pendingOrder.value != null){
            val accountNumber = pendingOrder.value?.orderResponse?.providerPaymentMethods?.orderPaymentMethod?.accountNumber ?: ""
            postCopyEvent(accountNumber)
        }
    }

    /**
     * postValue lets this be called from any thread.
     */
    private fun postCopyEvent(text: String) {

        copyEvent.postValue(ConsumableValue(text))
    }

    /**
     * When they are unset, the payment method id falls back to 0 and the category falls back to an
     * empty string.
     */
    private fun submitOrderAmount(orderAmount: Double){
        val providerPaymentMethod = paymentMethodId.value ?: 0
        val transactionType = transactionType.value ?: ""
        val transferType = TransferType.XendBridge.name
        repository.fetchTransactionCharge(
            transactionCategory = transactionType,
            id = providerPaymentMethod,
            channel = transferType,
            amount = orderAmount
        )
}



    /**
     * Posting to the main looper means the CountDownTimer is built on the main thread and its
     * ticks run there, which the LiveData .value writes in OrderCountdownTimer need.
     */
    private fun startTimerOnMainThread() {
        Handler(Looper.getMainLooper()).post { startCountdown() }
    }

    /**
     * Any earlier timer is cancelled first, so two timers never write countdownText at the same
     * time.
     */
    private fun startCountdown() {
        val triggerAt = getStorage().triggerAt

        if (::timer.isInitialized) timer.cancel()
        timer = OrderCountdownTimer( triggerAt, this, tickIntervalMillis)
        timer.start()

    }

    /**
     * observeForever is not tied to a lifecycle, so the observer must be removed here or the
     * repository keeps a reference to this ViewModel.
     */
    override fun onCleared() {
        repository.transactionCharge.removeObserver(chargeObserver)
        if (::timer.isInitialized) timer.cancel()
        super.onCleared()
    }

    /**
     * Returns its input unchanged, because a Calendar round trip keeps the same instant and a
     * milliseconds-to-milliseconds conversion is the identity.
     */
    fun normalizeTimestamp(timestamp: Long): Long {
        return TimeUnit.MILLISECONDS.toMillis(Calendar.getInstance().apply {
            timeInMillis = timestamp

        }.time.time)

    }

    fun getStorage(): AppPreferences =  AppPreferences.getInstance(getApplication<Application>())

    fun markTimedOut() {
        timedOut.value = true
    }

    fun markOrderCompleted() {
        orderCompleted.value = true
    }

    /**
     * Saving 0 marks the stored expiry as absent, so the next storeExpiry call takes the server's
     * expiry again.
     */
    fun stopTimer() {
        timer.cancel()
        getStorage().saveTriggerAt(0L)

    }

    // An expiry already stored is kept; otherwise the server's expiry is saved before the countdown starts.
    private fun storeExpiry(orderResponse: OrderResponse){
        val getTriggerAt = getStorage().triggerAt
        // A value of 0 or below counts as no stored expiry, which includes the 0 that stopTimer
        // writes.
        if (getTriggerAt <= 0) {
            val expiryTimeFromServer =
                normalizeTimestamp(orderResponse.orderExpiryTimestamp)
            AppPreferences.getInstance(getApplication<Application>())
                .saveTriggerAt(expiryTimeFromServer)
        }
        startTimerOnMainThread()

    }


    /**
     * Each getter exposes its field as read-only LiveData, so only this class and the timer can
     * change the values.
     */
    fun getLoading(): LiveData<Boolean> = loading

    fun getPayableAmount(): LiveData<String> = payableAmount

    fun getReceivableAmount(): LiveData<String> = receivableAmount

    fun getProviderName(): LiveData<String> = providerName

    fun getCopyEvent(): LiveData<ConsumableValue<String>> = copyEvent

    fun getAccountNumber(): LiveData<String> = accountNumber

    fun getBankName(): LiveData<String> = bankName

    fun getIsError(): LiveData<Boolean> = isError

    fun getStatusText(): LiveData<String> = statusText

 fun getOrderReference(): LiveData<String> = orderReference


    fun getPayInCurrency(): LiveData<String> = payInCurrency

    fun getReceiveCurrency(): LiveData<String> = receiveCurrency

    /**
     * countdownText stays internal and mutable for OrderCountdownTimer, and the screen gets it
     * only through this read-only view.
     */
    fun  getCountdownTextLive(): LiveData<String> = countdownText

    fun  getWalletBalance(): LiveData<String> = walletBalance

        fun getMessageEvent(): LiveData<ConsumableValue<String>> = messageEvent

    fun getOrderCompleted(): LiveData<Boolean> = orderCompleted


    fun getTimedOut(): LiveData<Boolean> = timedOut



}
