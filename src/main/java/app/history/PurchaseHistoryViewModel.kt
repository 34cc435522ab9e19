/*
 * Exposes the purchase history, loading and no-records LiveData from DeviceMintViewModel for data
 * binding. It also owns the list adapter, built with the click callback. The fragment calls
 * refresh to load more and passes each observed list to showRecords.
 */
package app.history

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.adapters.PurchaseHistoryAdapter
import app.data.DeviceMintViewModel
import com.teldabex.teldabex.models.deviceMint.PurchasedHubHistoryResponse

class PurchaseHistoryViewModel(
    application: Application,
    onClick: (PurchasedHubHistoryResponse.Data.Record) -> Unit
) : ViewModel() {

    private val repository = DeviceMintViewModel(application)

    val adapter = PurchaseHistoryAdapter(onClick = onClick)
    val records: LiveData<List<PurchasedHubHistoryResponse.Data.Record>> = repository.purchaseHistory

    val loading: LiveData<Boolean> = repository.loading
    val empty: LiveData<Boolean> = repository.noRecords

    fun refresh() {
        repository.loadPurchaseHistory()
    }

    fun showRecords(records: List<PurchasedHubHistoryResponse.Data.Record>) {
        adapter.submitList(records)
    }
}
