package app.storage;

import java.util.Date;

/**
 * Room doesn't know how to handle values of type Date.
 * Using this class we can map those Date instance into timestamp to store in DB and vice versa.
 */
public class DateConverter {
    /**
     * Null maps to null both ways; otherwise epoch milliseconds, so new Date(1000) and 1000L
     * convert into each other.
     */
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date fromTimestamp(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }
}
