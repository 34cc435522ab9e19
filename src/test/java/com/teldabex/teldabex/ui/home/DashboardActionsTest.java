/*
 * Tests MainActivity's home dashboard in Robolectric against a local backend. Each test seeds
 * backend state through testing.Users, signs the user in with the first-launch flag cleared,
 * builds MainActivity, idles it and reads DashboardFragment's binding. The touched helper taps a
 * view and returns the intent it started, and banner scrolls the promotions list item by item
 * until a banner with the title is bound. The cases cover the pending P2P order header before and
 * after payment is confirmed, three promotion banners, the info dialogs for sold and used data,
 * and a rating prompt raised by a quiet session.
 */
package com.teldabex.teldabex.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HomeDashboardBinding;
import app.dialog.RatingDialog;
import app.model.WalletType;
import app.network.UserApi;
import app.ui.dashboard.DashboardFragment;
import app.util.ApiConstants;
import app.util.AppPreferences;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.WebViewActivity;
import com.teldabex.teldabex.ui.setting.kyc.onboarding.WelcomeKycActivity;
import com.teldabex.teldabex.ui.p2p.P2PBankAccountActivity;
import com.teldabex.teldabex.ui.p2p.P2PSuccessActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.Http;
import testing.TestBackend;
import testing.Users;
import testing.Views;

