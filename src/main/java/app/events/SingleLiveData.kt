package app.events

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.z_2
import java.util.concurrent.atomic.AtomicBoolean

// Delivers each value set through p() to an observer at most once.
class SingleLiveData<T>: z_2<T>() {

    private val pending = AtomicBoolean(false)

    private fun dispatchIfPending(t: T, observer: Observer<in T>) {
        // Only the first dispatch after p() clears the flag and delivers; other observers and
        // repeats are skipped.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(t)
        }
    }

    override fun i(owner: LifecycleOwner, observer: Observer<in T>) {
        if (h()) {
            Log.w(
                "SingleLiveData",
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        super.i(
            owner,
            Observer<T> {
            dispatchIfPending(it, observer)
        }
        )
    }

    override fun p(value: T) {
        // Raised before super.p so any dispatch it triggers finds the flag set.
        pending.set(true)
        super.p(value)
    }

}
