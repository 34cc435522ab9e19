package app.belvotia

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.teldabex.teldabex.models.deviceMint.HubForSaleResponse

class BelvoTiaViewModelFactory(
    private val application: Application,
    private val hotspot: HubForSaleResponse.HotspotHub
) : ViewModelProvider.Factory {

    /**
     * Always builds a BelvoTiaViewModel whatever modelClass asks for, so the cast holds only
     * for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return BelvoTiaViewModel(application, hotspot) as T
    }
}