/** The dashboard's pending-order header, its promotion banners and the connection-rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActionsTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Marking the app as launched before lets every test start as a returning, signed-in user.
     */
    private static void signIn(JSONObject user) throws Exception {
        Users.signIn(user);
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).markNotFirstLaunch();
    }

    /**
     * Returns the binding of the first DashboardFragment attached to the activity, and fails if
     * the activity holds none.
     */
    private static HomeDashboardBinding binding(MainActivity main) throws Exception {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DashboardFragment) return Views.field(f, "binding");
        }
        throw new AssertionError("no dashboard");
    }

    /** Touches the view where it lies on the phone's screen and returns the screen it starts. */
    private static Intent touched(MainActivity main, View v) throws Exception {
        // Views.idle(2) lets the click's work run before the started intent is read; the result is
        // null if nothing was started.
        Views.touch(v);
        Views.idle(2);
        return shadowOf(main).getNextStartedActivity();
    }

    /** The banner with the title, paged into view as a swipe would. */
    private static View banner(RecyclerView list, String title) {
        // Scrolls to each adapter position in turn and idles one 17 ms frame so the RecyclerView
        // binds that item, then scans the attached children for the title. A banner that is never
        // bound ends in AssertionError.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            for (int c = 0; c < list.getChildCount(); c++) {
                if (Views.texts(list.getChildAt(c)).contains(title)) return list.getChildAt(c);
            }
        }
        throw new AssertionError("no banner " + title);
    }

    /**
     * Placing the buy order needs an OTP: the GET asks the backend for one, and
     * TestBackend.lastOtp reads it back for the user's email.
     */
    @Test
    public void pendingBuyOrderHeaderLeadsToPaymentThenToTheSuccessScreen() throws Exception {
        JSONObject u = Users.register("Kemi Ade");
        String id = u.getString("id"), jwt = u.getString("jwt");
        Users.call("GET", "p2p-orders/otp/currency/" + Users.USDT + "/channel/XendBridge", jwt, null);
        JSONObject order = Users.call("POST", "p2p-orders/Buy/user/" + id, jwt, new JSONObject()
                .put("outboundCurrencyId", Users.USDT).put("inboundCurrencyId", Users.NGN).put("outboundAmount", 300000)
                .put("phoneNumber", "+2348000000003").put("pin", Users.PIN).put("otp", TestBackend.lastOtp(u.getString("email"))));
        String orderId = order.getJSONObject("data").getJSONObject("orderResponse").getString("orderId");
        signIn(u);

        // The controller is kept so that pause and resume can be driven later to refresh the
        // header.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        Views.idle(30);
        HomeDashboardBinding home = binding(main);
        // With an open order the header shows; tapping nameText must lead to bank-account payment
        // for the Personal wallet type.
        assertEquals(View.VISIBLE, home.headerContainer.getVisibility());
        assertTrue(home.emailText.isShown());
        assertEquals("Your P2P order is in progress", home.emailText.getText().toString());
        assertTrue(home.emptyText.isShown());
        Intent pay = touched(main, home.nameText);
        assertEquals(P2PBankAccountActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(WalletType.Personal, pay.getSerializableExtra("WALLET_TYPE"));

        // Paid: the provider now confirms, and the header leads to the success screen.
        Users.call("PUT", "p2p-orders/" + orderId + "/confirm-payment/user/" + id, jwt, new JSONObject());
        // Pausing and resuming is what makes the dashboard pick up the confirmed order; the
        // binding read earlier is reused afterwards.
        screen.pause().resume();
        Views.idle(20);
        Intent done = touched(main, home.nameText);
        assertEquals(P2PSuccessActivity.class.getName(), done.getComponent().getClassName());
    }

    @Test
    public void bannersOpenTheLinkTheWalletTabAndVerification() throws Exception {
        signIn(Users.register("Bisi Ola"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.idle(30);
        HomeDashboardBinding home = binding(main);
        // Without an order the order header and its words stay hidden.
        assertFalse(home.headerContainer.isShown());
        assertFalse(home.emailText.isShown());
        assertFalse(home.emptyText.isShown());
        RecyclerView list = home.promotionsList;

        // Each banner is found by title and then touched: the link banner opens WebViewActivity
        // with its url, the fund banner opens MainActivity on tab 1, and the verify banner opens
        // WelcomeKycActivity.
        Intent link = touched(main, banner(list, "Read how hubs earn"));
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://hotspot.example/learn", link.getStringExtra("url"));
        Intent fund = touched(main, banner(list, "Fund your wallet"));
        assertEquals(MainActivity.class.getName(), fund.getComponent().getClassName());
        assertEquals(1, fund.getIntExtra("move_to_tab_position", 0));
        Intent verify = touched(main, banner(list, "Verify your account"));
        assertEquals(WelcomeKycActivity.class.getName(), verify.getComponent().getClassName());
    }

    @Test
    public void theStatisticsShowTheUsedDataAndTheInfoIconsExplainSoldAndUsedData() throws Exception {
        // Femi, with a promo bonus, uses 300 MB on another user's hub.
        JSONObject femi = Users.register("Femi Ade"), host = Users.register("Host");
        // The MAC's last octet is nanoTime's low byte as two hex digits, 00 to FF, so repeated
        // runs seldom reuse an address.
        String mac = "0A:1B:2C:3D:5E:" + String.format("%02X", System.nanoTime() & 0xFF), jwt = femi.getString("jwt");
        Users.call("POST", "devices", host.getString("jwt"), new JSONObject().put("macAddress", mac).put("name", "Ikeja Hub"));
        // The host's refCode is redeemed as a promo code, which gives the client the bonus that
        // pays for the session.
        Users.call("POST", "bonuses/promo", jwt, new JSONObject().put("code", host.getString("refCode")));
        Users.call("POST", "sessions", jwt, new JSONObject().put("address", mac));
        // 300 × 1024 × 1024 = 314,572,800 bytes are billed, which the used-data card must show as
        // 300 MB.
        Users.call("PUT", "sessions/usage", jwt, new JSONObject().put("dataUsage", 300L * 1024 * 1024).put("shouldBill", true));
        signIn(femi);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.idle(30);
        HomeDashboardBinding home = binding(main);
        assertTrue(Views.withText(main.findViewById(R.id.totalUsedCardView), "300 MB") != null);

        // notificationIcon must open the sold-data explanation, and gotItButton must close it;
        // bannerImage then opens the used-data explanation.
        Views.touch(home.notificationIcon);
        Dialog sold = ShadowDialog.getLatestDialog();
        assertTrue(sold.isShowing());
        assertTrue(Views.texts(sold.getWindow().getDecorView()).contains("Total Sold Data"));
        Views.touch(sold.findViewById(R.id.gotItButton));
        assertFalse(sold.isShowing());

        Views.touch(home.bannerImage);
        Dialog used = ShadowDialog.getLatestDialog();
        assertTrue(used.isShowing());
        assertTrue(Views.texts(used.getWindow().getDecorView()).contains("Total Used Data"));
    }

    @Test
    public void quietWifiSessionAsksForARatingThatReachesTheBackend() throws Exception {
        // The client earns a dollar by referring a friend, then buys data on another user's hub.
        JSONObject client = Users.register("Chidi Eze");
        Http.post(ApiConstants.registrationUrl, "{\"email\":\"friend" + System.nanoTime() + "@example.com\",\"name\":\"Friend\","
                + "\"password\":\"" + Users.PIN + "\",\"referrer\":\"" + client.getString("refCode") + "\"}");
        client = Users.login(client);
        String jwt = client.getString("jwt");
        Users.call("PUT", "offers/" + client.getJSONObject("reward").getString("id") + "/complete", jwt, new JSONObject());
        String mac = "0A:1B:2C:3D:4E:" + String.format("%02X", System.nanoTime() & 0xFF);
        Users.call("POST", "devices", Users.register("Host").getString("jwt"),
                new JSONObject().put("macAddress", mac).put("name", "Yaba Hub"));
        // The session id is needed to mark that session quiet for 6 minutes, which is the
        // condition this test expects to raise the rating prompt.
        long session = Users.call("POST", "sessions", jwt, new JSONObject().put("address", mac)).getJSONObject("data").getLong("id");
        Users.call("PUT", "sessions/" + session + "/quiet", jwt, new JSONObject().put("minutes", 6));
        signIn(client);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.idle(20);
        // The poll the screen schedules (first run a minute after start), run now.
        ((UserApi) Views.field(main, "serviceHub")).fetchSession(main);
        Dialog rating = null;
        // Another dialog may be the latest one for a while, so poll up to 100 idles until the
        // latest dialog is a RatingDialog.
        for (int i = 0; i < 100 && !(rating instanceof RatingDialog); i++) {
            Views.idle();
            rating = ShadowDialog.getLatestDialog();
        }
        assertTrue(rating instanceof RatingDialog && rating.isShowing());
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) rating.findViewById(R.id.comment)).setText("Fast and steady");
        // Submitting 4 stars with a comment must close the dialog, show the thanks toast and leave
        // no pending rating on the backend for this client.
        rating.findViewById(R.id.btn_submit).performClick();
        for (int i = 0; i < 100 && rating.isShowing(); i++) Views.idle();
        assertFalse(rating.isShowing());
        assertEquals("Your rating has been submitted, Thank you", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Users.call("GET", "sessions/rating/pending", jwt, null).getJSONArray("data").length());
    }
}
