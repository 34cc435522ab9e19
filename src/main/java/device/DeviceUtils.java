package device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

/**
 * Network bindings the app makes for the device.
 */
public class DeviceUtils {

    private final ConnectivityManager connectivityManager;

    public DeviceUtils(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Lets the process use the default network again if it had been bound to one (a hub's Wi-Fi).
     */
    public void release() {
        if (connectivityManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.bindProcessToNetwork(null);
        }
    }
}
