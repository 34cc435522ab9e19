package app.devicelist

import android.app.Application
import androidx.core.text.HtmlCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.viewmodel.ExplorerViewModel
import com.teldabex.app.R
import com.teldabex.teldabex.models.explorer.DeviceRecordsItem

/**
 * The NFT devices list: the explorer's device records with their loading, refresh and empty
 * states. The devices are fetched once when the view model is built, by ExplorerViewModel.
 */
class DeviceListViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = ExplorerViewModel(application)
    private val records = repository.loadAllDevices().map { it?.records }
    private val empty = records.map { it.isNullOrEmpty() }
    private val title = MutableLiveData(
        HtmlCompat.fromHtml(application.getString(R.string.buy_wnt_device_hyperlink), HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
    )

    /**
     * A reload while devices are already listed.
     */
    private val refreshing = repository.loading.map { it == true && !repository.devices.value?.records.isNullOrEmpty() }

    fun getRecords(): LiveData<List<DeviceRecordsItem>?> = records

    fun getLoading(): LiveData<Boolean> = repository.loading

    fun getRefreshing(): LiveData<Boolean> = refreshing

    fun getEmpty(): LiveData<Boolean> = empty

    /**
     * Buying a device is offered while the user has none.
     */
    fun getPurchaseEnabled(): LiveData<Boolean> = empty

    /**
     * The text shown with the empty list, as plain words (the string's link markup dropped).
     */
    fun getTitle(): LiveData<String> = title
}
