/*
 * Exposes a paged stream of active booster plans and two boolean flags that a screen drives. A
 * Pager asks for a new ActiveBoosterPlansPagingSource whenever paging needs one and loads 20 items
 * per page. cachedIn keeps the loaded pages in viewModelScope, so collectors that return reuse
 * them instead of reloading. The loading flag is handed out read-only, but amountFlow is handed
 * out as a mutable flow, so callers can write it directly as well as through setAmount.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.transactions.ActiveBoosterPlansPagingSource
import app.viewmodel.LanleNixViewModel
import com.teldabex.teldabex.models.rewardBooster.BoosterPlan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BoosterViewModel(application: Application) : AndroidViewModel(application) {

    private val appContext = application
    private val repository = LanleNixViewModel(getApplication())

    private val loadingFlow = MutableStateFlow(false)
    private val loadingState: StateFlow<Boolean> = loadingFlow.asStateFlow()

    private val amountFlow = MutableStateFlow(false)
    private val boosterPages: Flow<PagingData<BoosterPlan>> =
        Pager(
            config = PagingConfig(pageSize = 20)
        ) {
            // Each source built here shares the one LanleNixViewModel instance created with this
            // view model, reached through the companion helper.
            ActiveBoosterPlansPagingSource(getRepository(this@BoosterViewModel))
        }.flow.cachedIn(viewModelScope)

    fun setLoading(loading: Boolean) {
        loadingFlow.update { loading }
    }

    fun getBoosterPages(): Flow<PagingData<BoosterPlan>> {
        return boosterPages
    }

    fun getAmountFlow(): MutableStateFlow<Boolean> {
        return amountFlow
    }

    fun getLoadingState(): StateFlow<Boolean> {
        return loadingState
    }

    fun setAmount(amount: Boolean) {
        amountFlow.value = amount
    }

    companion object {
        private fun getRepository(viewModel: BoosterViewModel): LanleNixViewModel {
            return viewModel.repository
        }
    }
}
