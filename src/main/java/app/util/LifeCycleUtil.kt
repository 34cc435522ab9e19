package app.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Collects data from a Flow within a LifecycleOwner's lifecycle-aware coroutine scope,
 * executing the provided action when the lifecycle is in the STARTED state.
 *
 * @param flow The Flow to collect from.
 * @param action The suspending action to perform on each emitted value.
 */
object LifeCycleUtil {
    fun <T> LifecycleOwner.collectInLifecycleScope(
        flow: Flow<T>,
        action: suspend (T) -> Unit
    ) {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { action(it) }
            }
        }
    }
}
