/*
 * Runs wallet requests for the stored user and publishes the results through MutableLiveData
 * fields, without returning them. The user id is read from AppPreferences once, when the object is
 * built, and is passed to the pending order, history and balance requests. Failed statuses are
 * handled in two ways. The pending order and balance requests decode a server message from HTTP
 * 500 bodies through parseErrorBody and post a generic errorMessage for other codes. The currency,
 * payment mode and history requests show toasts instead. Successful balance results are also saved
 * to preferences, and the paging source and the transaction details call use the same service
 * instance.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import api.WalletService
import app.events.ConsumableValue
import app.network.ApiClients
import app.transactions.TransactionHistoryPagingSource
import app.util.AppPreferences
import app.util.NumberUtil
import app.util.ViewUtil
import com.teldabex.app.R
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.P2PPendingOrder
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.P2PPendingOrderResponse
import com.teldabex.teldabex.models.transactiondetail.TransactionDetailsResponse
import com.teldabex.teldabex.models.transactionhistory.TransactionRecord
import com.teldabex.teldabex.models.transactionhistory.UserTransactionHistoryResponse
import com.teldabex.teldabex.models.walletscreen.AllCurrencyBalance
import com.teldabex.teldabex.models.walletscreen.Currency
import com.teldabex.teldabex.models.walletscreen.CurrencyBalance
import com.teldabex.teldabex.models.walletscreen.CurrencyBalanceResponse
import com.teldabex.teldabex.models.walletscreen.PaymentModeFromServer
import com.teldabex.teldabex.models.walletscreen.SupportedCurrencyResponse
import com.teldabex.teldabex.models.walletscreen.TransactionChannelResponse
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * WalletViewModel
 *
 * Handles wallet-related network requests and exposes their results
 * as LiveData for the UI.
 */
class WalletViewModel(val context: Application) {

    // Lazily created preferences storage
    private val storage: AppPreferences by lazy {
        // userId below reads storage while the object is constructed, so this lazy block actually
        // runs when the view model is created, not on first use.
        AppPreferences.getInstance(context)
    }

    // Wallet API service
    private val walletService: WalletService = ApiClients.createApiService(WalletService::class.java)

    // ==================== LiveData Fields ====================
    val loading = MutableLiveData<Boolean>()
    /**
     * After a successful balance response, this list is empty rather than null when the response
     * has no allCurrencyBalance.
     */
    val currencyBalances = MutableLiveData<List<CurrencyBalance>>()
    val allCurrencyBalance = MutableLiveData<AllCurrencyBalance?>()
    /**
     * The total is derived from allCurrencyBalance in loadCurrencyBalances and is null whenever
     * the server omits usdWorthOfAllBalances.
     */
    val usdWorthTotal = MutableLiveData<Double?>()
    /**
     * The list is null after a transport failure, or when a successful body has no
     * transactionHistory.
     */
    val transactionRecords = MutableLiveData<List<TransactionRecord?>?>()
    val currencies = MutableLiveData<List<Currency>>()
    val paymentModes = MutableLiveData<List<PaymentModeFromServer>>()
    val pendingOrder = MutableLiveData<P2PPendingOrder?>()
    val errorMessage = MutableLiveData<ConsumableValue<String>>()

    // Derived data
    private val userId = storage.user.id

    /**
     * Parses a common error response body when the server returns HTTP 500.
     */
    private fun <T> parseErrorBody(response: Response<T>) {
        // The error body can be read only once. A missing body becomes "", which JSONObject
        // rejects. That JSONException, or a body without a "message" field, is logged and the
        // generic error is posted.
        try {
            val jsonObject =
                    JSONObject(response.errorBody()?.string()?:"")
            postError(jsonObject.getString("message"))
        } catch (e: IOException) {
            // An IOException here comes from reading the error body stream, and it ends in the
            // same generic message as a parse failure.
            e.printStackTrace()
            postError(context.getString(R.string.something_went_wrong_error_msg))
        } catch (e: JSONException) {
            e.printStackTrace()
            postError(context.getString(R.string.something_went_wrong_error_msg))
        }
    }

