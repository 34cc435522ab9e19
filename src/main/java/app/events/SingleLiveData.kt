package app.events

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

// Delivers each value set through setValue() to an observer at most once.
class SingleLiveData<T>: MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    private fun dispatchIfPending(t: T, observer: Observer<in T>) {
        // Only the first dispatch after setValue() clears the flag and delivers; other observers and
        // repeats are skipped.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(t)
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(
                "SingleLiveData",
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        super.observe(
            owner,
            Observer<T> {
            dispatchIfPending(it, observer)
        }
        )
    }

    override fun setValue(value: T) {
        // Raised before super.setValue so any dispatch it triggers finds the flag set.
        pending.set(true)
        super.setValue(value)
    }

}
