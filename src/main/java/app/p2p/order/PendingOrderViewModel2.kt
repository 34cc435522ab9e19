/*
 * Turns one pending peer-to-peer order into display strings for a detail screen. The screen
 * observes getOrder, which returns the repository's pending-order LiveData, and passes each value
 * to bindOrder. bindOrder stores the order and, when its response is present, runs the setters
 * that fill the text LiveData. setOrderType has to run before setOrderDescription, which reads the
 * order type from a lateinit field. The loading and error streams are the repository's own
 * LiveData.
 */
package app.p2p.order

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teldabex.app.R
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.OrderResponse
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.P2PPendingOrder
import app.events.ConsumableValue
import app.model.TradeType
import app.util.DateUtil
import app.viewmodel.P2POrderViewModel
import java.util.Locale

class PendingOrderViewModel2(context: Application) : AndroidViewModel(context) {


    private val repository: P2POrderViewModel

    private val application = context
    /**
     * Pattern passed to DateUtil.formatDate for the creation time.
     */
    private var dateFormat = "MMM-dd-yyyy HH:mm:ss"
    private var loadingState: MutableLiveData<Boolean>
    private val order: MutableLiveData<P2PPendingOrder>
    private val payableAmountText: MutableLiveData<String>
    private val payableAmountWithCurrency: MutableLiveData<String>
    private val providerPhone: MutableLiveData<String>
    private val providerWhatsapp: MutableLiveData<String>
    private val providerName: MutableLiveData<String>
    private val createdAt: MutableLiveData<String>
    /**
     * Set only when orderType is exactly "Sell" or "Buy"; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var p2pOrderType: TradeType
    private val payInCurrency: MutableLiveData<String>
    private val phoneNumberDisplay: MutableLiveData<String>
    private val paymentMethod: MutableLiveData<String>
    private val orderSummary: MutableLiveData<String>
    private val orderDescription: MutableLiveData<String>
    private val receivableAmountText: MutableLiveData<String>
    private val isLoading: LiveData<Boolean>
    private var errorEvent: MutableLiveData<ConsumableValue<String>>

    init {

        order = MutableLiveData<P2PPendingOrder>()
        loadingState = MutableLiveData<Boolean>()
        orderSummary = MutableLiveData<String>()
        payableAmountText = MutableLiveData<String>()
        payableAmountWithCurrency = MutableLiveData<String>()
        providerWhatsapp = MutableLiveData<String>()
        providerName = MutableLiveData<String>()
        createdAt = MutableLiveData<String>()
        payInCurrency = MutableLiveData<String>()
        phoneNumberDisplay = MutableLiveData<String>()
        paymentMethod = MutableLiveData<String>()
        receivableAmountText = MutableLiveData<String>()
        orderDescription = MutableLiveData<String>()
        errorEvent = MutableLiveData<ConsumableValue<String>>()
        providerPhone = MutableLiveData<String>()
        repository = P2POrderViewModel(context)

        // Swaps in the repository's LiveData, so emitError and repository errors share one stream.
        // isLoading must be assigned after this swap.
        loadingState = repository.loading
        errorEvent = repository.errorMessage
        isLoading = loadingState

    }



    /**
     * providerPhone falls back to an empty string, while phoneNumberDisplay gets the raw value,
     * possibly null. WhatsApp uses its own number when present and the phone number otherwise, so
     * a null whatsapp number with phone "12345" gives "12345" for both.
     */
    private fun setProviderContact(response: OrderResponse?) {
        val phone = response?.providerContact?.phoneNumber
        providerPhone.value = phone ?: ""
        val whatsapp = if (response?.providerContact?.whatsappNumber != null)
            response.providerContact?.whatsappNumber
        else response?.providerContact?.phoneNumber

        providerWhatsapp.value = whatsapp

        phoneNumberDisplay.value = phone
    }


    private fun setProviderName(response: OrderResponse?) {
        providerName.value = response?.providerName


    }


    private fun setCreatedAt(response: OrderResponse?) {
        createdAt.value = DateUtil.formatDate(response?.initiatedAtTimestamp, dateFormat)
    }

