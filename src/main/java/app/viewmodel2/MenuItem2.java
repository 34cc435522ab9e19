package app.viewmodel2;

import android.view.View;

/**
 * Immutable UI model representing a single menu item.
 * <p>
 * Each item contains:
 * <ul>
 *   <li>An icon resource</li>
 *   <li>A display title</li>
 *   <li>An optional click listener</li>
 *   <li>An optional enabled flag</li>
 * </ul>
 */
public class MenuItem2 {

    // ---------------------------------------------------------------------
    // Fields
    // ---------------------------------------------------------------------

    /**
     * Drawable resource ID for the icon.
     */
    private final int iconRes;
    /**
     * Display text of the menu item.
     */
    private final String title;
    /**
     * Click handler to execute when the item is tapped.
     */
    private final View.OnClickListener listener;
    /**
     * Whether the menu item is enabled (may be null).
     */
    private final Boolean enabled;

    // ---------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------

    /**
     * Creates a menu item with the given properties.
     *
     * @param iconRes  Icon drawable resource.
     * @param title    Title text.
     * @param listener Click listener (may be null).
     * @param enabled  Enabled state (may be null).
     */
    public MenuItem2(int iconRes, String title, View.OnClickListener listener, Boolean enabled) {
        // All four fields are final, so an item never changes after construction. No argument is
        // validated, and the title may be null.
        this.iconRes = iconRes;
        this.title = title;
        this.listener = listener;
        // Enabled is a boxed Boolean so it can be left unspecified. getEnabled passes null
        // through, so readers must null-check before unboxing or they get a NullPointerException.
        this.enabled = enabled;
    }

    // ---------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------

    /**
     * Trigger the click action if a listener is set.
     *
     * @param view The clicked view.
     */
    public void click(View view) {
        // Only the listener is consulted here. The enabled flag is ignored, so an item marked
        // disabled still runs its listener when clicked.
        if (listener != null) listener.onClick(view);
    }

    // ---------------------------------------------------------------------
    // Getters
    // ---------------------------------------------------------------------

    /**
     * Returns the icon resource ID for the menu item.
     *
     * @return Drawable resource ID.
     */
    public int getIconRes() {
        return iconRes;
    }

    /**
     * Returns the display title of the menu item.
     *
     * @return Title text.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Returns whether the menu item is enabled.
     *
     * @return Boolean enabled state, or null if not specified.
     */
    public Boolean getEnabled() {
        // Returns null when the constructor was given null.
        return enabled;
    }
}
