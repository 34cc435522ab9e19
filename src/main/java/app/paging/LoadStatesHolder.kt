/*
 * Holds one LoadState per load type, each starting as NotLoading.Incomplete, with no merging or
 * notification. setStates and toStates copy all three to and from a LoadStates value, while
 * getState and setState touch one entry chosen by LoadType.
 */
package app.paging

internal class LoadStatesHolder {

    private var refreshState: LoadState = LoadState.NotLoading.Incomplete
    private var prependState: LoadState = LoadState.NotLoading.Incomplete
    private var appendState: LoadState = LoadState.NotLoading.Incomplete

    fun getState(loadType: LoadType): LoadState {
        return when (loadType) {
            LoadType.REFRESH -> refreshState
            LoadType.APPEND -> appendState
            LoadType.PREPEND -> prependState
        }
    }

    fun setStates(states: LoadStates) {
        refreshState = states.refresh
        appendState = states.append
        prependState = states.prepend
    }

    fun setState(type: LoadType, state: LoadState) {
        when (type) {
            LoadType.REFRESH -> refreshState = state
            LoadType.APPEND -> appendState = state
            LoadType.PREPEND -> prependState = state
        }
    }

    /**
     * Built from the current fields; later setState calls reassign only this holder's fields.
     */
    fun toStates(): LoadStates {
        return LoadStates(
            refresh = refreshState,
            prepend = prependState,
            append = appendState
        )
    }
}
