/*
 * Static display helpers. Amounts are rounded half up to cents, minutes are split into hours and
 * minutes, and byte sizes are formatted elsewhere. Toast, snackbar and log calls are forwarded to
 * app.util.ViewUtil and android.util.Log.
 */
package utils;

import app.util.ImageFileWriter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Display helpers for amounts, durations and sizes.
 */
public class Messages {

    /**
     * Rounds half up to two decimals: 2.345 gives 2.35.
     */
    public static double roundAmount(double amount) {
        // BigDecimal.valueOf reads the double's shortest decimal string, so 2.345 is seen as
        // exactly 2.345 and not 2.34499…, which is why HALF_UP yields 2.35.
        return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Whole minutes as "45 min" under an hour, else "1 h 5 min".
     */
    public static String formatMinutes(double minutes) {
        // The cast drops the fraction toward zero: 59.9 gives "59 min", and 125 gives 125/60 = 2
        // and 125%60 = 5, so "2 h 5 min".
        long total = (long) minutes;
        if (total < 60) {
            return total + " min";
        }
        return (total / 60) + " h " + (total % 60) + " min";
    }

    public static String formatBytes(long bytes) {
        return ImageFileWriter.formatDataSize(bytes);
    }

    /**
     * Passes true for shortDuration, the parameter name shown in the three-argument overload;
     * showMessage and showError pass false.
     */
    public static void showToast(android.content.Context context, String message) {
        app.util.ViewUtil.showToast(context, message, true);
    }

    public static void showMessage(android.content.Context context, String message) {
        app.util.ViewUtil.showToast(context, message, false);
    }

    public static void showActionMessage(android.view.View view, String message, String action, android.view.View.OnClickListener listener) {
        app.util.ViewUtil.showSnackbarWithAction(view, message, action, listener);
    }

    public static void showMessage(android.content.Context context, String message, boolean shortDuration) {
        app.util.ViewUtil.showToast(context, message, shortDuration);
    }

    public static void showError(android.content.Context context, String message) {
        app.util.ViewUtil.showToast(context, message, false);
    }

    public static void log(String message) {
        android.util.Log.d("Teldabex", message);
    }
}
