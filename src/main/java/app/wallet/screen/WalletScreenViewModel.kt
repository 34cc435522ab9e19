/*
 * Holds the wallet home screen's state. It delegates balance and transaction-history loading to a
 * WalletViewModel instance and exposes that object's LiveData as its own. It also keeps its own
 * flags for loading, balance visibility, card expansion, history requests and the chosen action
 * type. Construction is order-dependent: remote config first, because the action card list is
 * built from it, then the repository, both loads, the swap of backing LiveData fields, the card
 * adapter and the balance adapter. The transaction type and history request act as one-shot
 * events: UI actions set them and the fragment clears them after handling.
 */
package app.wallet.screen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapters.CurrencyBalanceAdapter
import app.adapters.WalletCardAdapter
import app.events.ConsumableValue
import app.util.AppPreferences
import app.util.RemoteConfigManager
import app.viewmodel.WalletViewModel
import com.teldabex.teldabex.models.transactionhistory.TransactionRecord
import com.teldabex.teldabex.models.walletscreen.AllCurrencyBalance
import com.teldabex.teldabex.models.walletscreen.CurrencyBalance
import com.teldabex.teldabex.models.walletscreen.TransactionType
import com.teldabex.teldabex.models.walletscreen.WalletScreenActionCardList

class WalletScreenViewModel(context: Application) : AndroidViewModel(context) {
    /**
     * Holds an adapter rather than data; each loadActionCards call replaces it with a new
     * WalletCardAdapter, so the bound list view gets the new instance.
     */
    val actionCardsLiveData = MutableLiveData<WalletCardAdapter>()
    private val application: Application = context

    /**
     * Set to false in init; toggleCardsExpanded reads it with !!, so it must never be left unset.
     */
    private val _cardsExpandedLiveData = MutableLiveData<Boolean?>()
    val cardsExpandedLiveData: LiveData<Boolean?>
        get() = _cardsExpandedLiveData

    private val _transactionsLoadingLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val transactionsLoadingLiveData: LiveData<Boolean?>
        get() = _transactionsLoadingLiveData

    private val _balanceLoadingLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val balanceLoadingLiveData: LiveData<Boolean?>
        get() = _balanceLoadingLiveData

    private val _balanceVisibleLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val balanceVisibleLiveData: LiveData<Boolean?>
        get() = _balanceVisibleLiveData

    private val _historyRequestLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>()
    val historyRequestLiveData: LiveData<Boolean?>
        get() = _historyRequestLiveData

    lateinit var actionCardList: WalletScreenActionCardList

    lateinit var currenciesBalanceAdapter: CurrencyBalanceAdapter

    /**
     * Assigned in initRemoteConfig, which init runs before anything reads it.
     */
    lateinit var firebaseRemoteConfigService: RemoteConfigManager

    /**
     * Resolved through AppPreferences.getInstance on every access, not cached.
     */
    val currencyPreferences: AppPreferences
        get() = AppPreferences.getInstance(
            getApplication<Application>()
        )

    private val walletRepository: WalletViewModel

    /**
     * These backing fields are var because init replaces the placeholder MutableLiveData with the
     * repository's objects. The public getters read the field on each call, so observers attached
     * after construction watch the repository's LiveData.
     */
    private var _pendingLiveData = MutableLiveData<Boolean>()
    val pendingLiveData: LiveData<Boolean>
        get() = _pendingLiveData

    private var _balanceLiveData = MutableLiveData<AllCurrencyBalance?>()
    val balanceLiveData: LiveData<AllCurrencyBalance?>
        get() = _balanceLiveData

    private var _totalBalanceLiveData = MutableLiveData<Double?>()
    val totalBalanceLiveData: LiveData<Double?>
        get() = _totalBalanceLiveData

    private var _transactionsLiveData = MutableLiveData<List<TransactionRecord>>()
    val transactionsLiveData: LiveData<List<TransactionRecord>>
        get() = _transactionsLiveData

    private var _errorLiveData = MutableLiveData<ConsumableValue<String>>()
    val errorLiveData: LiveData<ConsumableValue<String>>
        get() = _errorLiveData

