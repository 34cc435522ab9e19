/*
 * Creates HotspotPurchaseViewModel for ViewModelProvider from a given application and hotspot.
 */
package belvotia

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.teldabex.teldabex.models.deviceMint.HubForSaleResponse

class HotspotPurchaseViewModelFactory(private val application: Application, private val hotspot: HubForSaleResponse.HotspotHub) : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, and the cast to T is unchecked.
        return HotspotPurchaseViewModel(application, hotspot) as T
    }
}
