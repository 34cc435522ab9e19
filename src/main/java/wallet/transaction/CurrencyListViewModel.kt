/*
 * Exposes the wallet currencies, payment modes, loading flag and pending P2P order held by a
 * `WalletViewModel` instance. It also turns pending-order status strings into Boolean flags that a
 * screen observes to decide where to route. The init block makes the getters return the
 * repository's own `LiveData` objects, so anything the repository loads shows up here directly.
 * `initTransactionType` must be called before `loadPaymentModes` or `saveCurrencyId`, because both
 * read the `lateinit` `transactionType` label.
 */
package wallet.transaction

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.ViewUtil
import app.viewmodel.WalletViewModel
import com.teldabex.app.R
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.P2PPendingOrder
import com.teldabex.teldabex.models.walletscreen.Currency
import com.teldabex.teldabex.models.walletscreen.PaymentModeFromServer
import com.teldabex.teldabex.models.walletscreen.TransactionType
import app.model.OrderStatus
import app.events.SingleLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CurrencyListViewModel(context: Application) : AndroidViewModel(context) {

    /**
     * Reading this before `initTransactionType` has run throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var transactionType: TransactionType
    private val application = context

    private var currencies: MutableLiveData<List<Currency>> = MutableLiveData()
    private var paymentModes: MutableLiveData<List<PaymentModeFromServer>> = MutableLiveData()
    private var loading: MutableLiveData<Boolean> = MutableLiveData()
    private var orderAvailable: SingleLiveData<Boolean> = SingleLiveData()
    /**
     * This is kept apart from `orderAvailable` so that an available order during a withdrawal can
     * be sent to a different screen than one during a buy.
     */
    private var orderAvailableForWithdraw: SingleLiveData<Boolean> = SingleLiveData()
    private var pendingBuyOrSell: SingleLiveData<Boolean> = SingleLiveData()
    private var acknowledgedBuy: SingleLiveData<Boolean> = SingleLiveData()

    private var pendingOrder: MutableLiveData<P2PPendingOrder?> = MutableLiveData()

    private var currencyEvents: MutableSharedFlow<String> = MutableSharedFlow()
    private var currencySelections: SharedFlow<String> = currencyEvents.asSharedFlow()

    private val walletRepository = WalletViewModel(context)

    /**
     * These assignments replace the empty `MutableLiveData` instances created above with the
     * repository's instances, so the `LiveData` returned by the getters is the `LiveData` the
     * repository updates.
     */
    init {
        loading = walletRepository.loading
        currencies = walletRepository.currencies
        paymentModes = walletRepository.paymentModes
        pendingOrder = walletRepository.pendingOrder
    }

    /**
     * Asks the repository for the payment modes of this transaction type and currency id; the
     * results arrive through `paymentModes`.
     */
    fun saveCurrencyId(id: Int) {
        walletRepository.loadPaymentModes(transactionType.label, id)
    }

    /**
     * Despite its name, this requests the supported currencies for the transaction type label; the
     * results arrive through `currencies`.
     */
    fun loadPaymentModes() {
        walletRepository.loadSupportedCurrencies(transactionType.label)
    }

    /**
     * Example: status "ProcessingRequest", order status "Acknowledged" and type "Buy" give
     * `acknowledgedBuy` true, `pendingBuyOrSell` false and `orderAvailable` false, with no toast.
     * A processing "Sell" sets all three flags false and only shows the pending-sell toast.
     */
    fun updatePendingOrderState(
        pendingOrderStatus: String,
        orderStatus: String,
        orderType: String
    ) {
        val isAvailable = pendingOrderStatus == OrderStatus.Available.name
        val isProcessing = pendingOrderStatus == OrderStatus.ProcessingRequest.name

        val isFundedProvider = orderStatus == OrderStatus.FundedProvider.name
        val isFundReceived = orderStatus == OrderStatus.FundReceivedFromUser.name
        val isAcknowledged = orderStatus == OrderStatus.Acknowledged.name


        val showSell = isProcessing && orderType == "Sell"
        val showSwap = isProcessing && orderType == "Swap"

        val showAcknowledgedBuy = isProcessing && isAcknowledged && orderType == "Buy"
        val showFundedBuy = isProcessing && (isFundedProvider || isFundReceived) && orderType == "Buy"

        // All three flags are written on every call, so a false result replaces an earlier true
        // value.
        acknowledgedBuy.setValue(showAcknowledgedBuy)
        pendingBuyOrSell.setValue(showFundedBuy)
        orderAvailable.setValue(isAvailable)

        if (showSell) ViewUtil.showShortToast(
            application,
            application.getString(R.string.you_have_a_pending_sell_order)
        )
        if (showSwap) ViewUtil.showShortToast(
            application,
            application.getString(R.string.you_have_a_pending_swap_order)
        )
    }

    /**
     * In the withdrawal variant, only a processing "Sell" raises `pendingBuyOrSell`. A processing
     * "Buy" or "Swap" just shows a toast, and the status "Available" raises
     * `orderAvailableForWithdraw`.
     */
    fun updateWithdrawState(
        pendingOrderStatus: String,
        orderType: String
    ) {
        val isAvailable = pendingOrderStatus == OrderStatus.Available.name
        val isProcessing = pendingOrderStatus == OrderStatus.ProcessingRequest.name
        val showSell = isProcessing && orderType == "Sell"
        val showSwap = isProcessing && orderType == "Swap"

        if (isProcessing && orderType == "Buy") ViewUtil.showShortToast(
            application,
            application.getString(R.string.you_have_a_pending_buy_order)
        )
        if (showSwap) ViewUtil.showShortToast(
            application,
            application.getString(R.string.you_have_a_pending_swap_order)
        )

        pendingBuyOrSell.setValue(showSell)
        orderAvailableForWithdraw.setValue(isAvailable)
    }

    fun getAcknowledgedBuy() = acknowledgedBuy

    fun getOrderAvailable(): SingleLiveData<Boolean> = orderAvailable

    fun getPendingBuyOrSell(): SingleLiveData<Boolean> = pendingBuyOrSell

    fun getAvailableWithdraw(): SingleLiveData<Boolean> = orderAvailableForWithdraw

    fun getPaymentModes(): LiveData<List<PaymentModeFromServer>> = paymentModes

    fun getPendingOrder(): LiveData<P2PPendingOrder?> {
        return pendingOrder
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun fetchPendingOrders() {
        walletRepository.loadPendingOrder()
    }

    fun getCurrencies(): LiveData<List<Currency>> {
        return currencies
    }

    /**
     * Resets the shared value to null so that observers skip it until the next load posts a new
     * list.
     */
    fun clearPaymentModes() {
        paymentModes.value = null
    }

    fun initTransactionType(transactionType: TransactionType) {
        this.transactionType = transactionType
    }

}
