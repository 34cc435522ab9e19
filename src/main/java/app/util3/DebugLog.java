/*
 * Static wrappers around android.util.Log that drop any message ranked below one shared threshold.
 * The threshold starts at WARN and setLevel changes it for every caller at once.
 */
package app.util3;

import android.util.Log;

public class DebugLog {
    /**
     * Holds an android.util.Log priority constant, which ranks VERBOSE lowest, then DEBUG, INFO,
     * WARN, ERROR and ASSERT.
     */
    private static int level = Log.WARN;

    public static void debug(String tag, String message, Throwable throwable) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, message, throwable);
        }
    }

    public static void debug(String tag, String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message, Throwable throwable) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, message, throwable);
        }
    }

    public static void info(String tag, String message) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, message);
        }
    }

    public static void verbose(String tag, String message, Throwable throwable) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, message, throwable);
        }
    }

    public static void verbose(String tag, String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void warn(String tag, String message, Throwable throwable) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, message, throwable);
        }
    }

    public static void warn(String tag, String message) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, message);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, message, throwable);
        }
    }

    public static void error(String tag, String message) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, message);
        }
    }

    public static void wtf(String tag, String message, Throwable throwable) {
        // wtf is gated by the ERROR priority rather than a level of its own, so it is logged
        // whenever error would be.
        if (isLoggable(Log.ERROR)) {
            Log.wtf(tag, message, throwable);
        }
    }

    public static void wtf(String tag, String message) {
        if (isLoggable(Log.ERROR)) {
            Log.wtf(tag, message);
        }
    }

    /**
     * Setting Log.ASSERT silences every method here, wtf included, because ASSERT ranks above
     * ERROR.
     */
    public static void setLevel(int level) {
        DebugLog.level = level;
    }

    private static boolean isLoggable(int logType) {
        // A message passes when the threshold does not exceed its priority. With the default WARN,
        // debug is dropped because WARN ranks above DEBUG, while error passes.
        return level <= logType;
    }
}
