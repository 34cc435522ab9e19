package app.callback;

/**
 * Told when the user confirms disconnecting.
 */
public interface DisconnectListener {
    void logout();
}
