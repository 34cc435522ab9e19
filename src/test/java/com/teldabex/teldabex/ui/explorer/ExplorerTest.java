/*
 * Drives the explorer screens in Robolectric against the backend that testing.Users and
 * testing.Http talk to. Onboarding pages lead into ExplorerActivity, whose tabs list hubs, chart
 * earnings and claim a reward. The static helpers are shared by the tests: explorerFromOnboarding
 * walks the onboarding pager and builds the explorer from the intent it starts, tab polls the
 * fragment manager until a tab's view exists, and finishTour dismisses the first-visit tour. Tests
 * seed users, hubs and sessions through backend calls before any screen is built.
 */
package com.teldabex.teldabex.ui.explorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.databinding.DeviceRecordsBinding;
import app.databinding.TransactionsChartBindingBase;
import app.overview.OverviewFragment;
import app.util.ApiConstants;
import app.util.AppPreferences;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.teldabex.app.R;
import com.teldabex.teldabex.ui.devices.HubsTest;
import com.teldabex.teldabex.ui.explorer.homeScreens.ExplorerActivity;
import com.teldabex.teldabex.ui.explorer.onboardingScreen.ExplorerOnboardingActivity;
import com.teldabex.teldabex.ui.home.MainActivity;
import com.teldabex.teldabex.ui.home.dashboard.mintDevice.MintDeviceActivity;

import devices.DevicesFragment;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.Http;
import testing.Users;
import testing.Views;

/** The explorer: onboarding, its tabs, disconnecting, and the earnings overview with its claim. */
@RunWith(RobolectricTestRunner.class)
public class ExplorerTest {

