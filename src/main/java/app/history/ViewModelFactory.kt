/*
 * Gives ViewModelProvider a PurchaseHistoryViewModel built with the application and click
 * callback.
 */
package app.history

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.teldabex.teldabex.models.deviceMint.PurchasedHubHistoryResponse

class ViewModelFactory(
    private val application: Application,
    private val onClick: (PurchasedHubHistoryResponse.Data.Record) -> Unit
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so this suits only requests for PurchaseHistoryViewModel.
        return PurchaseHistoryViewModel(application = application, onClick = onClick) as T
    }
}
