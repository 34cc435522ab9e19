package app.device;

import android.provider.Settings;

import com.teldabex.teldabex.App;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Identifiers of this device that are sent with sign-in requests.
 */
public class DeviceUtils {

    private static final String UNKNOWN_MAC = "02:00:00:00:00:00";

    /**
     * The hardware address of the Wi-Fi interface (wlan0) as "aa:bb:cc:dd:ee:ff", or
     * 02:00:00:00:00:00 when the system does not reveal it.
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) return UNKNOWN_MAC;
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    if (mac.length() > 0) mac.append(':');
                    mac.append(String.format("%02x", b));
                }
                return mac.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return UNKNOWN_MAC;
    }

    /**
     * The ANDROID_ID of this device for this app's signing key.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