    private fun refreshActionCards() {
        // Requires loadActionCards to have set an adapter first; that is the only caller.
        val currentAdapter = actionCardsLiveData.value!!
        if ((currentAdapter.currentList.size > 0
                    && firebaseRemoteConfigService != null)
        ) {
            // Clearing a non-empty adapter first means the next list is shown from empty rather
            // than diffed against the old cards.
            currentAdapter.submitList(null)
        }

        // A new WalletScreenActionCardList is built on each call, so the cards reflect the remote
        // config values at that moment.
        currentAdapter.submitList(
            WalletScreenActionCardList(
                application,
                firebaseRemoteConfigService
            ).getList()
        )
    }

    init {
        _balanceVisibleLiveData.setValue(false)
        _cardsExpandedLiveData.setValue(false)

        initRemoteConfig()
        walletRepository = WalletViewModel(application)

        loadTransactions()
        loadBalances()

        // The cast requires transactionRecords to be a MutableLiveData at runtime; otherwise
        // construction fails with ClassCastException.
        _transactionsLiveData = walletRepository.transactionRecords as MutableLiveData<List<TransactionRecord>>
        _balanceLiveData = walletRepository.allCurrencyBalance
        _totalBalanceLiveData = walletRepository.usdWorthTotal
        _pendingLiveData = walletRepository.loading
        _errorLiveData = walletRepository.errorMessage

        actionCardList = WalletScreenActionCardList(application, firebaseRemoteConfigService)

        loadActionCards()

        // Created last, so both updateBalances and toggleBalanceVisibility depend on construction
        // having finished.
        initCurrenciesAdapter()
    }

    private fun initRemoteConfig() {
        // Fetch remote config values
        firebaseRemoteConfigService = RemoteConfigManager.getInstance()
        firebaseRemoteConfigService.fetchRemoteConfig()
    }

    /**
     * Resume and swipe-refresh share the same three reloads; each rebuilds the card adapter.
     */
    fun refreshOnResume() {
        loadActionCards()
        loadTransactions()
        loadBalances()
    }

    fun refreshWallet() {
        loadActionCards()
        loadTransactions()
        loadBalances()
    }

    fun loadActionCards() {
        // The third component of each tapped card is its TransactionType, which is forwarded as a
        // one-shot event to the fragment.
        val adapter = WalletCardAdapter { (_, _, transactionType, id) ->
            postTransactionType(transactionType)
        }
        actionCardsLiveData.setValue(adapter)
        refreshActionCards()
    }

    private fun postTransactionType(transactionType: TransactionType) {
        _transactionTypeLiveData.setValue(transactionType)
    }

    fun clearTransactionType() {
        _transactionTypeLiveData.setValue(null)
    }

    fun clearHistoryRequest() {
        // Reset to null rather than false; the fragment acts only on true.
        _historyRequestLiveData.setValue(null)
    }


    private fun initCurrenciesAdapter() {
        currenciesBalanceAdapter = CurrencyBalanceAdapter()
    }

    fun setTransactionsLoading(isLoading: Boolean) {
        _transactionsLoadingLiveData.setValue(isLoading)
    }

    fun setBalanceLoading(isLoading: Boolean) {
        _balanceLoadingLiveData.setValue(isLoading)
    }

    fun updateBalances(balances: List<CurrencyBalance>) {
        currenciesBalanceAdapter.submitList(balances)
    }

    fun requestHistory() {
        _historyRequestLiveData.setValue(true)
    }

    private fun loadBalances() {
        walletRepository.loadCurrencyBalances()
    }

    private fun loadTransactions() {
        walletRepository.loadTransactionHistory()
    }

    fun toggleBalanceVisibility() {
        // init sets this to false, so the first toggle shows balances.
        val currentVisibility = _balanceVisibleLiveData.value!!
        _balanceVisibleLiveData.setValue(!currentVisibility)
        // The adapter is handed the visibility LiveData itself, and notifyDataSetChanged rebinds
        // every row so each amount shows or hides together.
        currenciesBalanceAdapter.setShowBalance(_balanceVisibleLiveData as MutableLiveData<Boolean>)
        currenciesBalanceAdapter.notifyDataSetChanged()
    }

    fun toggleCardsExpanded() {
        val currentState = _cardsExpandedLiveData.value!!
        _cardsExpandedLiveData.setValue(!currentState)
    }

    /**
     * Kotlin initializes properties in textual order, so this field is still null while init runs.
     * It is only touched later, through card clicks and the fragment's observer.
     */
    private val _transactionTypeLiveData = MutableLiveData<TransactionType?>()
    val transactionTypeLiveData: LiveData<TransactionType?>
        get() = _transactionTypeLiveData

    companion object


}
