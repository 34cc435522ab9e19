package app.callback;

/**
 * Told when the user confirms a dialog's action.
 */
public interface DialogCallback {
    void onAction();
}
