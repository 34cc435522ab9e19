/*
 * Creates a HotspotHubViewModel from the stored application and click callback. It ignores
 * modelClass and casts the result to T, so only that view model type can be requested.
 */
package app.hotspot

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldabex.teldabex.models.deviceMint.HubForSaleResponse

class HotspotHubViewModelFactory(private val application: Application, private val onClick: (hub: HubForSaleResponse.HotspotHub) -> Unit) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HotspotHubViewModel(application, onClick) as T
    }
}
