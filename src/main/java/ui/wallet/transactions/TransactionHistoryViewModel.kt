/*
 * Exposes a paged transaction list and on-demand transaction details to the UI, using a
 * WalletViewModel as its data source. Progress is reported three ways: showProgress is set by
 * callers through setLoading, progressVisible mirrors the current repository loading LiveData, and
 * loadingState is toggled around detail fetches. Details and error messages go out as shared flows
 * with no replay, so only collectors that are active at the time receive them. Unsuccessful
 * responses and thrown exceptions both end in onError.
 */
package ui.wallet.transactions

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.viewmodel.WalletViewModel
import com.teldabex.teldabex.models.transactiondetail.TransactionDetailsResponse
import com.teldabex.teldabex.models.transactionhistory.TransactionRecord
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class TransactionHistoryViewModel(private val context: Application) :
    AndroidViewModel(context) {
    private val _showProgress = MutableLiveData<Boolean>()
    val showProgress = _showProgress as LiveData<Boolean>

    private var sourceLiveData = MutableLiveData<Boolean>()
    private val progressMediator = MediatorLiveData<Boolean>()
    val progressVisible: LiveData<Boolean> = progressMediator

    /**
     * The old source is removed first so that progressVisible follows only the newest source and
     * not every source ever created.
     */
    private fun switchSource(newSource: MutableLiveData<Boolean>) {
        progressMediator.removeSource(sourceLiveData)
        sourceLiveData = newSource
        progressMediator.addSource(newSource) { progressMediator.value = it }
    }

    private val repository: WalletViewModel
    private val errorFlow = MutableSharedFlow<String>()
    private val detailsFlow = MutableSharedFlow<TransactionDetailsResponse>()

    val errors: SharedFlow<String> = errorFlow.asSharedFlow()
    val details: SharedFlow<TransactionDetailsResponse> = detailsFlow.asSharedFlow()
    private val loadingFlow = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loadingFlow.asStateFlow()

    private val exceptionHandler = ErrorHandler()

    init {
        _showProgress.value = false
        repository = WalletViewModel(context)
        switchSource(repository.loading)
    }

    /**
     * Paging calls this factory whenever it needs a new paging source, for example after a
     * refresh, so progressVisible moves to that source's loading state. cachedIn keeps loaded
     * pages across collectors for the lifetime of viewModelScope.
     */
    val transactionPages: Flow<PagingData<TransactionRecord>> =
        Pager(PagingConfig(pageSize = 10, enablePlaceholders = false)) {
            // Track the loading state of the newest paging source
            repository.createWalletRepository().also {
                switchSource(it.getLoading())
            }
        }.flow.cachedIn(viewModelScope)

    /**
     * Reads the "message" field of a JSON error body. Input that is not JSON, or has no such
     * field, gives an empty message instead of an exception.
     */
    private fun parseMessage(errorResponse: String): String {
        return try {
            JSONObject(errorResponse).getString("message")
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * loadingState is cleared before the message is emitted, so a collector reacting to the error
     * already sees loading as finished.
     */
    private fun onError(message: String) {
        viewModelScope.launch {
            loadingFlow.emit(false)

            errorFlow.emit(message)
        }
    }

    /**
     * Sets loadingState, fetches the details, and either reports the parsed error or clears
     * loading and emits the body. Exceptions thrown inside the coroutine reach exceptionHandler.
     */
    fun loadTransactionDetails(transaction: TransactionRecord) {
        viewModelScope.launch(exceptionHandler) {
            loadingFlow.emit(true)

            val response = repository.fetchTransactionDetails(transaction)

            if (!response.isSuccessful) {
                onError(parseMessage(response.errorBody()?.string()!!))
                // Returning here keeps detailsFlow from receiving anything for a failed response.
                return@launch
            }

            loadingFlow.emit(false)

            detailsFlow.emit(response.body()!!)
        }
    }

    /**
     * This only affects showProgress. progressVisible and loadingState are unchanged.
     */
    fun setLoading(isLoading: Boolean) {
        _showProgress.value = isLoading
    }

    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The same message is shown for every exception, and the exception itself is not used.
            onError("Oops Something went wrong. Please check your internet")
        }
    }

    companion object
}
