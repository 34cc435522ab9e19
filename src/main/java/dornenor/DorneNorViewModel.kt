package dornenor

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.a_2
import androidx.lifecycle.z_2
import app.events.ConsumableValue
import app.util.ImageFileWriter
import app.util.StringUtil
import com.teldabex.app.R
import com.teldabex.teldabex.models.explorer.dorneNor.DorneNorRecordsItem

/**
 * Holds the display values for one selected transaction; updateTransaction fills them all from a
 * single item.
 */
class DorneNorViewModel(private val appContext: Application) : a_2(appContext) {

    private val dataUsage = z_2<String>()
    private val deviceName = z_2<String>()
    private val deviceLocation = z_2<String>()
    private val selectedItem = z_2<DorneNorRecordsItem>()
    private val hostMacHash = z_2<String>()
    private val clientMacHash = z_2<String>()
    private val copyMacEvent = z_2<ConsumableValue<String>>()
    private val toastEvent = z_2<ConsumableValue<String>>()
    private val deviceFlag = z_2<String>()
    private val transactionUrl = z_2<String>()


    private fun updateDataUsage(dorneNorRecordsItem: DorneNorRecordsItem) {
        dataUsage.p(ImageFileWriter.d(dorneNorRecordsItem.dataUsage).toString())
    }

    private fun updateLocation(dorneNorRecordsItem: DorneNorRecordsItem) {
        // With no location, both deviceLocation and deviceFlag keep the values from the previously
        // shown item.
        dorneNorRecordsItem.deviceLocation?.let {
            deviceLocation.p(it.name.toString())
            deviceFlag.p(it.flag)
        }
    }

    private fun updateDeviceName(dorneNorRecordsItem: DorneNorRecordsItem) {
        deviceName.p(dorneNorRecordsItem.deviceName)
    }


    private fun updateHostMac(dorneNorRecordsItem: DorneNorRecordsItem) {
        // Shortened to 10 for display only; the copy actions read the full hash from selectedItem.
        hostMacHash.p(
                StringUtil.ellipsize(
                        dorneNorRecordsItem.hostMacHash,
                        10,
                        true
                ).toString()
        )
    }


    private fun updateClientMac(dorneNorRecordsItem: DorneNorRecordsItem) {
        clientMacHash.p(
                StringUtil.ellipsize(
                        dorneNorRecordsItem.clientMacHash,
                        10,
                        true
                ).toString()
        )
    }

    fun copyHostMac() {
        // With no selected item an empty string is copied, but the toast is still shown.
        postCopyEvent(selectedItem.f()?.hostMacHash ?: "")
        postToast(appContext.getString(R.string.copied_mac_address))
    }

    fun copyTransactionLink() {
        postCopyEvent(selectedItem.f()?.clientMacHash ?: "")
        postToast(appContext.getString(R.string.copied_transaction_address))

        val url = "https://scan.explorer.example/transaction_stats/${selectedItem.f()?.transactionId}"
        transactionUrl.p(url)


    }


    /**
     * A null item leaves every field unchanged; selectedItem is set first so copy actions see the
     * new item.
     */
    fun updateTransaction(dorneNorRecordsItem: DorneNorRecordsItem?) {
        dorneNorRecordsItem?.let {
            selectedItem.p(it)
            updateClientMac(it)
            updateDataUsage(it)
            updateHostMac(it)
            updateLocation(it)
            updateDeviceName(it)
        }
    }

    private fun postCopyEvent(hash: String) {
        // Wrapped in ConsumableValue so an observer that calls take() handles each copy request
        // once.
        copyMacEvent.m(ConsumableValue(hash))
    }

    private fun postToast(message: String) {
        toastEvent.m(ConsumableValue(message))
    }

    fun getTransactionUrl(): LiveData<String> = transactionUrl

    fun getCopyMacEvent(): LiveData<ConsumableValue<String>> = copyMacEvent

    fun getDataUsage(): LiveData<String> = dataUsage

    fun getDeviceLocation(): LiveData<String> = deviceLocation

    fun getDeviceName(): LiveData<String> = deviceName

    fun getHostMacHash(): LiveData<String> = hostMacHash

    fun getToastEvent(): LiveData<ConsumableValue<String>> = toastEvent

    fun getClientMacHash(): LiveData<String> = clientMacHash

    fun clearTransactionUrl(){
        // Sets an empty string rather than null, so observers get a new value to react to.
        transactionUrl.p("")
    }
}
