/*
 * Checks a hub's detail screen in Robolectric against a local backend started once for the class.
 * hubWithASession seeds an owner, a located hub and one billed client session over HTTP.
 * detailIntent taps that hub in a bare DevicesFragment to get the detail intent, and each test
 * builds DeviceDetailActivity from it. The detail pager's pages are found by the fragment tags f0,
 * f1 and f2 for positions 0 to 2 and are polled until their views and data arrive. One test
 * follows the map thumbnail into the full-screen map and fires a circle tap; the other opens the
 * single session's transaction, checking what is copied and what is opened.
 */
package com.teldabex.teldabex.ui.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.await;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AppBarBinding;
import app.databinding.DeviceRecordsBinding;
import app.databinding.ListBinding;
import app.devices.DeviceDetailsViewModel;
import app.databinding.MapTabsBinding;
import app.util.ApiConstants;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.plugins.annotation.CircleManager;
import com.mapbox.mapboxsdk.plugins.annotation.OnCircleClickListener;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.explorer.dorneNor.DorneNorRecordsItem;
import com.teldabex.teldabex.ui.explorer.deviceScreens.DeviceDetailActivity;
import com.teldabex.teldabex.ui.explorer.session.SessionActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import devices.DevicesFragment;
import testing.Http;
import testing.TestBackend;
import testing.Users;
import testing.Views;

/** A hub in the explorer: its detail tabs, its map and one of its transactions. */
@RunWith(RobolectricTestRunner.class)
public class HubDetailTest {

    /**
     * Starts the backend before any test in the class, since the seeding helpers and the screens
     * both reach it over HTTP.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * An owner's hub placed in Lagos with one billed session of a client (who holds the USD of a
     * completed referral offer); returns the hub's name.
     */
    private static String hubWithASession() throws Exception {
        JSONObject owner = Users.register("Hub Owner");
        // nanoTime keeps the hub name unique, since the list is searched by this name and may also
        // hold hubs seeded by the other test.
        String name = "Hub " + System.nanoTime();
        JSONObject hub = Users.call("POST", "devices", owner.getString("jwt"),
                new JSONObject().put("name", name).put("macAddress", mac())).getJSONObject("data");
        // Relative resolution replaces the base's last directory with v2: with a base path ending
        // in .../v1/, the request goes to .../v2/Devicelocation/update-device-location.
        HttpURLConnection c = (HttpURLConnection) new URL(new URL(ApiConstants.apiBaseUrl),
                "../v2/Devicelocation/update-device-location").openConnection();
        c.setRequestMethod("PUT");
        c.setRequestProperty("Authorization", "Bearer " + owner.getString("jwt"));
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        // try-with-resources closes the body stream before the status is read. The coordinates
        // 6.45 and 3.39 are what the map intent later carries as lat.
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("deviceId", hub.getString("id")).put("latitude", 6.45).put("longitude", 3.39)
                    .toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());

