/*
 * Turns one selected DorneNorRecordsItem into display-ready LiveData fields and emits copy and
 * toast events. updateTransaction stores the item and fans it out through the private update
 * methods, and the copy actions later read that stored item back. The fields use setValue, so
 * updateTransaction, copyTransactionLink and clearTransactionUrl must be called on the main
 * thread. The events use postValue and may be sent from any thread.
 */
package dornenor

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.events.ConsumableValue
import app.util.ImageFileWriter
import app.util.StringUtil
import com.teldabex.app.R
import com.teldabex.teldabex.models.explorer.dorneNor.DorneNorRecordsItem

class DorneNorViewModel(private val appContext: Application) : AndroidViewModel(appContext) {

    private val dataUsage = MutableLiveData<String>()
    private val deviceName = MutableLiveData<String>()
    private val deviceLocation = MutableLiveData<String>()
    private val selectedItem = MutableLiveData<DorneNorRecordsItem>()
    private val hostMacHash = MutableLiveData<String>()
    private val clientMacHash = MutableLiveData<String>()
    private val copyMacEvent = MutableLiveData<ConsumableValue<String>>()
    private val toastEvent = MutableLiveData<ConsumableValue<String>>()
    private val deviceFlag = MutableLiveData<String>()
    private val transactionUrl = MutableLiveData<String>()


    private fun updateDataUsage(dorneNorRecordsItem: DorneNorRecordsItem) {
        dataUsage.setValue(ImageFileWriter.formatDataSize(dorneNorRecordsItem.dataUsage.toLong()).toString())
    }

    private fun updateLocation(dorneNorRecordsItem: DorneNorRecordsItem) {
        // With no deviceLocation, both location and flag keep whatever the previously selected
        // item set.
        dorneNorRecordsItem.deviceLocation?.let {
            deviceLocation.setValue(it.address.toString())
            deviceFlag.setValue(it.flagIconSmall)
        }
    }

    private fun updateDeviceName(dorneNorRecordsItem: DorneNorRecordsItem) {
        deviceName.setValue(dorneNorRecordsItem.deviceName)
    }


    private fun updateHostMac(dorneNorRecordsItem: DorneNorRecordsItem) {
        // Only the shortened form is stored; copyHostMac takes the full hash from selectedItem.
        hostMacHash.setValue(
                StringUtil.ellipsize(
                        dorneNorRecordsItem.hostMacHash,
                        10,
                        true
                ).toString()
        )
    }


    private fun updateClientMac(dorneNorRecordsItem: DorneNorRecordsItem) {
        clientMacHash.setValue(
                StringUtil.ellipsize(
                        dorneNorRecordsItem.clientMacHash,
                        10,
                        true
                ).toString()
        )
    }

    fun copyHostMac() {
        // With no selected item the copied text is an empty string, though the toast still
        // appears.
        postCopyEvent(selectedItem.value?.hostMacHash ?: "")
        postToast(appContext.getString(R.string.copied_mac_address))
    }

    fun copyTransactionLink() {
        // With no selected item, the template inserts the text "null" in place of the id.
        val url = "https://scan.explorer.example/transaction_stats/${selectedItem.value?.transactionId}"
        postCopyEvent(url)
        postToast(appContext.getString(R.string.copied_transaction_address))

        transactionUrl.setValue(url)


    }


    fun updateTransaction(dorneNorRecordsItem: DorneNorRecordsItem?) {
        // A null argument is ignored, leaving every field from the previous item in place;
        // selectedItem is set first so the copy actions see the new item.
        dorneNorRecordsItem?.let {
            selectedItem.setValue(it)
            updateClientMac(it)
            updateDataUsage(it)
            updateHostMac(it)
            updateLocation(it)
            updateDeviceName(it)
        }
    }

    private fun postCopyEvent(hash: String) {
        // postValue delivers later on the main thread, and if several posts land before delivery
        // only the last one reaches observers.
        copyMacEvent.postValue(ConsumableValue(hash))
    }

    private fun postToast(message: String) {
        toastEvent.postValue(ConsumableValue(message))
    }

    fun getTransactionUrl(): LiveData<String> = transactionUrl

    fun getCopyMacEvent(): LiveData<ConsumableValue<String>> = copyMacEvent

    fun getDataUsage(): LiveData<String> = dataUsage

    fun getDeviceLocation(): LiveData<String> = deviceLocation

    fun getDeviceName(): LiveData<String> = deviceName

    fun getHostMacHash(): LiveData<String> = hostMacHash

    fun getToastEvent(): LiveData<ConsumableValue<String>> = toastEvent

    fun getClientMacHash(): LiveData<String> = clientMacHash

    /**
     * Resets to an empty string rather than null, so observers still receive a value and must
     * treat it as no link.
     */
    fun clearTransactionUrl(){
        transactionUrl.setValue("")
    }
}
