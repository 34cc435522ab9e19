/*
 * Turns one OverViewData snapshot into formatted strings and flags that a screen observes through
 * read-only LiveData getters. showOverview stores the snapshot first, and then each private update
 * step reads it back and posts its own field. Loading state, claim outcome and claim availability
 * are not computed here. Instead, init swaps those fields for LiveData owned by an
 * ExplorerViewModel and a LanleNixViewModel, so observers see whatever those objects post.
 * fetchOverview, clearClaim and refreshStatus only start work in those objects.
 */
package app.overview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.ConsumableValue
import app.events.SingleLiveData
import app.viewmodel.ExplorerViewModel
import app.viewmodel.LanleNixViewModel
import com.teldabex.teldabex.models.explorer.ClaimRewardResponse
import com.teldabex.teldabex.models.explorer.OverViewData
import java.util.Locale

class OverviewViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Declared var so that init can replace it with the repository's own loading LiveData, which
     * means the instance created here is never handed out.
     */
    private var loading = MutableLiveData<Boolean>()

    private val overview = MutableLiveData<OverViewData>()

    private val claimReward = MutableLiveData<ClaimRewardResponse>()

    private val wntBalance = MutableLiveData<String>()
    private val dollarBalance = MutableLiveData<String>()
    private val deviceCount = MutableLiveData<String>()
    private val connections = MutableLiveData<String>()
    private val connectionsChange = MutableLiveData<String>()
    private val connectionsDecreased = MutableLiveData<Boolean>()

    private val earning = MutableLiveData<String>()
    private val earningUsd = MutableLiveData<String>()
    private val hasBalance = MutableLiveData<Boolean>()
    private val noData = MutableLiveData<Boolean>()


    /**
     * Replaced in init by the status repository's enabled flag, so the result of refreshStatus is
     * what getClaimable returns.
     */
    private var claimable = MutableLiveData<Boolean?>()
    private var messageEvent = MutableLiveData<ConsumableValue<String>>()
    private val refreshEvent = SingleLiveData<Boolean>()
    private var claimEnabled = MutableLiveData<Boolean?>()


    private val explorerRepository = ExplorerViewModel(application)


    private val statusRepository = LanleNixViewModel(application)


    /**
     * Runs after the field initializers above, so the four reassignments are in place before any
     * getter can return a LiveData. noData and hasBalance start as false until showOverview posts
     * real values.
     */
    init {
        this.loading = explorerRepository.loading
        this.noData.postValue(false)
        this.hasBalance.postValue(false)
        this.messageEvent = explorerRepository.errorMessage
        this.claimEnabled = explorerRepository.claimSuccess
        this.claimable = statusRepository.lanleNixEnabled
    }

    fun showOverview(data: OverViewData?) {
        // Set synchronously (main thread only), so the update steps below read this snapshot; with
        // postValue they would still read the previous one.
        overview.value = data
        // A null snapshot only raises noData, and every other output keeps whatever it last held.
        if (data == null) {
            this.noData.postValue(true)
        } else {
            this.noData.postValue(false)
            updateEarning()
            updateBalance()
            updateDeviceCount()
            updateConnections()
            updateConnectionsChange()
            updateHasBalance()
        }
    }

    private fun updateDeviceCount() {
        deviceCount.postValue(overview.value?.deviceCount.toString())
    }

    private fun updateEarning() {
        // Both earning strings stay unchanged when earning is missing. With a US default locale, a
        // totalEarnings of 1234.5 becomes "1,234.50 WNT", and a null totalEarningUsd becomes
        // "$0.00".
        if (overview.value?.earning != null) {
            earning.postValue(
                String.format(
                    Locale.getDefault(),
                    "%,.2f WNT",
                    overview.value?.earning?.totalEarnings
                )
            )
            earningUsd.postValue(
                String.format(
                    Locale.getDefault(),
                    "$%,.2f",
                    overview.value?.earning?.totalEarningUsd ?: 0.0
                )
            )
        }
    }

    private fun updateBalance() {
        wntBalance.postValue(String.format(Locale.getDefault(), "%,.2f",overview.value?.balance?.wntBalance))
        dollarBalance.postValue(String.format(Locale.getDefault(), "%,.2f",overview.value?.balance?.dollarValue))
    }

    private fun updateHasBalance() {
        // A missing balance counts as 0.0, so hasBalance is true only for a strictly positive WNT
        // balance.
        hasBalance.postValue((overview.value?.balance?.wntBalance ?: 0.0) > 0.0)
    }

    private fun updateConnections() {
        connections.postValue(overview.value?.connections.toString())
    }

    private fun updateConnectionsChange() {
        // The percent sign comes in through %s, so the pattern needs no escaped percent sign. A
        // change of -12.34 becomes "-12.3%", and connectionsDecreased becomes true.
        connectionsChange.postValue(
            String.format(
                Locale.getDefault(),
                "%.1f%s",
                overview.value?.connectionsChangePercentage?.toFloat(),
                "%"
            )
        )
        connectionsDecreased.postValue((overview.value?.connectionsChangePercentage!! < 0))
    }

    /**
     * Starts a claim in the explorer repository, and the outcome reaches observers through
     * getClaimEnabled, which returns that repository's claimSuccess LiveData.
     */
    fun clearClaim() {
        explorerRepository.claimReward()
    }

    fun getConnections(): LiveData<String> = connections

    fun getConnectionsChange(): LiveData<String> = connectionsChange

    fun getDeviceCount(): LiveData<String> = deviceCount

    fun getEarning(): LiveData<String> = earning

    fun getEarningUsd(): LiveData<String> = earningUsd

    fun getRefreshEvent(): SingleLiveData<Boolean> = refreshEvent

    /**
     * Returns the repository's LiveData as is; nothing in this class observes it, so its data
     * reaches the exposed fields only when it is passed to showOverview.
     */
    fun fetchOverview(walletAddress: String, page: Int, pageSize: Int): MutableLiveData<OverViewData> {
        return explorerRepository.loadOverView(walletAddress, page, pageSize)
    }

    fun getHasBalance(): LiveData<Boolean> = hasBalance

    fun getNoData(): LiveData<Boolean> = noData

    fun getLoading(): LiveData<Boolean> = loading

    fun getDollarBalance(): LiveData<String> = dollarBalance

    fun getWntBalance(): LiveData<String> = wntBalance

    fun getClaimable(): LiveData<Boolean?> = claimable

    fun getClaimEnabled(): LiveData<Boolean?> = claimEnabled

    fun getConnectionsDecreased(): LiveData<Boolean> = connectionsDecreased

    fun postRefresh(value: Boolean) {
        refreshEvent.postValue(value)
    }

    /**
     * The fetched status reaches getClaimable, because init bound claimable to this repository's
     * lanleNixEnabled.
     */
    fun refreshStatus() {
        statusRepository.fetchLanleNixStatus()
    }

}
