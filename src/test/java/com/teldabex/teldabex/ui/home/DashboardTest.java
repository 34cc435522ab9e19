/*
 * Exercises the home dashboard of MainActivity for a signed-in user against the Robolectric test
 * backend. It covers the greeting, the feature cards and the activities they start, the seen flags
 * the cards store, and the first-launch welcome dialog with its tooltip tour. Each test builds
 * fresh MainActivity instances, while AppPreferences carries the flags from one launch to the next
 * within a test. Card touches go through openCard, which reads the started intent from the
 * activity's shadow, because Robolectric records started activities but does not open them.
 */
package com.teldabex.teldabex.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import app.dialog.WelcomeDialog;
import app.util.AppPreferences;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.BroadcastActivity;
import com.teldabex.teldabex.ui.OTPActivity;
import com.teldabex.teldabex.ui.devices.devicehome.DevicesActivity;
import com.teldabex.teldabex.ui.devices.onboarding.DevicesOnBoardingActivity;
import com.teldabex.teldabex.ui.home.dashboard.mintDevice.MintDeviceActivity;
import com.teldabex.teldabex.ui.staking.StakingHomeActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.TestBackend;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void user() throws Exception {
        // Signs in before each test so every MainActivity built below finds a stored user.
        MainActivityTest.signIn("bea@example.com");
    }

    /** Touches the feature card with this title and returns the screen it starts. */
    private String openCard(MainActivity main, String title) throws Exception {
        View card = Views.withText(main.getWindow().getDecorView(), title);
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        Views.touch(card);
        Views.idle(5);
        // getNextStartedActivity removes the intent it returns, so consecutive openCard calls each
        // see the activity started by their own touch.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void greetsTheUserAndTheFeatureCardsOpenTheirScreens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.idle(20);
        View screen = main.getWindow().getDecorView();
        assertTrue(Views.withText(screen, "Hello Ada Lovelace") != null);
        // No static greeting beside the user's, and no order words for a user without an order.
        assertTrue(Views.withText(screen, "Hello") == null);
        assertTrue(Views.withText(screen, "Pending order") == null);
        assertTrue(Views.withText(screen, "Your P2P order is in progress") == null);
        assertEquals(OTPActivity.class.getName(), openCard(main, "Connect to Wi-Fi"));
        assertEquals(BroadcastActivity.class.getName(), openCard(main, "Broadcast"));
        assertEquals(StakingHomeActivity.class.getName(), openCard(main, "Staking"));
    }

    @Test
    public void myHubsCardOpensTheOnboardingUntilTheListHasOpened() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.idle(20);
        assertEquals(DevicesOnBoardingActivity.class.getName(), openCard(main, "My Hotspot Hubs"));
        // the card's own seen flag is stored, and the biometric lock setting is left alone
        AppPreferences storage = AppPreferences.getInstance(main);
        assertTrue(storage.isDevicesEnabled());
        assertFalse(storage.hasSeenSessionTimeoutTour());
        // Setting up DevicesActivity once changes what the card does: afterwards the same card
        // opens the device list instead of the onboarding.
        Robolectric.buildActivity(DevicesActivity.class).setup();
        assertEquals(DevicesActivity.class.getName(), openCard(main, "My Hotspot Hubs"));
    }

    @Test
    public void mintCardOpensTheShopAndMarksItsOwnLabelSeen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.idle(20);
        assertEquals(MintDeviceActivity.class.getName(), openCard(main, "Mint Hotspot Hub"));
        AppPreferences storage = AppPreferences.getInstance(main);
        assertTrue(storage.hasSeenMintDevice());
        assertFalse(storage.isDevicesEnabled()); // the My Hotspot Hubs label is not touched
    }

    @Test
    public void welcomeTourShowsUntilSkipped() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Each launch is a new MainActivity; the tour flag in AppPreferences decides whether that
        // launch shows the welcome dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        Views.idle(10);
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome instanceof WelcomeDialog && welcome.isShowing());
        // Continue starts the tooltips but leaves the tour unseen.
        Views.touch(welcome.findViewById(R.id.continue_btn));
        Views.idle(5);
        assertFalse(welcome.isShowing());
        assertFalse(prefs.hasSeenTour());

        // Clears Robolectric's dialog records so that getLatestDialog cannot return the dialog
        // from the previous launch.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        Views.idle(10);
        welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome instanceof WelcomeDialog && welcome.isShowing());
        // Cancel skips the tour and stores it as seen, which is why the third launch shows no
        // welcome dialog.
        Views.touch(welcome.findViewById(R.id.cancel_btn));
        assertFalse(welcome.isShowing());
        assertTrue(prefs.hasSeenTour());

        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        Views.idle(10);
        // Checks every dialog shown since the reset, not only the latest, so a welcome dialog
        // hidden under another dialog would also fail the test.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof WelcomeDialog);
    }

    @Test
    public void theTourShowsOneTooltipAtATimeAndDoneEndsIt() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.idle(10);
        // No tooltip shows before the tour starts.
        assertFalse(main.findViewById(R.id.next_button_connectToWifi).isShown());
        Dialog welcome = ShadowDialog.getLatestDialog();
        Views.touch(welcome.findViewById(R.id.continue_btn));
        Views.idle(5);

        // After Continue the first tooltip shows alone, and it has no back button because no step
        // comes before it.
        assertTrue(main.findViewById(R.id.linear_layout_connectToWifi).isShown());
        assertFalse(main.findViewById(R.id.back_btn_connectToWifi).isShown());
        assertFalse(main.findViewById(R.id.next_button_setBillingRate).isShown());
        assertFalse(main.findViewById(R.id.next_button_shareNetwork).isShown());
        assertFalse(main.findViewById(R.id.next_button_mintDevice).isShown());
        Views.touch(main.findViewById(R.id.next_button_connectToWifi));
        assertFalse(main.findViewById(R.id.next_button_connectToWifi).isShown());
        assertTrue(main.findViewById(R.id.linear_layout_setBillingRate).isShown());
        // Back on the second tooltip returns to the first and hides the second.
        Views.touch(main.findViewById(R.id.back_btn_setBillingRate));
        assertTrue(main.findViewById(R.id.linear_layout_connectToWifi).isShown());
        assertFalse(main.findViewById(R.id.linear_layout_setBillingRate).isShown());

        // steps[i] is the next button of tooltip i and backs[i] is the back button of tooltip i +
        // 1, so each touch must reveal the following tooltip. The order is Wi-Fi, billing rate,
        // broadcast, hotspot hub, explorer, staking and then rewardBoaster, seven tooltips in all.
        int[] steps = {R.id.next_button_connectToWifi, R.id.next_button_setBillingRate, R.id.next_button_broadcast,
                R.id.next_button_hotspotHub, R.id.next_button_explorer, R.id.next_button_staking};
        int[] backs = {R.id.back_btn_setBillingRate, R.id.back_btn_broadcast, R.id.back_btn_hotspotHub,
                R.id.back_btn_explorer, R.id.back_btn_staking, R.id.back_btn_rewardBoaster};
        for (int i = 0; i < steps.length; i++) {
            Views.touch(main.findViewById(steps[i]));
            assertTrue(main.findViewById(backs[i]).isShown());
        }
        // Passing through every tooltip does not mark the tour seen; only the last tooltip's next
        // button does, and that touch also hides the tour.
        assertFalse(prefs.hasSeenTour());
        Views.touch(main.findViewById(R.id.next_button_rewardBoaster));
        assertTrue(prefs.hasSeenTour());
        assertFalse(main.findViewById(R.id.linear_layout_rewardBoaster).isShown());
        assertFalse(main.findViewById(R.id.linear_layout_connectToWifi).isShown());
    }
}
