package app.viewmodel2

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.transactions.RewardHistoryPagingSource
import app.util.DateUtil
import app.viewmodel.LanleNixViewModel
import com.teldabex.teldabex.models.rewardBooster.Reward
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Holds the reward history filter (search query and date range) and the dialog callbacks. It
 * builds a new pager whenever dateRange emits.
 */
class RewardsHistoryViewModel(private val context: Application) :
    AndroidViewModel(context) {

    private val repository = LanleNixViewModel(context)

    // ------------------------------------------------------------------
    // UI callbacks
    // ------------------------------------------------------------------
    private var onSearchClick: (() -> Unit)? = null
    private var onApplyClick: (() -> Unit)? = null
    private var onDismissClick: (() -> Unit)? = null
    /**
     * Callbacks are held as given; each getter returns null until its setter has run.
     */
    private var onDateClick: ((View) -> Unit)? = null

    // ------------------------------------------------------------------
    // Date range state management
    // ------------------------------------------------------------------
    private var startDate: Long? = null
    private var endDate: Long? = null
    /**
     * These flags are only stored and exposed; nothing in this class derives from them. loading and
     * empty follow the reward list's load states, which RewardHistoryActivity feeds in.
     */
    private val pendingFlag = MutableStateFlow(false)
    private val loading = MutableStateFlow(false)
    private val empty = MutableStateFlow(false)

    // ------------------------------------------------------------------
    // Date selection state for canSubmit logic
    // ------------------------------------------------------------------
    private val startDateSelected = MutableStateFlow(false)
    /**
     * These feed canSubmit. It is started eagerly in viewModelScope, so its value is current
     * before anyone collects it.
     */
    private val endDateSelected = MutableStateFlow(false)
    private var searchQuery: String = ""

    // Read-only views of the flag flows
    private val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()
    private val emptyFlow: StateFlow<Boolean> = empty.asStateFlow()
    private val isPendingFlag: StateFlow<Boolean> = pendingFlag.asStateFlow()

    // Date range management for pagination
    private val dateRange = MutableStateFlow<Pair<Long?, Long?>>(startDate to endDate)

    // ------------------------------------------------------------------
    // Paging data
    // ------------------------------------------------------------------
    // Flow of PagingData that respects current date range
    private val rewardsPager: Flow<PagingData<Reward>> = dateRange.flatMapLatest { (start, end) ->
        createRewardsPager(start, end)
    }.cachedIn(viewModelScope)

    // ------------------------------------------------------------------
    // Submission state
    // ------------------------------------------------------------------
    // True once both a start and an end date have been selected
    private val canSubmit: StateFlow<Boolean> = combine(
        startDateSelected,
        endDateSelected
    ) { startSelected, endSelected ->
        startSelected && endSelected
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )


    // ------------------------------------------------------------------
    // Setters
    // ------------------------------------------------------------------
    fun setSearchQuery(query: String) {
        // The query is read each time a paging source is created. A change applies on the next
        // refresh or invalidation, not at once.
        searchQuery = query
    }

    fun setOnSearchClick(action: () -> Unit) {
        onSearchClick = action
    }

    fun setOnApplyClick(action: () -> Unit) {
        onApplyClick = action
    }

    fun setOnDismissClick(action: () -> Unit) {
        onDismissClick = action
    }

    fun setOnDateClick(action: (View) -> Unit) {
        onDateClick = action
    }

    /**
     * Setting a date only stores it and marks it selected. The pager keeps its old range until
     * refreshDateRange runs.
     */
    fun setStartDate(start: Long) {
        startDate = start
        startDateSelected.value = true
    }

    fun setEndDate(end: Long) {
        endDate = end
        endDateSelected.value = true
    }

    /**
     * Plain snapshot of the flag; use getPendingFlagState to observe changes.
     */
    fun isPendingFlag(): Boolean = pendingFlag.value

    fun setPendingFlag(pending: Boolean) {
        pendingFlag.value = pending
    }

    fun setLoading(set: Boolean) {
        loading.update { set }
    }

    fun setEmpty(set: Boolean) {
        empty.update { set }
    }

    /**
     * Clearing both selections makes canSubmit false and resets pendingFlag. loading and empty keep
     * their values.
     */
    fun clearDates() {
        startDate = null
        endDate = null
        startDateSelected.value = false
        endDateSelected.value = false
        pendingFlag.value = false
        // Refresh date range to trigger new pager
        refreshDateRange()
    }

    /**
     * Forces a refresh of the date range so that the pager is recreated
     */
    fun refreshDateRange() {
        // Force refresh by temporarily setting to null and back
        dateRange.update { null to null }
        // StateFlow ignores an update equal to its current value. The null pair set first makes
        // this assignment a change even when the dates are the same as before.
        dateRange.update { startDate to endDate }
    }

    // ------------------------------------------------------------------
    // Getters
    // ------------------------------------------------------------------
    fun getSearchQuery(): String = searchQuery

    fun getOnSearchClick(): (() -> Unit)? = onSearchClick

    fun getOnApplyClick(): (() -> Unit)? = onApplyClick

    fun getOnDismissClick(): (() -> Unit)? = onDismissClick

    fun getOnDateClick(): ((View) -> Unit)? = onDateClick

    fun getStartDate(): Long? = startDate

    fun getEndDate(): Long? = endDate

    fun getRewardsPager(): Flow<PagingData<Reward>> = rewardsPager

    fun getCanSubmit(): StateFlow<Boolean> = canSubmit

    fun getPendingFlagState(): StateFlow<Boolean> = isPendingFlag

    fun getLoadingFlow(): StateFlow<Boolean> = loadingFlow

    fun getEmptyFlow(): StateFlow<Boolean> = emptyFlow


    // ------------------------------------------------------------------
    // Reward History pager helper method
    // ------------------------------------------------------------------
    private fun createRewardsPager(startDate: Long?, endDate: Long?): Flow<PagingData<Reward>> {
        // Each call builds a new Pager with pages of 20. Its dates are fixed for that pager, while
        // the query is re-read for every paging source it creates.
        return Pager(
            PagingConfig(pageSize = 20),
            pagingSourceFactory = { RewardHistoryPagingSource(repository, getSearchQuery(), startDate, endDate) }
        ).flow
    }


    // ------------------------------------------------------------------
    // Utility methods for date processing
    // ------------------------------------------------------------------
    fun toDateMillis(year: Int, month: Int, dayOfMonth: Int): Long {
        return DateUtil.dateToMillis(year, month, dayOfMonth)
    }

    fun formatDate(millis: Long): String {
        return DateUtil.formatDate(millis, "yyyy-MM-dd")
    }
}