        JSONObject client = Users.register("Hub Client");
        // Registering a friend with the client's refCode earns the client the referral reward;
        // nanoTime again keeps the email fresh.
        Http.post(ApiConstants.registrationUrl, new JSONObject().put("email", "friend" + System.nanoTime() + "@example.com")
                .put("name", "Friend").put("password", Users.PIN).put("referrer", client.getString("refCode")).toString());
        // Logging in afresh returns that reward's id to complete; its jwt authorises the calls
        // that follow.
        JSONObject again = Users.login(client);
        String jwt = again.getString("jwt");
        Users.call("PUT", "offers/" + again.getJSONObject("reward").getString("id") + "/complete", jwt, new JSONObject());
        // The session is addressed by the hub's macAddress and a newly generated client MAC.
        Users.call("POST", "sessions", jwt, new JSONObject().put("address", hub.getString("macAddress")).put("clientAddress", mac()));
        // 250,000,000 bytes are billed; this is the usage behind the 4.66 WNT that the statistics
        // tab must show.
        Users.call("PUT", "sessions/usage", jwt, new JSONObject().put("dataUsage", 250_000_000L).put("shouldBill", true));
        // The owner is signed in last, so the hubs list and detail screens load as the owner.
        Users.signIn(owner);
        return name;
    }

    /**
     * OR-ing in 0x100000000000 (2^44, written as 1 followed by eleven zeros) makes the hex string
     * at least 12 digits long, so every substring below exists. Only the first twelve digits are
     * used, upper-cased and split into pairs: hex 1A2B3C4D5E6F gives 1A:2B:3C:4D:5E:6F.
     */
    private static String mac() {
        String hex = Long.toHexString(System.nanoTime() | 0x100000000000L).toUpperCase();
        return hex.substring(0, 2) + ":" + hex.substring(2, 4) + ":" + hex.substring(4, 6) + ":" + hex.substring(6, 8) + ":"
                + hex.substring(8, 10) + ":" + hex.substring(10, 12);
    }

    /** The explorer's hubs tab; a tap on the hub's row gives the detail screen's intent. */
    private static Intent detailIntent(String hubName) throws Exception {
        // Hosts the fragment in a plain FragmentActivity, added under android.R.id.content with
        // commitNow, so its view and binding exist at once without building the explorer.
        FragmentActivity explorer = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DevicesFragment devices = new DevicesFragment();
        explorer.getSupportFragmentManager().beginTransaction().add(android.R.id.content, devices, "devices").commitNow();
        RecyclerView list = Views.<DeviceRecordsBinding>field(devices, "binding").itemsRecyclerView;
        // Each poll measures and lays the list out in a 1000 by 200000 box, so rows are bound and
        // their texts can be searched for the hub's name.
        await("hubs listed", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 200000);
            return Views.texts(list).contains(hubName);
        });
        // Once the hub shows, neither the empty-state text nor the progress bar may remain.
        assertNull(Views.withText(devices.requireView(), "Nothing to show"));
        assertFalse(devices.requireView().findViewById(R.id.progressBar).isShown());
        Views.click(Views.row(list, hubName));
        // The intent is returned instead of launched, so each test builds the detail screen
        // itself.
        Intent intent = shadowOf(explorer).getNextStartedActivity();
        assertEquals(DeviceDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static List<String> shown(Fragment tab) {
        return Views.texts(tab.requireView());
    }

    /** The transactions tab's first row as the screen lays it out, once the tab lists it. */
    private static View firstSessionRow(DeviceDetailActivity detail) throws Exception {
        // Advances the main looper by 17 ms, about one frame, so posted and layout work runs. It
        // returns null until the f2 page has a view and its list holds exactly one child, which
        // keeps await polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        Fragment tab = detail.getSupportFragmentManager().findFragmentByTag("f2");
        if (tab == null || tab.getView() == null) return null;
        RecyclerView list = Views.<ListBinding>field(tab, "binding").itemList;
        return list.getChildCount() == 1 ? list.getChildAt(0) : null;
    }

    /**
     * Expects three tabs, with Details first, and checks that each page loads without the
     * empty-state text or a spinning progress bar.
     */
    @Test
    public void hubDetailShowsItsTabsAndOpensTheMap() throws Exception {
        String hub = hubWithASession();
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, detailIntent(hub)).setup().get();
        MapTabsBinding b = Views.field(detail, "binding");
        assertEquals(3, b.tabLayout.getTabCount());
        assertEquals("Details", b.tabLayout.getTabAt(0).getText().toString());
        Views.idle();
        assertEquals(1, ((TextView) Views.withText(b.tabLayout, "Transactions")).getLineCount()); // whole at phone width

        Fragment details = detail.getSupportFragmentManager().findFragmentByTag("f0");
        // The details page counts as loaded once its fragment-scoped DeviceDetailsViewModel holds
        // the hub's name.
        await("details tab", () -> details != null && details.getView() != null
                && hub.equals(new ViewModelProvider(details).get(DeviceDetailsViewModel.class).getName().getValue()));
        assertNull(Views.withText(details.requireView(), "Nothing to show"));
        assertFalse(details.requireView().findViewById(R.id.progressBar).isShown());
        // smoothScroll false jumps straight to the page, so its fragment is created without
        // waiting for an animation.
        b.viewPager.setCurrentItem(1, false);
        // f1 is looked up afresh on each poll because it exists only after its page is selected;
        // it is ready when the text 4.66 WNT appears.
        await("statistics tab", () -> detail.getSupportFragmentManager().findFragmentByTag("f1") != null
                && detail.getSupportFragmentManager().findFragmentByTag("f1").getView() != null
                && shown(detail.getSupportFragmentManager().findFragmentByTag("f1")).contains("4.66 WNT"));
        View statistics = detail.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        assertNull(Views.withText(statistics, "Nothing to show"));
        assertFalse(statistics.findViewById(R.id.progressBar).isShown());
        b.viewPager.setCurrentItem(2, false);
        await("transactions tab", () -> firstSessionRow(detail) != null);
        assertNull(Views.withText(detail.getSupportFragmentManager().findFragmentByTag("f2").requireView(), "Nothing to show"));

        // the thumbnail opens the full-screen map at the hub; a tap on its circle shows the marker
        Views.touch(b.imageView); // Open full map
        Intent mapIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExplorerMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        // The intent must carry the hub's latitude 6.45; 0 is only the default returned when the
        // extra is absent.
        assertEquals(6.45, mapIntent.getDoubleExtra("lat", 0), 1e-9);
        ExplorerMapActivity map = Robolectric.buildActivity(ExplorerMapActivity.class, mapIntent).setup().get();
        Views.idle();
        // The map's CircleManager and its click listeners are read from private fields, and the
        // first listener is called directly with the first circle, as a tap on it would.
        CircleManager circles = Views.field(map, "circleManager");
        List<OnCircleClickListener> taps = Views.field(circles, "clickListeners");
        taps.get(0).onAnnotationClick(circles.getAnnotations().get(0));
        MapView mapView = Views.field(map, "mapView");
        // The hub's name must appear among the map view's texts after the tap; the assertion
        // message prints those texts on failure.
        assertTrue(Views.texts(mapView).toString(), Views.texts(mapView).toString().contains(hub));
    }

    /**
     * Opens the transactions page, taps the single session's card and builds SessionActivity from
     * the intent that tap starts.
     */
    @Test
    public void transactionRecordCopiesTheMacAndOpensTheTransaction() throws Exception {
        String hub = hubWithASession();
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, detailIntent(hub)).setup().get();
        MapTabsBinding b = Views.field(detail, "binding");
        b.viewPager.setCurrentItem(2, false);
        await("transactions tab", () -> firstSessionRow(detail) != null);
        Views.touch(firstSessionRow(detail).findViewById(R.id.sessionCard));
        Intent sessionIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(SessionActivity.class.getName(), sessionIntent.getComponent().getClassName());

        SessionActivity session = Robolectric.buildActivity(SessionActivity.class, sessionIntent).setup().get();
        AppBarBinding s = Views.field(session, "binding");
        assertNull(Views.withText(session.getWindow().getDecorView(), "Nothing to show"));
        assertFalse(session.findViewById(R.id.progressBar).isShown());
        // rightIcon must put a 16-character value on the clipboard.
        s.rightIcon.performClick();
        Views.idle();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(16, clipboard.getPrimaryClip().getItemAt(0).getText().length());
        // leftIcon must start an ACTION_VIEW intent whose data ends with /transaction_stats/ and
        // the transaction id of the record in the deviceRecordItem extra; afterwards that same
        // link is what the clipboard holds.
        s.leftIcon.performClick();
        Views.idle();
        Intent open = shadowOf(session).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString(), open.getDataString().endsWith("/transaction_stats/" + ((DorneNorRecordsItem) sessionIntent.getParcelableExtra("deviceRecordItem")).getTransactionId()));
        assertEquals(open.getDataString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