    /**
     * Retrieves pending P2P orders for the current user.
     */
    fun loadPendingOrder() {
        // loading is set with setValue both here and in onResponse, so this method must be called
        // on the main thread.
        loading.value = true
        walletService.getOpenP2pOrder(userId).enqueue(object :
                Callback<P2PPendingOrderResponse> {
            override fun onFailure(
                    call: Call<P2PPendingOrderResponse>,
                    t: Throwable
            ) {
                loading.value = false
                postError(context.getString(R.string.couldnt_load_pending_order_error_text))
            }

            override fun onResponse(
                    call: Call<P2PPendingOrderResponse>,
                    response: Response<P2PPendingOrderResponse>
            ) {
                loading.value = false
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        // The safe call posts null when the body has no p2PPendingOrder, which
                        // clears any order posted earlier.
                        pendingOrder.postValue(response.body()?.p2PPendingOrder)
                    }
                } else {
                    // The status is read from the raw OkHttp response. Only 500 goes through
                    // parseErrorBody, so a 400 that carries a message body still gets the generic
                    // text.
                    if (response.raw().code == 500) parseErrorBody(response) else postError(
                            context.getString(R.string.something_went_wrong_error_msg)
                    )
                }
            }
        })
    }

    /**
     * Gets all supported currencies from the server.
     */
    fun loadSupportedCurrencies(transactionCategory: String) {
        // Every failure here is shown as a toast and nothing goes to errorMessage, so observers of
        // errorMessage never hear about this request. On failure, currencies keeps its previous
        // value.
        loading.value = true
        walletService.getSupportedCurrencies(transactionCategory).enqueue(object :
                Callback<SupportedCurrencyResponse> {
            override fun onFailure(call: Call<SupportedCurrencyResponse>, t: Throwable) {
                loading.postValue(false)
                ViewUtil.showShortToast(context, "Can't get supported currencies, please check your internet")
            }

            override fun onResponse(
                    call: Call<SupportedCurrencyResponse>,
                    response: Response<SupportedCurrencyResponse>
            ) {
                loading.value = false
                if (response.isSuccessful) {
                    val supportedCurrencyResponse = response.body()
                    if (supportedCurrencyResponse != null) {
                        // The list is taken from the nested supportedCurrency object and replaces
                        // any earlier list.
                        currencies.postValue(supportedCurrencyResponse.supportedCurrency.currencies)
                    }
                } else {
                    ViewUtil.showShortToast(
                            context,
                            context.getString(R.string.default_unsuccessful_response_msg)
                    )
                }
            }
        })
    }

    /**
     * Fetches supported payment modes for a transaction category.
     */
    fun loadPaymentModes(transactionCategory: String, countryId: Int) {
        // countryId and transactionCategory are both sent, so the list of modes depends on the
        // pair. paymentModes is replaced only when a successful response has a body.
        loading.value = true
        walletService.getTransactionChannels(transactionCategory, countryId).enqueue(object :
                Callback<TransactionChannelResponse> {
            override fun onResponse(
                    call: Call<TransactionChannelResponse>,
                    response: Response<TransactionChannelResponse>
            ) {
                loading.value = false
                if (response.isSuccessful) {
                    val transactionChannelResponse = response.body()
                    if (transactionChannelResponse != null) {
                        paymentModes.postValue(transactionChannelResponse.transactionChannel.paymentModeFromServer)
                    }
                } else {
                    ViewUtil.showShortToast(
                            context,
                            context.getString(R.string.default_unsuccessful_response_msg)
                    )
                }
            }

            // A transport failure clears the loading flag and shows a toast, like the other
            // loaders.
            override fun onFailure(call: Call<TransactionChannelResponse>, t: Throwable) {
                loading.postValue(false)
                ViewUtil.showShortToast(context, "Can't get payment modes, please check your internet")
            }
        })
    }

    /**
     * Loads the first page of 3 transaction records.
     */
    fun loadTransactionHistory() {
        // Unlike the paging source from createWalletRepository, this request fetches one fixed
        // small page for the user read at construction.
        loading.value = true

        walletService.getTransactionHistory(userId, 1, 3)
                .enqueue(object : Callback<UserTransactionHistoryResponse> {
                    override fun onFailure(
                            call: Call<UserTransactionHistoryResponse>,
                            t: Throwable
                    ) {
                        loading.postValue(false)
                        // The null is posted without any toast or errorMessage. A status failure,
                        // by contrast, shows a toast and leaves transactionRecords unchanged.
                        transactionRecords.postValue(null)
                    }

                    override fun onResponse(
                            call: Call<UserTransactionHistoryResponse>,
                            response: Response<UserTransactionHistoryResponse>
                    ) {
                        loading.value = false
                        if (response.isSuccessful) {
                            val resp = response.body()
                            if (resp != null) {
                                transactionRecords.postValue(resp.transactionHistory?.records)
                            }
                        } else {
                            ViewUtil.showShortToast(
                                    context,
                                    context.getString(R.string.default_unsuccessful_response_msg)
                            )
                        }
                    }
                })
    }

    /**
     * Gets the user's wallet balance for all supported currencies.
     */
    fun loadCurrencyBalances() {
        // setValue(true) is the same as assigning loading.value, so this also requires the main
        // thread.
        loading.setValue(true)
        walletService.getWalletBalance(
                userId
        )
                .enqueue(object : Callback<CurrencyBalanceResponse> {
                    override fun onFailure(call: Call<CurrencyBalanceResponse>, t: Throwable) {
                        loading.postValue(false)
                        allCurrencyBalance.postValue(null)
                    }

                    override fun onResponse(
                            call: Call<CurrencyBalanceResponse>,
                            response: Response<CurrencyBalanceResponse>
                    ) {
                        loading.value = false
                        if (response.isSuccessful) {
                            val resp = response.body()
                            if (resp != null) {
                                // When allCurrencyBalance is missing, currencyBalances gets an
                                // empty list, allCurrencyBalance and usdWorthTotal get null, and
                                // saveWalletBalance receives null.
                                val currBalances =
                                        resp.allCurrencyBalance?.balances ?: emptyList()
                                currencyBalances.postValue(currBalances)
                                allCurrencyBalance.postValue(resp.allCurrencyBalance)
                                // This is written to preferences on each successful body, after
                                // the two balance fields are posted and before usdWorthTotal is
                                // computed.
                                storage.saveWalletBalance(resp.allCurrencyBalance)
                                usdWorthTotal.postValue(
                                        resp.allCurrencyBalance?.usdWorthOfAllBalances?.let {
                                            NumberUtil.floorToDecimals(
                                                    it.toDouble(),
                                                    3
                                            )
                                        }
                                )
                            }
                        } else {
                            if (response.raw().code == 500) parseErrorBody(response) else postError(
                                    context.getString(R.string.something_went_wrong_error_msg)
                            )
                        }
                    }
                })
    }

    /**
     * Returns a new paging source on every call, built from this instance's service and
     * Application. Callers should keep the one they use rather than call this repeatedly.
     */
    fun createWalletRepository(): TransactionHistoryPagingSource {
        return TransactionHistoryPagingSource(walletService, context)
    }

    /**
     * Each call wraps the message in a new ConsumableValue and sets it on the main thread, as
     * setValue requires.
     */
    private fun postError(msg: String) {
        errorMessage.value = ConsumableValue(msg)
    }


    /**
     * Runs in the caller's coroutine and returns the raw Retrofit Response, so the caller checks
     * the status and reads the body. loading and errorMessage are left untouched. record.id must
     * be non-null, because the !! throws NullPointerException otherwise.
     */
    suspend fun fetchTransactionDetails(record: TransactionRecord): Response<TransactionDetailsResponse> {
        return walletService.getTransactionDetails(record.id!!)
    }
}
