/*
 * Exposes hub-list and loading LiveData taken from a DeviceMintViewModel and starts a load when
 * created. It owns the list adapter, whose clicks go to the supplied callback. The fragment feeds
 * each observed hub list back through setHubs.
 */
package app.hotspot

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.adapters.HubForSaleAdapter
import app.data.DeviceMintViewModel
import com.teldabex.teldabex.models.deviceMint.HubForSaleResponse

class HotspotHubViewModel(
    application: Application,
    onClick: (HubForSaleResponse.HotspotHub) -> Unit,
) : ViewModel() {
    
    private val repository = DeviceMintViewModel(application)
    
    private val hubsData = repository.hotspotHubs
    val hubsLiveData: LiveData<List<HubForSaleResponse.HotspotHub>> = hubsData
    private val loadingData = repository.loading
    val loadingLiveData: LiveData<Boolean> = loadingData
    val hubItems = HubForSaleAdapter { hub -> onClick(hub) }

    init {
        loadHubs()
    }

    fun loadHubs() {
        repository.loadHubsForSale()
    }

    fun setHubs(hubs: List<HubForSaleResponse.HotspotHub>) {
        // Copying gives the adapter its own list object rather than the caller's.
        hubItems.submitList(ArrayList(hubs))
    }
}
