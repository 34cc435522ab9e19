/*
 * Supplies a paged list of FAQ entries and a loading flag to the UI. A Pager asks for a new
 * RewardBoosterFaqPagingSource, built over this instance's LanleNixViewModel, whenever it needs a
 * source. cachedIn keeps the loaded pages alive for the life of viewModelScope. The loading flag
 * never changes on its own; it only follows what callers pass to setLoading.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.transactions.RewardBoosterFaqPagingSource
import app.viewmodel.LanleNixViewModel
import com.teldabex.teldabex.models.rewardBooster.faq.FAQ
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FaqViewModel(private val context: Application) : AndroidViewModel(context) {

    private val rewardsRepository: LanleNixViewModel = LanleNixViewModel(context)
    private val loadingFlow = MutableStateFlow(false)
    private val loading: StateFlow<Boolean> = loadingFlow.asStateFlow()

    // ------------------------------------------------------------------
    // Paging data
    // ------------------------------------------------------------------
    private val faqPages: Flow<PagingData<FAQ>> = Pager(
        PagingConfig(pageSize = 20),
        pagingSourceFactory = { RewardBoosterFaqPagingSource(rewardsRepository) }
    ).flow.cachedIn(viewModelScope)

    fun setLoading(isLoading: Boolean) {
        loadingFlow.update { isLoading }
    }

    /**
     * Every call returns the same cached flow, so a second collector gets the pages already held
     * rather than a separate Pager.
     */
    fun getFaqPages(): Flow<PagingData<FAQ>> = faqPages

    fun getLoading(): StateFlow<Boolean> = loading
}