    /**
     * Builds the onboarding activity fresh, so it starts on page 0. The first tap on the start
     * button must only advance the pager to page 1, and only the tap on the last page starts the
     * explorer. The explorer is built from that exact intent, so its extras reach it, and idled
     * once so its first loads settle.
     */
    static ExplorerActivity explorerFromOnboarding() throws Exception {
        ExplorerOnboardingActivity onboarding = Robolectric.buildActivity(ExplorerOnboardingActivity.class).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.viewPager);
        View start = onboarding.findViewById(R.id.getStartedButton);
        Views.touch(start);
        assertEquals(1, pager.getCurrentItem());
        // the button hides on the middle pages; a swipe brings the last one, where it shows again
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, start.getVisibility());
        Views.touch(start);
        // Robolectric records started activities instead of launching them; this takes the
        // recorded intent, which is null if the second tap did not navigate.
        Intent next = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(ExplorerActivity.class.getName(), next.getComponent().getClassName());
        ExplorerActivity explorer = Robolectric.buildActivity(ExplorerActivity.class, next).setup().get();
        Views.idle();
        return explorer;
    }

    /**
     * Polls up to 100 times, idling the main looper between passes, for a fragment of the given
     * type that already has its view, because a single look could come before the pager attaches
     * the tab. The unchecked cast holds because isInstance was checked first. Throws
     * AssertionError naming the type when none appears.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(ExplorerActivity explorer, Class<T> type) throws Exception {
        for (int i = 0; i < 100; i++) {
            Views.idle();
            for (Fragment f : explorer.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Two owners are created so that the devices tab has another user's hub it must leave out. A
     * wallet address is saved first so that disconnecting has something to clear.
     */
    @Test
    public void onboardingOpensTheExplorerWhoseTabsListHubsAndDisconnectClearsTheWallet() throws Exception {
        HubsTest.owner("Nat Neighbour", "Neighbour hub");
        HubsTest.owner("Eve Explorer", "Harbour hub");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveWalletAddress("0x5eaf00d");
        ExplorerActivity explorer = explorerFromOnboarding();
        // Reaching the explorer through onboarding must record that onboarding was seen; the chart
        // test sets this flag directly instead.
        assertTrue(prefs.isExplorerOnboardingSeen());
        TabLayout tabs = explorer.findViewById(R.id.pager_tab);
        assertEquals(explorer.getString(R.string.overview), tabs.getTabAt(0).getText().toString());
        assertEquals(explorer.getString(R.string.my_nft_devices), tabs.getTabAt(1).getText().toString());

        Views.touch(tabs.getTabAt(1).view);
        assertEquals(1, tabs.getSelectedTabPosition());
        RecyclerView list = Views.<DeviceRecordsBinding>field(tab(explorer, DevicesFragment.class), "binding").itemsRecyclerView;
        // The list fills asynchronously after the tab opens, so idle up to 100 times until the
        // adapter has any item; otherwise Views.row would search an empty list.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) Views.idle();
        Views.row(list, "Harbour hub");
        assertEquals(1, list.getAdapter().getItemCount()); // the signed-in user's own

        Views.touch(explorer.findViewById(R.id.disconnect_btn));
        // Clicking the dialog's cancel_btn is what the test expects to clear the wallet and finish
        // the explorer.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        // Reads the preferences file directly, by name and key, so the assertion checks what was
        // stored rather than what AppPreferences reports.
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0)
                .getString("wallet_address", null));
        assertTrue(explorer.isFinishing());
    }

    /**
     * A freshly registered user owns no devices, so the devices tab must end in its empty state,
     * with the purchase offer on the retry button.
     */
    @Test
    public void withNoDevicesTheListOffersAPurchaseThatOpensTheMintHubScreen() throws Exception {
        Users.signIn(Users.register("Nia Newcomer"));
        ExplorerActivity explorer = explorerFromOnboarding();
        finishTour(explorer);
        Views.touch(((TabLayout) explorer.findViewById(R.id.pager_tab)).getTabAt(1).view);
        DeviceRecordsBinding devices = Views.field(tab(explorer, DevicesFragment.class), "binding");
        // Waits until the retry button shows; by then loading has finished and the title carries
        // the offer's wording.
        Views.await("purchase offered", () -> devices.retryButton.isShown());
        assertEquals("Get a WNT device to start earning. Buy a device", devices.titleText.getText().toString());
        assertFalse(devices.loadingView.isShown());
        // loaded and empty: the loader is gone and the empty state shows
        assertFalse(Views.<ViewDataBinding>field(devices, "loaderLayout").getRoot().isShown());
        assertTrue(devices.emptyContainer.isShown());
        // The retry button in this state is what starts the mint screen.
        Views.touch(devices.retryButton);
        assertEquals(MintDeviceActivity.class.getName(), Views.started(explorer).getComponent().getClassName());
    }

    /** A host owning a hub on which a client bought half a gigabyte (10 WNT mined for the host). */
    static JSONObject hostWithMinedReward() throws Exception {
        JSONObject host = HubsTest.owner("Oli Overview", "Dock hub");
        // Takes the id of the first record in the host's own device list (page 1, page size 30);
        // the session below is opened at this id.
        String hubId = Users.call("GET", "devices/my?page=1&pageSize=30", host.getString("jwt"), null)
                .getJSONObject("data").getJSONArray("records").getJSONObject(0).getString("id");
        JSONObject client = Users.register("Cal Client");
        // nanoTime makes the invitee's email unique per run, so the registration cannot collide
        // with an earlier one.
        String invited = "invitee" + System.nanoTime() + "@example.com";
        Http.post(ApiConstants.registrationUrl, new JSONObject().put("email", invited).put("name", "Ivy")
                .put("password", Users.PIN).put("referralCode", client.getString("refCode")).toString());
        // Logging in again returns the reward the referral earned; completing it funds the
        // client's purchase.
        JSONObject relogged = Users.login(client);
        String jwt = client.getString("jwt");
        Users.call("PUT", "offers/" + relogged.getJSONObject("reward").getString("id") + "/complete", jwt, new JSONObject());
        Users.call("POST", "sessions", jwt, new JSONObject().put("address", hubId).put("clientAddress", "02:00:00:00:00:0c"));
        // 512 × 1024 × 1024 = 536,870,912 bytes, the half gigabyte; shouldBill has the backend
        // charge it, which mines the 10 WNT for the host.
        Users.call("PUT", "sessions/usage", jwt, new JSONObject().put("dataUsage", 512L * 1024 * 1024).put("shouldBill", true));
        // The host is signed in last, so the explorer built afterwards shows the host's earnings.
        Users.signIn(host);
        return host;
    }

    /** The entries the chart was last given, once it has some. */
    static List<Entry> chartEntries(LineChart chart, int count) throws Exception {
        // Idles up to 100 times until the chart's first data set has exactly count entries;
        // checking only for non-null data could return the previous period's entries. On timeout,
        // the last values seen go into the failure message.
        List<Entry> values = null;
        for (int i = 0; i < 100; i++) {
            Views.idle();
            LineData data = chart.getData();
            if (data != null) {
                values = ((LineDataSet) data.getDataSetByIndex(0)).getValues();
                if (values.size() == count) return values;
            }
        }
        throw new AssertionError("chart entries: " + values);
    }

    /** Goes through the explorer's first-visit tour, which covers the tabs' pages until its last step is done. */
    static void finishTour(ExplorerActivity explorer) {
        // The tour must be visible on arrival. Each of the six next buttons is pressed in order,
        // and after the last one the layout must be GONE and the seen flag stored.
        View tour = explorer.findViewById(R.id.tourGuideLayout);
        assertEquals(View.VISIBLE, tour.getVisibility());
        int[] nexts = {R.id.next_button_totalWntBalance, R.id.next_button_boost_reward, R.id.next_button_claimReward,
                R.id.next_button_earinigs, R.id.next_button_devices, R.id.next_button_connections};
        for (int next : nexts) Views.touch(tour.findViewById(next));
        assertEquals(View.GONE, tour.getVisibility());
        assertTrue(AppPreferences.getInstance(RuntimeEnvironment.getApplication()).hasSeenExplorerTour());
    }

    /**
     * Adds the y values; callers compare the total with the 10 WNT mined, within a 1e-6 tolerance
     * for floating-point addition.
     */
    static double sum(List<Entry> entries) {
        double total = 0;
        for (Entry e : entries) total += e.getY();
        return total;
    }

    /**
     * Onboarding is marked seen so the explorer can be built directly. Whatever period is picked,
     * the chart's points must still sum to the one 10 WNT reward; only the number of buckets
     * changes: 2 by default and for all time, 24, 7 and 30 for the others.
     */
    @Test
    public void earningsChartFollowsThePeriodAndTheRewardIsClaimedIntoTheWallet() throws Exception {
        JSONObject host = hostWithMinedReward();
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setExplorerOnboardingSeen(true);
        ExplorerActivity explorer = Robolectric.buildActivity(ExplorerActivity.class).setup().get();
        OverviewFragment overview = tab(explorer, OverviewFragment.class);
        TransactionsChartBindingBase screen = Views.field(overview, "binding");
        LineChart chart = overview.getView().findViewById(R.id.chart1);
        // The default view is checked before the tour is finished, so the chart has to load while
        // the tour is shown.
        assertEquals(10, sum(chartEntries(chart, 2)), 1e-6);
        finishTour(explorer);

        Views.touch(screen.typeRadio); // 24 hours
        assertEquals(10, sum(chartEntries(chart, 24)), 1e-6);
        Views.touch(screen.sortRadio); // 7 days
        assertEquals(10, sum(chartEntries(chart, 7)), 1e-6);
        Views.touch(screen.currencyRadio); // 30 days
        // In the 30-day view the whole reward sits in the last entry, index 29, and x grows from
        // first to last, so the newest bucket is at the end.
        List<Entry> month = chartEntries(chart, 30);
        assertEquals(10, month.get(29).getY(), 1e-6);
        assertTrue(month.get(0).getX() < month.get(29).getX());
        Views.touch(screen.filterRadio); // all time
        assertEquals(10, sum(chartEntries(chart, 2)), 1e-6);

        Views.touch(screen.refreshButton); // Claim Reward
        // The claim dialog appears only after work on the looper runs, so poll up to 100 idles
        // until any dialog exists.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) Views.idle();
        // Two dialogs follow each other: confirmBtn on the first, then, after an idle,
        // confirm_action_btn on the one it opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        Views.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_action_btn).performClick();
        // Completing the claim sends the user to MainActivity with move_to_tab_position 1, and the
        // host's WNT balance on the backend becomes the 10 claimed.
        Intent main = shadowOf(explorer).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("move_to_tab_position", 0));
        assertEquals(10, Users.balance(host, Users.WNT), 1e-6);
    }
}
