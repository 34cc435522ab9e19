// Stand-in for the unserved androidx data-binding runtime: StateFlow observation for the bindings.
package androidx.databinding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Collects a bound Flow per binding slot, marking the binding changed on each value between the
 * owner's ON_START and ON_STOP; with no owner this stub collects at once, unlike androidx, which
 * collects nothing.
 */
object ViewDataBindingKtx {
    /** Watches flow for slot localFieldId of the binding; each value it emits while the owner is STARTED (always, with no owner) goes to onFieldChange. */
    @JvmStatic
    fun updateStateFlowRegistration(viewDataBinding: ViewDataBinding, localFieldId: Int, observable: Flow<*>?): Boolean =
        viewDataBinding.updateRegistration(localFieldId, observable) { binding, id -> StateFlowListener(binding, id) }

    private class StateFlowListener(binding: ViewDataBinding, localFieldId: Int) :
        ViewDataBinding.FieldListener(binding, localFieldId) {
        private var job: Job? = null
        private var lifecycleObserver: LifecycleEventObserver? = null

        override fun start() {
            val flow = target as Flow<*>
            val lifecycleOwner = owner
            if (lifecycleOwner == null) {
                job = collect(flow)
                return
            }
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START && job == null) {
                    job = collect(flow)
                } else if (event == Lifecycle.Event.ON_STOP) {
                    job?.cancel()
                    job = null
                }
            }
            lifecycleObserver = observer
            lifecycleOwner.lifecycle.addObserver(observer)
        }

        override fun stop() {
            job?.cancel()
            job = null
            lifecycleObserver?.let { owner?.lifecycle?.removeObserver(it) }
            lifecycleObserver = null
        }

        private fun collect(flow: Flow<*>): Job =
            CoroutineScope(Dispatchers.Main.immediate).launch {
                flow.collect { changed(0) } // BR._all
            }
    }
}
