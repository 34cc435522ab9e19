/*
 * Merges paging source load states with optional mediator load states into combined refresh,
 * prepend and append states, and publishes each result as a CombinedLoadStates snapshot. Changes
 * come in through setLoadStates, which replaces both sets, or updateState, which replaces one
 * entry. Either way notifyListeners then recomputes the three combined states with resolveState,
 * writes the snapshot to the state flow and calls every registered callback. Listeners added later
 * get the current snapshot at once.
 */
package app.paging

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

internal class LoadStateStore {

	// No snapshot is published until load states have been set at least once.
	private var isDirty = false
	
	/**
	 * Copy-on-write, so a callback may add or remove listeners while notifyListeners is iterating.
	 */
	private val listeners = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()
	/**
	 * Combined states are derived only in notifyListeners and never assigned from outside.
	 */
	private var refreshState: LoadState = LoadState.NotLoading.Incomplete
	private var prependState: LoadState = LoadState.NotLoading.Incomplete
	private var appendState: LoadState = LoadState.NotLoading.Incomplete

	var sourceStates = LoadStates.IDLE
		private set
	/**
	 * Null means there is no mediator, and then the combined states copy the source states.
	 */
	var mediatorStates: LoadStates? = null
		private set

	/**
	 * Holds the latest snapshot and starts as null, which filterNotNull hides from collectors;
	 * StateFlow skips a value equal to the current one.
	 */
	private val mutableFlow = MutableStateFlow<CombinedLoadStates?>(null)
	val flow: Flow<CombinedLoadStates> = mutableFlow.filterNotNull()

	// Without a mediator the source state is used; a pending Loading state is kept
	// until the source refresh and the mediator are both idle or the mediator failed.
	private fun resolveState(
		previousState: LoadState,
		sourceRefreshState: LoadState,
		sourceState: LoadState,
		mediatorState: LoadState?
	): LoadState = if (mediatorState == null) {
		sourceState
	} else if (previousState is LoadState.Loading) {
		// Example: with a previous Loading, a source refresh NotLoading and a mediator NotLoading,
		// the mediator state is used; if the source refresh is still Loading, Loading is kept.
		val useMediatorState = sourceRefreshState is LoadState.NotLoading && mediatorState is LoadState.NotLoading
			|| mediatorState is LoadState.Error

		if (useMediatorState) {
			mediatorState
		} else {
			previousState
		}
	} else {
		mediatorState
	}

	private fun buildSnapshot(): CombinedLoadStates? {
		if (!isDirty) return null

		return CombinedLoadStates(
			refresh = refreshState,
			prepend = prependState,
			append = appendState,
			source = sourceStates,
			mediator = mediatorStates
		)
	}

	/**
	 * Recomputes refresh, then prepend, then append. All three are gated on the source refresh
	 * state, and each keeps its own previous combined state.
	 */
	private fun notifyListeners() {
		val previousRefreshState = refreshState
		val sourceRefreshState = sourceStates.refresh
		refreshState = resolveState(
			previousState = previousRefreshState,
			sourceRefreshState = sourceRefreshState,
			sourceState = sourceRefreshState,
			mediatorState = mediatorStates?.refresh
		)

		val previousPrependState = prependState
		val sourcePrependState = sourceStates.prepend
		prependState = resolveState(
			previousState = previousPrependState,
			sourceRefreshState = sourceRefreshState,
			sourceState = sourcePrependState,
			mediatorState = mediatorStates?.prepend
		)

		val previousAppendState = appendState
		val sourceAppendState = sourceStates.append
		appendState = resolveState(
			previousState = previousAppendState,
			sourceRefreshState = sourceRefreshState,
			sourceState = sourceAppendState,
			mediatorState = mediatorStates?.append
		)

		val snapshot = buildSnapshot()
		if (snapshot != null) {
			mutableFlow.value = snapshot
			for (i in listeners) {
				i.invoke(snapshot)
			}
		}
	}

	/**
	 * The new listener is called at once with the current snapshot, if one exists.
	 */
	fun addListener(listener: (CombinedLoadStates) -> Unit) {
		listeners.add(listener)

		val snapshot = buildSnapshot()
		if (snapshot != null) {
			listener.invoke(snapshot)
		}
	}

	fun setLoadStates(
		sourceLoadStates: LoadStates,
		mediatorLoadStates: LoadStates?
	) {
		isDirty = true
		sourceStates = sourceLoadStates
		mediatorStates = mediatorLoadStates
		notifyListeners()
	}

	/**
	 * Returns whether the stored set changed, but listeners are notified either way. With no
	 * mediator yet, a mediator update starts from IDLE and always counts as modified.
	 */
	fun updateState(type: LoadType, mediator: Boolean, state: LoadState): Boolean {
		var modified = false

		isDirty = true
		if (mediator) {
			val previousLoadState = mediatorStates
			val lastLoadStates = mediatorStates ?: LoadStates.IDLE
			mediatorStates = lastLoadStates.replace(type, state)
			notifyListeners()

			if (mediatorStates != previousLoadState) {
				modified = true
			}
		} else {
			val previousLoadState = sourceStates
			sourceStates = previousLoadState.replace(type, state)
			notifyListeners()

			if (sourceStates != previousLoadState) {
				modified = true
			}
		}

		return modified
	}

	/**
	 * Reads the raw source or mediator state, not the combined one; it returns null only when
	 * mediator is requested and none is set.
	 */
	fun getState(type: LoadType, mediator: Boolean): LoadState? {
		return (if (mediator) mediatorStates else sourceStates)?.get(type)
	}

	fun removeListener(listener: (CombinedLoadStates) -> Unit) {
		listeners.remove(listener)
	}
}
