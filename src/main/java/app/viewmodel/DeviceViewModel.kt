/*
 * Loads the user's devices and applies a bulk billing rate to selected ones through DeviceApi.
 * Progress is reported in loading, results in devices and updateSuccess, and text in messages.
 * updateHubs passes this view model as the RateCallback, so onRateUpdated or onError finishes that
 * flow, while loadDevices uses its own anonymous callback. The rate is sent to analytics twice:
 * once when the update starts and again once the server confirms it.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.callback.RateCallback
import app.events.ConsumableValue
import app.events.RateEvent
import app.events.SingleLiveData
import app.network.DeviceApi
import app.util.AnalyticsTracker
import app.util.AppPreferences
import com.teldabex.app.R
import com.teldabex.teldabex.models.Device
import com.teldabex.teldabex.models.Paginated
import java.util.Date

class DeviceViewModel(val application: Application) : RateCallback {
    val loading = MutableLiveData<Boolean>()

    val messages = MutableLiveData<ConsumableValue<String>>()
    val updateSuccess = SingleLiveData<Boolean>()
    val devices = SingleLiveData<List<Device>?>()

    private val deviceClient by lazy { DeviceApi.getInstance(application) }

    private val sessionStore by lazy { AppPreferences.getInstance(application) }

    private fun saveRate(rate: Double): Unit {
        AnalyticsTracker.trackBillingRateSet(application, RateEvent(rate, Date()))
    }

    private fun saveRateLocally(rate: Double): Unit {
        AnalyticsTracker.trackBillingRateStart(application, RateEvent(rate, Date()))
    }

    override fun onRateUpdated(rate: Double) {
        loading.setValue(false)
        val msg = application.getString(R.string.rate_update_successful_msg)
        postMessage(msg)
        updateSuccess.setValue(true)
        saveRate(rate)
    }

    fun loadDevices() {
        loading.setValue(true)
        // Uses the fixed arguments 1 and 30. A null Paginated reply sets devices to null rather
        // than to an empty list.
        deviceClient.fetchDevices(
            1, 30,
            object : DeviceApi.PaginatedDeviceCallback<Paginated<Device>> {
                override fun onError(message: String?) {
                    loading.setValue(false)
                    postMessage(message!!)
                }

                override fun onSuccess(paginated: Paginated<Device>?) {
                    loading.setValue(false)
                    devices.setValue(paginated?.data)
                }
            })

    }

    fun updateHubs(rate: Double, isMarkup: Boolean, hubsToUpdate: List<Device>) {
        loading.setValue(true)
        deviceClient.updateBulkRates(
            rate,
            isMarkup, hubsToUpdate, this
        )
        // Tracked right after the request is queued and before any reply, so a failed update still
        // records the start event. The confirmed rate is tracked later in onRateUpdated.
        saveRateLocally(rate)
    }

    override fun onError(message: String?) {
        loading.setValue(false)
        postMessage(message!!)
    }

    private fun postMessage(message: String) {
        messages.postValue(ConsumableValue(message))
    }
}
