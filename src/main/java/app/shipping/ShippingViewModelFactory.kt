package app.shipping

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse.ShippingDetailsData.ShippingInfo

/**
 * Supplies the application and the two row callbacks that ShippingViewModel needs in its
 * constructor. create ignores modelClass, always builds a ShippingViewModel and casts it to T
 * without checking.
 */
class ShippingViewModelFactory(
    private val application: Application,
    private val onClick: (ShippingInfo) -> Unit,
    private val onDeleteClick: (ShippingInfo) -> Unit
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ShippingViewModel(application, onClick, onDeleteClick) as T
    }
}
