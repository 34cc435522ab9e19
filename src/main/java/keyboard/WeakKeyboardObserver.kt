/*
 * Unregisters a global layout listener from the first child of the activity's content view. It
 * holds only weak references, so the activity and the listener can be garbage collected before
 * unregister is called.
 */
package keyboard

import android.app.Activity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

internal class WeakKeyboardObserver(
    activity: Activity,
    globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
) : Unregistrar {
    private val activityRef: WeakReference<Activity> =
        WeakReference(activity)
    private val listenerRef: WeakReference<ViewTreeObserver.OnGlobalLayoutListener> =
        WeakReference(globalLayoutListener)

    /**
     * Removal happens only if both referents are still alive; clearing the references afterwards
     * makes later calls do nothing.
     */
    override fun unregister() {
        val activity = activityRef.get()
        val listener = listenerRef.get()

        if (activity != null && listener != null) {
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                .viewTreeObserver.removeOnGlobalLayoutListener(
                    listener
                )
        }

        activityRef.clear()
        listenerRef.clear()
    }
}
