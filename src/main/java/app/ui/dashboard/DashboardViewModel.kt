/*
 * Backs the home dashboard by exposing LiveData for wallet state, banners, balance text and a set
 * of prompt flags. Wallet data comes from a wrapped app.viewmodel.DashboardViewModel, and init
 * adopts that object's LiveData so its updates reach observers of this class. A tap on a dashboard
 * card goes through the adapter callback to a private show method. That method may first write a
 * preference flag, then sets its prompt to true. Each matching clear method resets the prompt to
 * null.
 */
package app.ui.dashboard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapters.DashboardCardAdapter
import app.events.SingleLiveData
import app.util.AppPreferences
import app.util.NumberUtil
import app.util.RemoteConfigManager
import com.teldabex.teldabex.models.User
import com.teldabex.teldabex.models.bannerall.BannerDataItemAll
import com.teldabex.teldabex.models.homedashboard.DashboardCard
import com.teldabex.teldabex.models.homedashboard.DashboardCardList
import com.teldabex.teldabex.models.homedashboard.TAGTYPE
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.P2PPendingOrder
import java.text.DecimalFormat

class DashboardViewModel(context: Application) : AndroidViewModel(context) {
    private val application = context

    /**
     * Source of the LiveData that init adopts; the reload methods below delegate to its load
     * calls.
     */
    private val repository = app.viewmodel.DashboardViewModel(context)
    private val p2pRepository = app.viewmodel.P2POrderViewModel(context)

    /**
     * Assigned in initRemoteConfig, which init runs before loadDashboardCards reads it; any
     * earlier read would throw UninitializedPropertyAccessException.
     */
    private lateinit var remoteConfig: RemoteConfigManager

    /**
     * The starting instances of this field and the others reassigned in init are discarded there
     * in favour of the repository's objects.
     */
    private var userName = MutableLiveData<String>()
    private var accountId = MutableLiveData<String>()

    private var dashboardCards = MutableLiveData<DashboardCardAdapter>()
    private var walletLoaded = MutableLiveData<Boolean>()
    private var ratesLoaded = MutableLiveData<Boolean>()
    private var banners = MutableLiveData<List<BannerDataItemAll>?>()

    private var balanceText = MutableLiveData<String>()
    private var storageText = MutableLiveData<String>()
    private var subtitle = MutableLiveData<String>()
    private val connectWifiPrompt = MutableLiveData<Boolean>()
    private val billingRatePrompt = MutableLiveData<Boolean>()
    private val broadcastPrompt = MutableLiveData<Boolean>()
    private val explorerPrompt = MutableLiveData<Boolean>()
    private val stakingPrompt = MutableLiveData<Boolean>()
    private val mintDevicesPrompt = MutableLiveData<Boolean>()
    private val myDevicesPrompt = MutableLiveData<Boolean>()
    /**
     * The only prompt typed as SingleLiveData, and the only one with no clear method here.
     */
    private val boostRewardPrompt = SingleLiveData<Boolean>()
    private val reviewPrompt = MutableLiveData<Boolean>()
    private val transferPrompt = MutableLiveData<Boolean>()
    private val withdrawPrompt = MutableLiveData<Boolean>()
    private val errorPrompt = MutableLiveData<Boolean>()

    private val boostCards = MutableLiveData<List<DashboardCard>>()

    /**
     * The order matters. The remote config must exist before the card list is built from it, and
     * the fields must be rebound before updateBalanceText posts to them.
     */
    init {
        initRemoteConfig()
        loadDashboardCards()
        repository.loadUserSummary(context)
        // From here each field aliases a repository LiveData: userName is receivedText, accountId
        // is sentText, balanceText is convertedAmount and storageText is pricePerGbText.
        walletLoaded = repository.loading
        banners = repository.banners
        storageText = repository.pricePerGbText
        balanceText = repository.convertedAmount
        userName = repository.receivedText
        accountId = repository.sentText
        subtitle = repository.greeting
        // Runs after the rebinding, so its posts land on the repository's convertedAmount and
        // pricePerGbText objects.
        updateBalanceText()
    }

