package callbacks;

/**
 * Result of a request that returns nothing to show: done, or a message to show.
 */
public interface ActionCallback {
    void onSuccess();

    void onError(String error);
}
