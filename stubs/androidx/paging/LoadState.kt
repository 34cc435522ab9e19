// Stand-in for androidx.paging (not served here): load states of a paged list, per load type and combined.
package androidx.paging

/** The three directions a paged list loads in. */
enum class LoadType { REFRESH, PREPEND, APPEND }

/** Where one direction's loading stands. */
sealed class LoadState(val endOfPaginationReached: Boolean) {

    /** Idle; [endOfPaginationReached] is true once that direction has no more pages. */
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached) {
        override fun equals(other: Any?) =
            other is NotLoading && other.endOfPaginationReached == endOfPaginationReached

        override fun hashCode() = endOfPaginationReached.hashCode()

        override fun toString() = "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
    }

    /** A load is under way. */
    object Loading : LoadState(false) {
        override fun toString() = "Loading"
    }

    /** The last load failed with [error]; retry() runs it again. */
    class Error(val error: Throwable) : LoadState(false) {
        override fun equals(other: Any?) = other is Error && other.error == error

        override fun hashCode() = error.hashCode()

        override fun toString() = "Error(error=$error)"
    }
}

/** The states of one source in each direction. */
data class LoadStates(val refresh: LoadState, val prepend: LoadState, val append: LoadState) {

    fun get(loadType: LoadType): LoadState = when (loadType) {
        LoadType.REFRESH -> refresh
        LoadType.PREPEND -> prepend
        LoadType.APPEND -> append
    }

    internal fun with(loadType: LoadType, state: LoadState): LoadStates = when (loadType) {
        LoadType.REFRESH -> copy(refresh = state)
        LoadType.PREPEND -> copy(prepend = state)
        LoadType.APPEND -> copy(append = state)
    }

    internal companion object {
        val IDLE = LoadStates(LoadState.NotLoading(false), LoadState.NotLoading(false), LoadState.NotLoading(false))
    }
}

/**
 * The states a PagingDataAdapter reports: [refresh], [prepend] and [append] of the paged list, and the
 * [source] states they come from ([mediator] is null: no remote mediator here).
 */
data class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
    val source: LoadStates,
    val mediator: LoadStates? = null
)