    private fun setOrderDescription(response: OrderResponse?) {

        when (getOrderType()) {
            TradeType.BUY -> {
                orderDescription.value =
                    application.getString(R.string.p2p_confirm_transfer_desc )
                // Example: receive currency USDT gives "USDT purchased"; a null code formats as
                // "null purchased".
                orderSummary.value = String.format(Locale.getDefault(), "%s purchased", response?.receiveInCurrencyCode)


            }
            TradeType.SELL -> {
                orderDescription.value =
                    application.getString(R.string.withdrawal_description_text)
                orderSummary.value = String.format(Locale.getDefault(), "Currency Equivalent")


            }
            else -> {}

        }
    }


    private fun setPayableAmounts( response: OrderResponse?) {
        // Grouped, with two decimals, in the default locale: 1234.5 with NGN gives "1,234.50" and
        // "1,234.50 NGN" in an English locale.
        val payable1 = String.format(Locale.getDefault(), "%,.2f", response?.payableAmount)

        val payable2 = String.format(
            Locale.getDefault(),
            "%,.2f %s",
            response?.payableAmount,
            response?.payInCurrencyCode
        )
        payableAmountText.value = payable1
        payableAmountWithCurrency.value = payable2
    }


    private fun setPayInCurrency( response: OrderResponse?) {
        val payInCurr = response?.payInCurrencyCode
        val receiveInCurr = response?.receiveInCurrencyCode
        payInCurrency.value = payInCurr

    }


    private fun setReceivableAmount(response: OrderResponse?) {
        // Same format as the payable amount with its currency, but using the receivable amount and
        // the receive code.
        receivableAmountText.value = String.format(Locale.getDefault(), "%,.2f %s", response?.receivableAmount, response?.receiveInCurrencyCode)

    }

    private fun setOrderType(response: OrderResponse?) {
        // Any other value, null included, keeps the previous type, or leaves it unset on the first
        // bind.
        val type = response?.orderType
        if (type == "Sell") {
            p2pOrderType = TradeType.SELL
        } else if (type == "Buy") {
            p2pOrderType = TradeType.BUY
        }
    }


    private fun setPaymentMethod(response: OrderResponse?) {
        val methods = response?.providerPaymentMethods
        // A null method object leaves the text empty; otherwise its paymentMethod is formatted
        // with %s, so null shows as "null".
        var paymentMethodText = ""
        methods?.let {
            paymentMethodText = String.format("%s",methods.paymentMethod)


        }
        paymentMethod.value = paymentMethodText
    }


    fun bindOrder(pendingOrder: P2PPendingOrder?) {
        // A null order posts a generic error and changes nothing. An order with a null response is
        // stored, but no text is updated.
        if (pendingOrder != null) {
            order.value = pendingOrder
             val response = pendingOrder.orderResponse
            if (response != null) {
                setOrderType(response)
                setPayInCurrency(response)
                setCreatedAt(response)
                setPayableAmounts(response)
                setPaymentMethod(response)
                setProviderName(response)
                setProviderContact(response)
                setReceivableAmount(response)
                setOrderDescription(response)
            }
        } else {
            emitError("Oops, something went wrong")

        }

    }

    private fun emitError(message: String) {
        errorEvent.postValue(ConsumableValue(message))
    }

    private fun getOrderType(): TradeType {

        return p2pOrderType
    }

   fun getPayableAmountText(): LiveData<String> = payableAmountText

   fun getOrderSummary(): LiveData<String> = orderSummary

   fun getPayableAmountWithCurrency(): LiveData<String> = payableAmountWithCurrency

   fun getOrderDescription(): LiveData<String> = orderDescription

   fun getReceivableAmountText(): LiveData<String> = receivableAmountText

   fun getPayInCurrency(): LiveData<String> = payInCurrency

   fun getPaymentMethod(): LiveData<String> = paymentMethod

    /**
     * Returns the repository's LiveData, not the order stored by bindOrder.
     */
    fun getOrder(): MutableLiveData<P2PPendingOrder> = repository.fetchPendingOrder()

    fun getProviderName(): LiveData<String> = providerName

    fun getPhoneNumberDisplay(): LiveData<String> = phoneNumberDisplay

    fun getErrorEvent(): LiveData<ConsumableValue<String>> = errorEvent

    fun isLoading(): LiveData<Boolean> = isLoading

    fun getCreatedAt(): LiveData<String> = createdAt
}
