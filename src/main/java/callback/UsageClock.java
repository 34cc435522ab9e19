package callback;

/**
 * A running count of the bytes this device has moved; readings only grow, so usage over a period
 * is the difference of two readings.
 */
public interface UsageClock {
    long now();
}