    /**
     * Five of the eight show methods, this one included, write a preference flag before raising
     * their prompt. That flag persists in AppPreferences after the prompt is cleared.
     */
    private fun showBoostRewardPrompt() {
        getStorage2().isBoostRewardEnabled = true
        boostRewardPrompt.setValue(true)
    }

    private fun showBroadcastPrompt() {
        broadcastPrompt.value = true
    }

    private fun showMyDevicesPrompt() {
        getStorage2().isDevicesEnabled = true
        myDevicesPrompt.value = true
    }

    private fun showExplorerPrompt() {
        getStorage2().isExplorerEnabled = true
        explorerPrompt.value = true
    }

    private fun showMintDevicesPrompt() {
        getStorage2().setHasSeenMintDevice(true)
        mintDevicesPrompt.value = true
    }

    private fun showConnectWifiPrompt() {
        connectWifiPrompt.value = true
    }

    private fun showStakingPrompt() {
        getStorage2().isStakingEnabled = true
        stakingPrompt.value = true
    }

    private fun showBillingRatePrompt() {
        billingRatePrompt.value = true
    }

    /**
     * Obtains the shared manager and starts a fetch; loadDashboardCards later passes this instance
     * to DashboardCardList.
     */
    private fun initRemoteConfig() {
        remoteConfig = RemoteConfigManager.getInstance()
        remoteConfig.fetchRemoteConfig()
    }

    /**
     * Reads the user and last rate and currency from preferences and posts two strings. postValue
     * lets this run off the main thread, with delivery to observers deferred.
     */
    fun updateBalanceText() {
        val user: User = getStorage2().user

        val rawRate = getStorage2().lastRate
        val currency = getStorage2().lastCurrency
        // For example, a stored currency of "USD" gives "USD/GB".
        val cardText = String.format("%s/GB", currency)

        // The value is the user's rate times the stored last rate; only NumberUtil.mbToBytes
        // rescales it.
        val amountInMB = user.rate
        val priceInCurrency = rawRate
        val amountInBytes = amountInMB * priceInCurrency
        val amount = NumberUtil.mbToBytes(amountInBytes)

        val floorValue = NumberUtil.floorToTwoDecimals(amount)
        // The pattern adds grouping and drops trailing zeros: 1234.5 prints as "1,234.5" and
        // 1234.0 as "1,234".
        val formatter = DecimalFormat("#,###.##")
        balanceText.postValue(formatter.format(floorValue))

        storageText.postValue(cardText)
    }

    /**
     * Calls seven repository loads back to back and ignores their return values; reloadWallet and
     * refreshRates each run just one of them.
     */
    fun reloadAllData() {
        repository.loadUserSummary(application)
        repository.loadSupportedCurrencies()
        repository.loadMarketPrice()
        repository.loadCurrencyBalance()
        repository.loadStakeInfo()
        repository.loadDefaultCurrency()
        repository.loadBillingRate()
    }

    // p2p pending orders
    fun getP2PPendingOrders(): MutableLiveData<P2PPendingOrder> {
        // Delegates to p2pRepository on every call and returns its LiveData as is.
        val value = p2pRepository.fetchPendingOrder()
        return value
    }

    fun refreshRates() {
        repository.loadBillingRate()
    }

    /**
     * After init this is repository.loading, not the instance created in the field declaration.
     */
    fun getWalletLoaded(): LiveData<Boolean> = walletLoaded

    fun getDashboardCards(): MutableLiveData<DashboardCardAdapter> {
        return dashboardCards
    }

    /**
     * Builds a new adapter whose click callback destructures each card and switches on its third
     * component, a TAGTYPE; unmatched tags do nothing. It then submits the card list. Because it
     * uses setValue, it must run on the main thread.
     */
    fun loadDashboardCards() {
        dashboardCards.value = DashboardCardAdapter { (_, _, viewId) ->
            when (viewId) {
                TAGTYPE.CONNECT_WIFI -> {
                    showConnectWifiPrompt()
                }

                TAGTYPE.SET_BILLING_RATE -> {
                    showBillingRatePrompt()
                }

                TAGTYPE.BROADCAST -> {
                    showBroadcastPrompt()
                }

                TAGTYPE.BOOST_REWARD -> {
                    showBoostRewardPrompt()
                }

                TAGTYPE.EXPLORER -> {
                    showExplorerPrompt()
                }

                TAGTYPE.MY_DEVICES -> {
                    showMyDevicesPrompt()
                }

                TAGTYPE.STAKING -> {
                    showStakingPrompt()
                }

                TAGTYPE.MINT_DEVICES -> {
                    showMintDevicesPrompt()
                }

                else -> {}
            }
        }
        // The !! holds because dashboardCards was assigned just above on the same thread.
        dashboardCards.value!!.submitList(DashboardCardList(getApplication<Application>(), remoteConfig).list)
    }

