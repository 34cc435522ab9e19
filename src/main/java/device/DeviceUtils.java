package device;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.teldabex.teldabex.App;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import app.util.StringUtil;
import util.ConnectivityUtils;

/**
 * Device identifiers, device state and the network bindings the app makes for the device.
 */
public class DeviceUtils {

    private static final String UNKNOWN_MAC = "02:00:00:00:00:00";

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
     * The address a hub session knows this device by (its Wi-Fi MAC address).
     */
    public static String getClientAddress() {
        return getMacAddress();
    }

    /**
     * The ANDROID_ID of this device for this app's signing key.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * True when the device's active network actually reaches the internet: on API 23+ the system
     * must have validated it, below that a connected active network is taken as ready.
     */
    public static boolean isDeviceReady(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return ConnectivityUtils.isConnected(context);
        }
        Network network = manager.getActiveNetwork();
        if (network == null) return false;
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * True when the user has let this app read usage statistics (Settings > Usage access).
     */
    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) return false;
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Unbinds the process from any network and removes the saved hub Wi-Fi networks, so the
     * device leaves a hub. Returns false when a hub network could not be removed.
     */
    @SuppressWarnings("deprecation")
    public static boolean clearNetworks(Context context) {
        new DeviceUtils(context).release();
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) return false;
        boolean cleared = true;
        try {
            List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
            if (networks == null) return true;
            for (WifiConfiguration network : networks) {
                if (network.SSID != null && StringUtil.isHotspotSsid(network.SSID)) {
                    cleared &= wifiManager.removeNetwork(network.networkId);
                }
            }
            wifiManager.saveConfiguration();
        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        }
        return cleared;
    }
}
