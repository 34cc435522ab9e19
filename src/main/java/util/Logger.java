/*
 * Static wrappers over android.util.Log with one fixed tag; d and debug log at debug level, and
 * log uses info level.
 */
package util;

import android.util.Log;

/**
 * Debug log lines under one tag.
 */
public class Logger {
    private static final String TAG = "Teldabex";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
