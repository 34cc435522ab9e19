/*
 * Robolectric tests that drive the older list screens against a test backend, which is started
 * once for the class. Four tests share one fixture, a host, a client and a hub, which hubSession
 * builds on first use. Each of those tests calls hubSession before signing a user in, so it does
 * not matter which test runs first. Each test signs in a user, opens a screen through start, waits
 * in filled until the list has rows and is visible, and then checks the text of a row. The bonus,
 * business and device tests register their own users and leave the fixture alone.
 */
package com.teldabex.teldabex.ui.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.model.WalletType;
import app.util.AppPreferences;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.User;
import com.teldabex.teldabex.ui.BonusActivity;
import com.teldabex.teldabex.ui.CreateBusinessActivity;
import com.teldabex.teldabex.ui.DeviceEditActivity;
import com.teldabex.teldabex.ui.DevicesActivity;
import com.teldabex.teldabex.ui.HistoryActivity;
import com.teldabex.teldabex.ui.LiveSessionsActivity;
import com.teldabex.teldabex.ui.TokensActivity;
import com.teldabex.teldabex.ui.TransactionActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import testing.TestBackend;
import testing.Users;
import testing.Views;

/** The older list screens: history, data tokens, a hub's live sessions, transactions, bonuses, hubs. */
@RunWith(RobolectricTestRunner.class)
public class LegacyListsTest {
    /**
     * These are set by hubSession and kept for the whole class, because they are static. The same
     * hub and session therefore serve every test that calls hubSession.
     */
    private static JSONObject host, client, device;

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once before any test, so every test talks to the same backend.
        TestBackend.start();
    }

    /** A host's hub, and a client (paid with a promo bonus) in a session on it that used 512 MB. */
    private static void hubSession() throws Exception {
        // Makes later calls do nothing. device is assigned last of the three, so if the device
        // request throws, the next call registers the users again.
        if (device != null) return;
        host = Users.register("Hana Host");
        client = Users.register("Cleo Client");
        // The last byte of the MAC comes from System.nanoTime() % 90 + 10. For a remainder of 37
        // that is 47, giving AA:BB:CC:00:11:47, so the address varies from run to run.
        device = Users.call("POST", "devices", host.getString("jwt"),
                new JSONObject().put("name", "Cafe Hub").put("macAddress", "AA:BB:CC:00:11:" + (System.nanoTime() % 90 + 10)))
                .getJSONObject("data");
        // The client applies the host's referral code as a promo code. This is the bonus that pays
        // for the session, and it is the "+ 1" voucher that the transaction test looks for.
        Users.call("POST", "bonuses/promo", client.getString("jwt"), new JSONObject().put("code", host.getString("refCode")));
        // Opens the client's session on the hub, naming the hub by its MAC address.
        Users.call("POST", "sessions", client.getString("jwt"), new JSONObject().put("address", device.getString("macAddress")));
        // Reports 512 × 1024 × 1024 = 536,870,912 bytes and asks for it to be billed. The history
        // test expects this usage to appear as a -0.5 debit.
        Users.call("PUT", "sessions/usage", client.getString("jwt"),
                new JSONObject().put("dataUsage", 512L * 1024 * 1024).put("shouldBill", true));
    }

    /**
     * Builds an explicit intent for the screen and runs the activity through Robolectric's setup,
     * which takes it through create, start and resume before returning it.
     */
    private static <T extends android.app.Activity> T start(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // A null extras argument starts the screen with no extras.
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static RecyclerView filled(RecyclerView list) throws Exception {
        // Idles up to 100 times, until the adapter has items and the list is VISIBLE. If neither
        // happens in time, the loop still ends, and the assertions that follow then fail.
        for (int i = 0; i < 100 && (list.getAdapter().getItemCount() == 0 || list.getVisibility() != View.VISIBLE); i++) {
            Views.idle();
        }
        // measure(0, 0) passes an UNSPECIFIED spec, and the layout gives the list a tall
        // 1000×20000 frame. A RecyclerView only creates child views during layout, so without this
        // step no row could be found by its text.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        return list;
    }

    @Test
    public void historyListsTheClientsSessionAsADebit() throws Exception {
        hubSession();
        Users.signIn(client);
        HistoryActivity screen = start(HistoryActivity.class, null);
        RecyclerView list = filled(screen.findViewById(R.id.historyRecyclerView));
        // Exactly one history item: the one session that hubSession made.
        assertEquals(1, list.getAdapter().getItemCount());
        String row = Views.texts(Views.row(list, "Cafe Hub")).toString();
        // The row must show the billed 0.5 as a debit. The row's texts are passed as the message,
        // so a failure shows what was actually on the row.
        assertTrue(row, row.contains("-0.5 · "));
        // With a row present, the empty placeholder must be hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void tokensShowTheShareOfDataUsedPerHub() throws Exception {
        hubSession();
        Users.signIn(client);
        TokensActivity screen = start(TokensActivity.class, null);
        RecyclerView list = filled(screen.findViewById(R.id.tokens_list));
        // 512 MB used; the 0.5 USD left buys 512 MB more at 1 USD per GB
        assertTrue(Views.texts(Views.row(list, "Cafe Hub")).contains("50% used"));
    }

    @Test
    public void liveSessionsOfTheHostsHubShowTheClient() throws Exception {
        hubSession();
        Users.signIn(host);
        // The screen is told which hub to show through the DEVICE_ID extra. The host signs in,
        // because the hub belongs to the host.
        Intent extras = new Intent().putExtra("DEVICE_ID", device.getString("id"));
        LiveSessionsActivity screen = start(LiveSessionsActivity.class, extras);
        RecyclerView list = filled(screen.findViewById(R.id.sessions_list));
        assertEquals(1, list.getAdapter().getItemCount());
        // Finding a row labelled with the client's email is the check here; no assertion follows
        // it.
        Views.row(list, client.getString("email"));
    }

    @Test
    public void transactionsOfThePersonalWalletListThePromoBonus() throws Exception {
        hubSession();
        Users.signIn(client);
        // WalletType.Personal picks which wallet's transactions are listed.
        Intent extras = new Intent().putExtra("type", WalletType.Personal);
        TransactionActivity screen = start(TransactionActivity.class, extras);
        RecyclerView list = filled(screen.findViewById(R.id.transaction_list));
        String row = Views.texts(Views.row(list, "Voucher")).toString();
        // The promo bonus appears as a credit of 1 on a "Voucher" row.
        assertTrue(row, row.contains("+ 1"));
    }

    @Test
    public void aPromoCodeAddsAClaimedBonusAndPaysIt() throws Exception {
        // Both users are new, so this test does not depend on the shared fixture.
        JSONObject user = Users.register("Bea Bonus"), friend = Users.register("Finn Friend");
        Users.signIn(user);
        BonusActivity screen = start(BonusActivity.class, null);
        // A fixed 20 idle passes give the empty bonus list time to load before the placeholder is
        // checked.
        for (int i = 0; i < 20; i++) Views.idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_view).getVisibility());

        ((EditText) screen.findViewById(R.id.promo_text)).setText(friend.getString("refCode"));
        screen.findViewById(R.id.apply_btn).performClick();
        RecyclerView list = filled(screen.findViewById(R.id.bonus_list));
        assertEquals("Promo code applied successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(Views.texts(Views.row(list, "Promo bonus")).contains("Claimed"));
        // The backend summary must now hold a balance of 1.0, within 0.001, which shows the bonus
        // was paid as well as listed.
        assertEquals(1.0, Users.call("GET", "users/summary", user.getString("jwt"), null)
                .getJSONObject("data").getDouble("balance"), 0.001);
    }

    @Test
    public void creatingABusinessGivesTheUserTheBusinessRole() throws Exception {
        Users.signIn(Users.register("Bo Business"));
        // Read permission is granted before the screen opens, so pressing the logo button goes
        // straight to the chooser checked below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        CreateBusinessActivity screen = start(CreateBusinessActivity.class, null);

        Views.click(screen.findViewById(R.id.logo_btn));
        // The next activity started after the click must be the system chooser.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File logo = new File(screen.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            // Writes a real 1200×900 ARGB PNG at quality 100 into the cache, so the screen
            // receives a readable image file.
            Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Feeds the file's Uri back to the screen as a successful result of the chooser, as if the
        // user had picked it.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(logo)));

        ((EditText) screen.findViewById(R.id.name_input)).setText("Bo's Hubs");
        ((EditText) screen.findViewById(R.id.address_input)).setText("1 Market Road");
        screen.findViewById(R.id.create_btn).performClick();
        // Creating the business is asynchronous, so the test idles up to 100 times until the
        // screen starts finishing.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) Views.idle();

        // The latest toast is used as the failure message, so an error shown by the screen appears
        // in the report.
        assertEquals(ShadowToast.getTextOfLatestToast(), Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Both checks read the user saved in AppPreferences, not the backend, so they show that
        // the app stored the new role and business id.
        User user = AppPreferences.getInstance(screen).getUser();
        assertTrue(user.getRoles().contains("Business"));
        assertFalse(user.getBusinessId().isEmpty());
    }

    @Test
    public void oldDevicesListShowsTheHubsAndAddingOneReloadsIt() throws Exception {
        JSONObject owner = Users.register("Olu Owner");
        // This uses the :22: segment, where the fixture uses :11:. The hub added below swaps in
        // :23:, so all three MAC addresses differ.
        String mac = "AA:BB:CC:00:22:" + (System.nanoTime() % 90 + 10);
        Users.call("POST", "devices", owner.getString("jwt"), new JSONObject().put("name", "Shop Hub").put("macAddress", mac));
        Users.signIn(owner);
        DevicesActivity screen = start(DevicesActivity.class, null);
        RecyclerView list = filled(screen.findViewById(R.id.devices_list));
        Views.row(list, "Shop Hub");

        // The floating button must open DeviceEditActivity. The recorded intent is then used to
        // build that screen directly.
        screen.findViewById(R.id.fab).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(DeviceEditActivity.class.getName(), add.getComponent().getClassName());
        DeviceEditActivity edit = Robolectric.buildActivity(DeviceEditActivity.class, add).setup().get();
        ((EditText) edit.findViewById(R.id.name_input)).setText("Hall Hub");
        ((EditText) edit.findViewById(R.id.mac_input)).setText(mac.replace(":22:", ":23:"));
        ((EditText) edit.findViewById(R.id.rate_input)).setText("2");
        edit.findViewById(R.id.save_btn).performClick();
        // Saving goes to the backend, so the test waits until the edit screen finishes.
        for (int i = 0; i < 100 && !edit.isFinishing(); i++) Views.idle();

        assertEquals(ShadowToast.getTextOfLatestToast(), Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Hands the edit screen's result back to the list screen as the answer to its request.
        // This makes the list show its toast and reload.
        shadowOf(screen).receiveResult(add, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("Device added successfully.", ShadowToast.getTextOfLatestToast());
        // Waits for the reloaded list to hold both hubs, then lays it out again so the new row
        // exists as a view.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) Views.idle();
        filled(list);
        assertTrue(Views.texts(Views.row(list, "Hall Hub")).contains("2.0 USD/GB"));
    }
}
