/*
 * Forwards a compound button's checked-state change to a callback along with a position fixed at
 * construction. This lets one callback tell apart the many buttons that each have their own
 * listener.
 */
package listeners;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public interface CheckedCallback {
        void onItemChecked(int position, CompoundButton button, boolean isChecked);
    }

    final CheckedCallback callback;
    /**
     * Set once in the constructor and passed unchanged on every checked change, so a listener must
     * be recreated if its button moves to another position.
     */
    final int position;

    public CheckedChangeListener(CheckedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.onItemChecked(position, buttonView, isChecked);
    }
}
