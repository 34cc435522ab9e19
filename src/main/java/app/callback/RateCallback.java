package app.callback;

/**
 * Result of a billing-rate update: the rate that was set, or a message to show.
 */
public interface RateCallback {
    void onRateUpdated(double rate);

    void onError(String message);
}