    fun getSubtitle(): LiveData<String> = subtitle

    fun getBillingRatePrompt(): LiveData<Boolean> {
        return billingRatePrompt
    }

    fun getConnectWifiPrompt(): LiveData<Boolean> {
        return connectWifiPrompt
    }

    fun getBoostRewardPrompt(): SingleLiveData<Boolean> {
        return boostRewardPrompt
    }

    fun getBroadcastPrompt(): LiveData<Boolean> {
        return broadcastPrompt
    }

    fun getExplorerPrompt(): LiveData<Boolean> {
        return explorerPrompt
    }

    fun getStakingPrompt(): LiveData<Boolean> {
        return stakingPrompt
    }

    fun getErrorPrompt(): LiveData<Boolean> {
        return errorPrompt
    }

    fun getMintDevicesPrompt(): LiveData<Boolean> {
        return mintDevicesPrompt
    }

    fun getMyDevicesPrompt(): LiveData<Boolean> {
        return myDevicesPrompt
    }

    fun getTransferPrompt(): LiveData<Boolean> {
        return transferPrompt
    }

    fun getWithdrawPrompt(): LiveData<Boolean> {
        return withdrawPrompt
    }

    fun getReviewPrompt(): LiveData<Boolean> = reviewPrompt

    /**
     * Looked up on every call instead of being cached, and passed the Application context.
     */
    fun getStorage2(): AppPreferences {
        return AppPreferences.getInstance(getApplication<Application>())
    }

    fun getUserName(): LiveData<String> {
        return userName
    }

    fun getAccountId(): LiveData<String> {
        return accountId
    }

    /**
     * Only reloads the default currency, nothing more.
     */
    fun refreshStorage() {
        repository.loadDefaultCurrency()
    }

    fun getBannerList(): LiveData<List<BannerDataItemAll>?> {
        return banners
    }

    /**
     * Public, unlike the card-driven show methods, so the screen raises this prompt and the
     * withdraw prompt directly.
     */
    fun showTransferPrompt() {
        transferPrompt.value = true
    }

    fun showWithdrawPrompt() {
        withdrawPrompt.value = true
    }

    /**
     * The clear methods set null rather than false, so observers receive null after a clear.
     */
    fun clearMintDevicesPrompt() {
        mintDevicesPrompt.value = null
    }

    fun clearExplorerPrompt() {
        explorerPrompt.value = null
    }

    fun clearConnectWifiPrompt() {
        connectWifiPrompt.value = null
    }

    fun clearBroadcastPrompt() {
        broadcastPrompt.value = null
    }

    fun clearBillingRatePrompt() {
        billingRatePrompt.value = null
    }

    fun clearMyDevicesPrompt() {
        myDevicesPrompt.value = null
    }

    fun clearReviewPrompt() {
        reviewPrompt.value = null
    }

    fun clearStakingPrompt() {
        stakingPrompt.value = null
    }

    fun clearTransferPrompt() {
        transferPrompt.value = null
    }

    fun clearWithdrawPrompt() {
        withdrawPrompt.value = null
    }

    /**
     * Re-runs only the user summary load, the same call init makes.
     */
    fun reloadWallet() {
        repository.loadUserSummary(application)
    }

    fun clearErrorPrompt() {
        errorPrompt.value = null
    }

    /**
     * Starts a banner load through the repository and returns its LiveData; getBannerList instead
     * returns the repository.banners object adopted in init.
     */
    fun getBannerListSource(): MutableLiveData<List<BannerDataItemAll>?> {
        return repository.loadBanners()
    }
}
