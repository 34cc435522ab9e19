package app.viewmodel2;

import android.view.View;

/**
 * Model class representing an actionable menu item.
 * <p>
 * Each {@code LabeledAction} contains:
 * <ul>
 *   <li>A human-readable label for UI display</li>
 *   <li>A click listener to handle interaction</li>
 * </ul>
 */
public class LabeledAction {

    // ---------------------------------------------------------------------
    // Fields
    // ---------------------------------------------------------------------

    /**
     * Text label shown in the UI.
     */
    private final String label;

    /**
     * Click listener to execute when the item is triggered.
     */
    private final View.OnClickListener listener;

    // ---------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------

    /**
     * Creates a new {@link LabeledAction}.
     *
     * @param label    Display label for the action.
     * @param listener Click listener to handle the action.
     */
    public LabeledAction(String label, View.OnClickListener listener) {
        // Both values are stored as given and never change afterwards. A null label or listener is
        // accepted.
        this.label = label;
        this.listener = listener;
    }

    // ---------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------

    /**
     * Executes the configured click handler.
     *
     * @param view Clicked view.
     */
    public void click(View view) {
        // With no listener, click does nothing instead of throwing.
        if (listener != null) listener.onClick(view);
    }

    /**
     * Returns the label for UI display.
     *
     * @return Display label text.
     */
    public String getLabel() {
        // May be null, because the constructor does not check the label.
        return label;
    }
}
