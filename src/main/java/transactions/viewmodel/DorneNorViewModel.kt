/*
 * Exposes loading, empty and record-list state for DorneNor transactions and hands fetching to an
 * ExplorerViewModel used as a repository. The init block takes the loading and error LiveData from
 * that repository, so its updates pass straight through. updateTransaction decides between the
 * empty and populated states.
 */
package transactions.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.ConsumableValue
import app.viewmodel.ExplorerViewModel
import com.teldabex.teldabex.models.explorer.dorneNor.DorneNor
import com.teldabex.teldabex.models.explorer.dorneNor.DorneNorRecordsItem

class DorneNorViewModel(application: Application) : AndroidViewModel(application) {

    private var _loading: MutableLiveData<Boolean>  = MutableLiveData()

    private val _empty: MutableLiveData<Boolean?> = MutableLiveData()
    private var errors: MutableLiveData<ConsumableValue<String>> = MutableLiveData()
    private val _records: MutableLiveData<List<DorneNorRecordsItem>> = MutableLiveData()
    private val repository = ExplorerViewModel(application)

    init {
        _empty.setValue(false)
        _empty.setValue(false)
        // Replaces the field's own LiveData with the repository's instance, so the loading getter
        // reads the repository's state.
        _loading = repository.loading
        errors = repository.errorMessage
    }

    fun updateTransaction(transaction: DorneNor?) {

        // Null or no records marks the list empty and leaves any earlier records in _records.
        if (transaction == null || transaction.records.isEmpty()) {
            _empty.setValue(true)
        } else {

            if (transaction.records.isEmpty().not()) {
                _empty.setValue(false)
                postRecords(transaction.records)
            }
        }
    }

    private fun postRecords(records: List<DorneNorRecordsItem>?) {
        _records.setValue(records)
    }

    val records: LiveData<List<DorneNorRecordsItem>>
            get() = _records

    val empty: LiveData<Boolean?>
        get() = _empty

    val loading: LiveData<Boolean>
        get() = _loading

    fun fetchTransaction(
        page: Int,
        deviceId: String,
        refresh: Boolean
    ): MutableLiveData<DorneNor>? {

        // Returns the repository's LiveData directly, so results do not go through
        // updateTransaction here.
        return repository.loadDeviceTransactions(page, deviceId, refresh)
    }

}
