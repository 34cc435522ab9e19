/*
 * Drives the peer-to-peer order screens: each request method fires one asynchronous Retrofit call
 * and writes the reply into a LiveData field the caller observes, and several of them also return
 * that same field. All requests share the loading flag, which is raised before the call and
 * cleared in both callbacks, and all error text reaches errorMessage through postError. Non-2xx
 * replies have their error body turned into a message by StringUtil.getServerErrorMessage, while
 * transport failures use a fixed message. The user id sent with the order calls is read from
 * AppPreferences once, when the object is built.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.CurrenciesApi
import api.DisputeApi
import api.P2PService
import app.events.ConsumableValue
import app.network.RetrofitClient
import app.network.createApiService
import app.network.createRootService
import app.util.AppPreferences
import app.util.StringUtil
import com.teldabex.app.R
import com.teldabex.teldabex.models.CryptoPaymentMode
import com.teldabex.teldabex.models.peer2peer.ConversionPairRateResponse
import com.teldabex.teldabex.models.peer2peer.CustomerFundedProviderResponse
import com.teldabex.teldabex.models.peer2peer.OrderCancelledResponse
import com.teldabex.teldabex.models.peer2peer.P2PSupportedCurrencyResponse
import com.teldabex.teldabex.models.peer2peer.PeerToPeerOrderRequestDTO
import com.teldabex.teldabex.models.peer2peer.PeerToPeerResponseNew
import com.teldabex.teldabex.models.peer2peer.TransactionChargeResponse
import com.teldabex.teldabex.models.peer2peer.liquidityProviderPayment.ConfirmedLPPaymentResponse
import com.teldabex.teldabex.models.peer2peer.otp.OtpResponse
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.P2PPendingOrder
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.P2PPendingOrderResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class P2POrderViewModel(val application: Application) {

    val loading = MutableLiveData<Boolean>()
    /**
     * Starts at 0.0 so observers see a fee before fetchTransactionCharge has returned.
     */
    val transactionCharge = MutableLiveData<Double>().apply {
        value = 0.0
    }
    val conversionRate = MutableLiveData<ConversionPairRateResponse>()
    /**
     * These flags start false, and this class only ever sets buySuccess and sellSuccess to true,
     * so once raised they stay raised for the object's lifetime.
     */
    val otpSent = MutableLiveData<Boolean>().apply { value = false }
    val sellSuccess = MutableLiveData<Boolean>().apply { value = false }
    val buySuccess = MutableLiveData<Boolean>().apply { value = false }
    val confirmPaymentResult = MutableLiveData<CustomerFundedProviderResponse>()
    val lpPaymentResult = MutableLiveData<ConfirmedLPPaymentResponse>()
    val createOrderResult = MutableLiveData<PeerToPeerResponseNew>()
    val cancelOrderResult = MutableLiveData<OrderCancelledResponse>()
    val pendingOrder = MutableLiveData<P2PPendingOrder>()
    val paymentModes = MutableLiveData<List<CryptoPaymentMode>>()
    private val p2pService = createRootService(P2PService::class.java)
    /**
     * Read once at construction; a user change in AppPreferences afterwards is not seen by the
     * order calls.
     */
    private var userId = getStorage().user.id
    private val currencyService = RetrofitClient.getInstance().createService(CurrenciesApi::class.java)
    private val apiService = createApiService(DisputeApi::class.java)
    /**
     * Every failure path in the class, whether transport or HTTP, ends here through postError.
     */
    val errorMessage = MutableLiveData<ConsumableValue<String>>()

    fun getStorage(): AppPreferences {
        return AppPreferences.getInstance(application)
    }
    /**
     * Returns the shared confirmPaymentResult field, so repeated calls feed one stream. A non-2xx
     * reply posts null so observers can tell a rejection apart, while a transport failure leaves
     * the previous value in place.
     */
    fun confirmOrder(orderId: String): MutableLiveData<CustomerFundedProviderResponse>{
        loading.postValue(true)
        val call = p2pService.confirmOrder(orderId, userId)
        call.enqueue(object : Callback<CustomerFundedProviderResponse> {
            override fun onFailure(call: Call<CustomerFundedProviderResponse>, t: Throwable) {
                loading.postValue(false)
                postError(application.getString(R.string.couldnt_confirm_order_error_text))
            }

            override fun onResponse(
                call: Call<CustomerFundedProviderResponse>,
                response: Response<CustomerFundedProviderResponse>
            ) {
                loading.postValue(false)
                if (response.isSuccessful) {
                    confirmPaymentResult.value = response.body()
                } else {
                    confirmPaymentResult.value = null
                    val errorMessage = response.errorBody()?.string()
                    // The raw error body text is mapped to a user-facing message; the same pattern
                    // repeats in every method below.
                    val customErrorMessage = StringUtil.getServerErrorMessage(errorMessage!!)
                    postError(customErrorMessage)
                }
            }
        })

        return confirmPaymentResult
    }

    /**
     * orderType also picks the success flag: "Buy" raises buySuccess, "Sell" raises sellSuccess,
     * and any other value only updates createOrderResult.
     */
    fun createOrder(orderType: String, peerToPeerOrderRequestDTO: PeerToPeerOrderRequestDTO): MutableLiveData<PeerToPeerResponseNew>{
        loading.postValue(true)
        p2pService.createOrder(orderType, userId, peerToPeerOrderRequestDTO).enqueue(object : Callback<PeerToPeerResponseNew> {
            override fun onFailure(call: Call<PeerToPeerResponseNew>, t: Throwable) {
                postError(application.getString(R.string.couldnt_create_order_error_text))
                loading.postValue(false)
            }

            override fun onResponse(
                call: Call<PeerToPeerResponseNew>,
                response: Response<PeerToPeerResponseNew>
            ) {
                loading.postValue(false)
                if (response.isSuccessful) {
                    createOrderResult.value = response.body()
                    // The comparison is exact and case-sensitive, so "buy" raises neither flag.
                    if (orderType == "Buy") {
                        buySuccess.value = true
                    } else if (orderType == "Sell") {
                        sellSuccess.value = true
                    }
                } else {
                    createOrderResult.value = null
                    val errorMessage = response.errorBody()?.string()
                    val customErrorMessage = StringUtil.getServerErrorMessage(errorMessage!!)
                    postError(customErrorMessage)
                }
            }

        })
        return createOrderResult
    }

    /**
     * Unlike confirmOrder and createOrder, a rejected cancel does not clear cancelOrderResult, so
     * observers keep the last successful cancellation.
     */
    fun cancelOrder(orderId: String): MutableLiveData<OrderCancelledResponse> {
        val call = p2pService.cancelOrder(orderId, userId)
        loading.postValue(true)
        call.enqueue(object : Callback<OrderCancelledResponse> {
            override fun onFailure(call: Call<OrderCancelledResponse>, t: Throwable) {
                loading.postValue(false)
                postError(application.getString(R.string.couldnt_delete_order_error_text))
            }

            override fun onResponse(call: Call<OrderCancelledResponse>, response: Response<OrderCancelledResponse>) {
                loading.postValue(false)
                if (response.isSuccessful) {
                    // Written with postValue here, where the other callbacks assign value
                    // directly.
                    cancelOrderResult.postValue(response.body())
                } else {
                    val errorMessage = response.errorBody()?.string()
                    val customErrorMessage = StringUtil.getServerErrorMessage(errorMessage!!)
                    postError(customErrorMessage)
                }
            }

        })
        return cancelOrderResult
    }

    /**
     * On a transport failure the rate is cleared to null, but on a non-2xx reply the last good
     * rate is kept.
     */
    fun fetchConversionRate(fromId: Int, toId: Int)
            : MutableLiveData<ConversionPairRateResponse> {
        loading.postValue(true)
        p2pService.fetchConversionRate(fromId, toId)
            .enqueue(object : Callback<ConversionPairRateResponse> {
                override fun onFailure(call: Call<ConversionPairRateResponse>, t: Throwable) {
                    loading.postValue(false)
                    conversionRate.postValue(null)
                    postError(application.getString(R.string.something_went_wrong_please_check_your_internet_connection))
                }

                override fun onResponse(
                    call: Call<ConversionPairRateResponse>,
                    response: Response<ConversionPairRateResponse>
                ) {
                    loading.postValue(false)
                    if (response.isSuccessful) {
                        conversionRate.value = response.body()
                    } else {
                        val errorMessage = response.errorBody()?.string()
                        val customErrorMessage = StringUtil.getServerErrorMessage(errorMessage!!)
                        postError(customErrorMessage)
                    }
                }
            })
        return conversionRate
    }

    /**
     * The reply wrapper is unpacked with getP2PPendingOrder before publishing; a 2xx reply with no
     * body leaves pendingOrder unchanged.
     */
    fun fetchPendingOrder(): MutableLiveData<P2PPendingOrder> {
        loading.postValue(true)
        p2pService.fetchPendingOrder(userId).enqueue(object : Callback<P2PPendingOrderResponse> {
            override fun onFailure(call: Call<P2PPendingOrderResponse>, t: Throwable) {
                loading.postValue(false)
                postError(application.getString(R.string.couldnt_load_pending_order_error_text))
            }

            override fun onResponse(
                call: Call<P2PPendingOrderResponse>,
                response: Response<P2PPendingOrderResponse>
            ) {
                loading.postValue(false)
                if (response.isSuccessful) {
                    val body = response.body()
                    body?.let { pendingOrder.value = body.getP2PPendingOrder() }
                } else {
                    val errorMessage = response.errorBody()?.string()
                    val customErrorMessage = StringUtil.getServerErrorMessage(errorMessage!!)
                    postError(customErrorMessage)
                }
            }

        })
        return pendingOrder
    }

    /**
     * Returns nothing; results arrive only through paymentModes.
     */
    fun fetchSupportedCurrencies(orderType: String){
        // Assigned directly rather than posted, so LiveData requires this method to be called on
        // the main thread; the same holds for sendOtp.
        loading.value = true
        p2pService.fetchSupportedCurrencies(orderType).enqueue(object : Callback<P2PSupportedCurrencyResponse>{
            override fun onFailure(call: Call<P2PSupportedCurrencyResponse>, t: Throwable) {
                loading.postValue(false)
                postError(application.getString(R.string.something_went_wrong_please_check_your_internet_connection))
            }

            override fun onResponse(call: Call<P2PSupportedCurrencyResponse>, response: Response<P2PSupportedCurrencyResponse>) {
                loading.postValue(false)
                if (response.isSuccessful){
                    // Becomes null if the body, its data or the currency list is missing.
                    paymentModes.value = response.body()?.data?.p2pSupportedCurrencies
                } else {
                    val errorMessage = response.errorBody()?.string()
                    val customErrorMessage = StringUtil.getServerErrorMessage(errorMessage!!)
                    postError(customErrorMessage)
                }
            }
        })
    }
    /**
     * The fee is read from charges.chargeableAmount in the reply; a failed call leaves the
     * previous charge in place.
     */
    fun fetchTransactionCharge(transactionCategory: String, id: Int, channel: String, amount: Double )
            : MutableLiveData<Double> {
        val call = p2pService.fetchTransactionCharge(transactionCategory, id, channel, amount)
        loading.postValue(true)
        call.enqueue(object : Callback<TransactionChargeResponse> {
            override fun onFailure(call: Call<TransactionChargeResponse>, t: Throwable) {
                loading.postValue(false)
                postError(application.getString(R.string.couldnt_load_transaction_fee_error_text))
            }

            override fun onResponse(
                call: Call<TransactionChargeResponse>,
                response: Response<TransactionChargeResponse>
            ) {
                loading.postValue(false)
                if (response.isSuccessful) {
                    val charges = response.body()?.charges
                    // Any missing level falls back to 0.0; for example, a body without charges
                    // publishes 0.0 instead of null.
                    transactionCharge.value = charges?.chargeableAmount ?: 0.0
                } else {
                    val errorMessage = response.errorBody()?.string()
                    val customErrorMessage = StringUtil.getServerErrorMessage(errorMessage!!)
                    postError(customErrorMessage)
                }
            }
        })
        return transactionCharge
    }
    /**
     * otpSent mirrors the server's success flag, so a 2xx reply with success false publishes
     * false, and a missing body publishes null.
     */
    fun sendOtp(id: Int, channel: String) {
        loading.value = true
        p2pService.sendOtp(id, channel)
            .enqueue(object : Callback<OtpResponse> {
                override fun onFailure(call: Call<OtpResponse>, t: Throwable) {
                    loading.postValue(false)
                    postError("Error occurred while sending otp code, please retry")

                }

                override fun onResponse(
                    call: Call<OtpResponse>,
                    response: Response<OtpResponse>
                ) {
                    loading.postValue(false)
                    if (response.isSuccessful) {
                        otpSent.value = response.body()?.success
                    } else {
                        val errorMessage = response.errorBody()?.string()
                        val customErrorMessage = StringUtil.getServerErrorMessage(errorMessage!!)
                        postError(customErrorMessage)
                    }

                }

            })
    }

    /**
     * Uses postValue so it works from background threads as well as from the main thread, and
     * wraps each message in a ConsumableValue.
     */
    private fun postError(message: String) {
        errorMessage.postValue(ConsumableValue(message))
    }
}
