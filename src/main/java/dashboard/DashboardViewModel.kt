/*
 * Holds LiveData for a device statistics dashboard. loadStatistics passes straight through to an
 * ExplorerViewModel instance, which returns the statistics LiveData. The caller passes that result
 * back to showStatistics, which fills the formatted connection, rating, earnings and activity
 * values. init replaces the loading and error-message holders with the repository's own LiveData,
 * so their values come from the repository. Each getter exposes a private MutableLiveData as
 * read-only LiveData.
 */
package dashboard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.ConsumableValue
import app.viewmodel.ExplorerViewModel
import com.github.mikephil.charting.charts.LineChart
import com.teldabex.teldabex.models.explorer.deviceStatistics.DeviceStatistics
import java.util.Locale

class DashboardViewModel(application: Application) :
        AndroidViewModel(application) {
    private val chart  = MutableLiveData<LineChart>()
    /**
     * A var because init swaps it for repository.loading; a getter called before that swap would
     * expose a different object.
     */
    private var loading = MutableLiveData<Boolean>()
    private val connectionsChangeText = MutableLiveData<String>()
    private val emptyState = MutableLiveData<Boolean>()
    private val hasStatistics = MutableLiveData<Boolean>()
    private val active = MutableLiveData<Boolean>()
    private val label = MutableLiveData<String>()
    private val connectionsDecreased = MutableLiveData<Boolean>()
    private val earningsWnt = MutableLiveData<String>()
    private val earningsUsd = MutableLiveData<String>()
    private val errorEvent = MutableLiveData<String>()
    private val rating = MutableLiveData<Int>()
    private var errorMessage = MutableLiveData<ConsumableValue<String>>()

    fun getLabel(): LiveData<String> = label
    /**
     * Returns errorEvent, which updateConnectionsText fills with the formatted connection change
     * percentage.
     */
    fun getConnectionsChangeText(): LiveData<String> = errorEvent

    private val repository: ExplorerViewModel = ExplorerViewModel(application)

    /**
     * Both flags start false, so neither the statistics view nor the empty view shows until
     * showStatistics runs.
     */
    init {
        emptyState.value = false
        hasStatistics.value = false
        loading = repository.loading
        errorMessage = repository.errorMessage
    }

    fun loadStatistics(
            deviceId: Int?,
            registrationId: String?,
            showProgress: Boolean,
            pageNumber: Int,
            pageSize: Int
    ): MutableLiveData<DeviceStatistics> {
        return repository.loadDeviceStatistics(
                deviceId,
                registrationId,
                showProgress,
                pageNumber,
                pageSize
        )
    }

    fun getEarningsWnt(): LiveData<String> {
        return earningsWnt
    }

    fun getEarningsUsd(): LiveData<String> {
        return earningsUsd
    }

    fun getRating(): LiveData<Int> {
        return rating
    }

    fun getConnectionsDecreased(): LiveData<Boolean> {
        return connectionsDecreased
    }

    fun getHasStatistics(): LiveData<Boolean> {
        return hasStatistics
    }

    fun getEmptyState(): LiveData<Boolean> {
        return emptyState
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getActive(): LiveData<Boolean> {
        return active
    }

    /**
     * The change is formatted with grouping and one decimal in the default locale, e.g. 1234.56
     * becomes "1,234.6%" and -3.26 becomes "-3.3%" in a US locale.
     */
    private fun updateConnectionsText(earnings: DeviceStatistics?) {
        val change = earnings?.connectionsChangePercentage?.toFloat()
        label.value = earnings?.connections.toString()
        errorEvent.value = String.format(Locale.getDefault(), "%,.1f%s", change, "%")
    }

    private fun updateConnectionsDecreased(stats: DeviceStatistics?) {
        // A null stats object or change percentage counts as not decreased; zero counts as
        // not decreased.
        connectionsDecreased.value = stats?.connectionsChangePercentage?.let { it < 0.0 } ?: false
    }

    /**
     * Only runs when earnings are present; otherwise the previous strings stay. For example,
     * 1234.5 and 0.5 become "1,234.50 WNT" and "$0.5000".
     */
    private fun updateEarnings(stats: DeviceStatistics?) {
        if (stats?.earnings != null) {
            earningsWnt.value = String.format(
                    Locale.getDefault(),
                    "%,.2f WNT",
                    stats.earnings.totalEarnings
            )
            earningsUsd.value = String.format(
                    Locale.getDefault(),
                    "$%,.4f",
                    stats.earnings.totalEarningUsd
            )
        }
    }

    /**
     * A null result switches to the empty state; otherwise every derived value is refreshed from
     * the same statistics object.
     */
    fun showStatistics(earnings: DeviceStatistics?) {
        if (earnings == null) {
            hasStatistics.value = false
            emptyState.value = true
        } else {
            hasStatistics.value = true
            emptyState.value = false
            updateConnectionsText(earnings)
            updateRating(earnings)
            updateEarnings(earnings)
            updateConnectionsDecreased(earnings)
            updateActive(earnings)
        }
    }

    private fun updateRating(stats: DeviceStatistics?) {
        // The rating is shifted down by one, e.g. 5 becomes 4; a missing rating stores null.
        val rate = stats?.rating?.minus(1)
        rating.value = rate
    }

    private fun updateActive(stats: DeviceStatistics?) {
        // A null isIsActive counts as inactive.
        active.value = stats?.isIsActive == true
    }

}
