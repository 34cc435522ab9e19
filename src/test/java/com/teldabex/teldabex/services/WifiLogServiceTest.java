/*
 * Runs a Wi-Fi billing session end to end. A host registers a hub with a MAC address and rate, and
 * a client with a USD balance signs in. Shadows then make the device look connected to a Wi-Fi
 * network whose SSID and BSSID spell that same MAC. The service's private clock is swapped for a
 * byte counter the test controls, and the main looper is advanced ten seconds at a time. Reported
 * usage is read straight from the in-process backend's state through the reflective helpers
 * session, read and field, each taken under the backend's state lock.
 */
package com.teldabex.teldabex.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Process;

import com.teldabex.teldabex.workers.WorkersTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import callback.UsageClock;
import testing.Users;
import testing.Views;

/** The Wi-Fi billing session: the service on a hub's network, reporting to the backend. */
@RunWith(RobolectricTestRunner.class)
public class WifiLogServiceTest {

    @Test
    public void hubNetworkOpensASessionAndReportsUsageEveryTenSeconds() throws Exception {
        JSONObject host = Users.register("Hub Host");
        // The MAC registered here reappears below as the BSSID in lower case, and in the SSID
        // without colons.
        Users.call("POST", "devices", host.getString("jwt"),
                new JSONObject().put("macAddress", "02:AA:BB:CC:DD:02").put("name", "Cafe hub").put("rate", 0.5));
        JSONObject client = WorkersTest.usdHolder("Wifi Client");
        Users.signIn(client);

        Application app = RuntimeEnvironment.getApplication();
        // Grants the usage-stats app op for this app's uid and package.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The active network is reported as a connected TYPE_WIFI network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("02aabbccdd02.skyspot");
        shadowOf(wifi).setBSSID("02:aa:bb:cc:dd:02");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        // the device's Wi-Fi byte counter
        long[] bytes = {0};
        WifiLogService service = Robolectric.buildService(WifiLogService.class).create().get();
        // The field is private, so reflection replaces it after create().
        Field clock = WifiLogService.class.getDeclaredField("clock");
        clock.setAccessible(true);
        // The lambda reads bytes[0] on each call, so later writes to the array change what the
        // service sees.
        UsageClock counter = () -> bytes[0];
        clock.set(service, counter);

        Object[] session = new Object[1];
        // The wait lasts until the backend holds a session for this client that has an ip set.
        Views.await(() -> (session[0] = session(client.getString("id"))) != null && read(session[0], "ip") != null);
        assertEquals("127.0.0.1", read(session[0], "ip"));

        bytes[0] = 1_000;
        // Advancing the looper ten seconds runs the work scheduled in that window, which reports
        // the 1,000 bytes now on the counter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The cast assumes the backend stores dataUsage as a boxed long.
        Views.await(() -> (long) read(session[0], "dataUsage") > 0);
        assertEquals(1_000L, read(session[0], "dataUsage"));

        // usage worth more than the balance (1 USD at 0.5 per 1000 bytes) warns and ends the session
        bytes[0] = 3_000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Your balance has been exhausted and your session ended. Please top up your wallet to reconnect",
                ShadowToast.getTextOfLatestToast());
        // The test calls onDestroy itself, since the service built here is not stopped by anything
        // else.
        service.onDestroy();
    }

    /** The client's latest session as the backend holds it. */
    static Object session(String clientId) throws Exception {
        // The backend object is found under this system-property key.
        Object server = System.getProperties().get("teldabex.test.backend");
        Object state = field(server, "state");
        Object found = null;
        // Locking the backend's state object keeps the sessions map from changing while it is
        // scanned; read uses the same lock.
        synchronized (state) {
            for (Object x : ((Map<?, ?>) field(state, "sessions")).values()) {
                // With no break, the match the map's iteration yields last is the one returned;
                // null when none matches.
                if (clientId.equals(field(x, "clientId"))) found = x;
            }
        }
        return found;
    }

    static Object read(Object session, String name) throws Exception {
        synchronized (field(System.getProperties().get("teldabex.test.backend"), "state")) {
            return field(session, name);
        }
    }

    static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared on that exact class, not inherited ones, and
        // throws NoSuchFieldException otherwise.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
