/*
 * Wraps a lazily built DeviceViewModel and re-exposes its devices, loading, messages and
 * update-result LiveData under new names. The public properties read the loader while the object
 * is being built, so the lazy instance is in fact created at construction. removeDevices passes
 * the amount last given to setAmount, which is 0.0 by default, to updateHubs.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel.DeviceViewModel
import com.teldabex.teldabex.models.Device

class DeviceListViewModel constructor(application: Application) : AndroidViewModel(application) {

    private val appContext: Application = application

    private val isEmpty = MutableLiveData<Boolean>()

    private var amount = 0.0

    fun getAppContext(): Application {
        return appContext
    }

    /**
     * Declared above the properties that read it, because Kotlin runs initializers in order and
     * those properties need the delegate to exist.
     */
    private val loader by lazy { DeviceViewModel(this@DeviceListViewModel.getAppContext()) }

    val devices = getDeviceLoader().devices

    val isEnabled = getDeviceLoader().loading

    val message = getDeviceLoader().messages

    val isAvailable = getDeviceLoader().updateSuccess

    fun setSelectedDevices(selectedDevices: List<Device>) {
        // Stores true when the list holds at least one device and false for an empty list;
        // getIsEmpty exposes exactly this value.
        this.isEmpty.value = selectedDevices.isNotEmpty()
    }

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    fun loadDevices() {
        getDeviceLoader().loadDevices()
    }

    fun removeDevices(isMultiple: Boolean, devices: List<Device>) {
        getDeviceLoader().updateHubs(amount, isMultiple, devices)
    }

    private fun getDeviceLoader(): DeviceViewModel {
        return loader
    }

    fun getIsEmpty(): LiveData<Boolean> {
        return isEmpty
    }
}
