package app.callback;

/**
 * Result of one request of the Volley helpers: the parsed value, or a message to show.
 */
public interface BankAccountCallback<T> {
    void onSuccess(T response);

    void onError(String message);
}
