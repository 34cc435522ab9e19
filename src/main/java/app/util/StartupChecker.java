package app.util;

import android.content.Context;
import android.os.Build;

/**
 * Checks the app makes at start-up about the device it runs on.
 */
public class StartupChecker {

    /**
     * The PIN and session keys live in the Android keystore as AES keys, which needs API 23.
     */
    public static boolean isUnsupportedDevice(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
