package app.devices

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.viewmodel.ExplorerViewModel

/**
 * One device of the explorer: its name, location, speed, rating and whether it is active, from
 * its statistics. The requests are made by ExplorerViewModel.
 */
class DeviceDetailsViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = ExplorerViewModel(application)
    private val statistics = repository.deviceStatistics
    private val name = statistics.map { it?.deviceName }
    private val location = statistics.map { it?.let { s -> listOfNotNull(s.city, s.country).joinToString(", ") } }
    private val speed = statistics.map { it?.connectionSpeed }
    private val rate = statistics.map { it?.rating?.toString() }
    private val wifi = statistics.map { !it?.connectionSpeed.isNullOrEmpty() }
    private val connected = statistics.map { it?.isIsActive == true }
    private val empty = statistics.map { it == null }

    /**
     * Loads the statistics of a device by id, or by address when byId is false.
     */
    fun loadDetails(deviceId: Int?, address: String?, byId: Boolean, page: Int, size: Int) {
        repository.loadDeviceStatistics(deviceId, address, byId, page, size)
    }

    fun getName(): LiveData<String?> = name

    fun getLocation(): LiveData<String?> = location

    fun getSpeed(): LiveData<String?> = speed

    /**
     * The device's rating, e.g. "4".
     */
    fun getRate(): LiveData<String?> = rate

    /**
     * True when the device reports a connection speed.
     */
    fun getWifi(): LiveData<Boolean> = wifi

    fun getConnected(): LiveData<Boolean> = connected

    fun getLoading(): LiveData<Boolean> = repository.loading

    /**
     * True when no statistics could be loaded.
     */
    fun getEmpty(): LiveData<Boolean> = empty
}
