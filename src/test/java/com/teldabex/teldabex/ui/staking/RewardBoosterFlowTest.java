/*
 * An end-to-end test of the reward booster flow against the test backend, which is started once
 * for the class. It registers a user over HTTP and stores the session in preferences. It then
 * walks the onboarding pager to Get Started and follows the intent into the hub. From the
 * overview's create button it reaches the opt-in screen, where it picks six months and opts in. A
 * fresh hub opened on its second tab must then list exactly that one plan. Finally it switches
 * back to the overview tab, checks that only the selected tab icon is tinted, and checks that
 * onboarding is recorded as seen.
 */
package com.teldabex.teldabex.ui.staking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.await;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.boost.history.BoostHistoryFragment;
import app.databinding.ActivityBoostEstimatorBinding;
import app.databinding.BoasterOverviewBinding;
import app.util.ApiConstants;
import app.util.AppPreferences;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.User;
import com.teldabex.teldabex.ui.rewardboaster.RewardBoasterActivity;
import com.teldabex.teldabex.ui.rewardboaster.onboarding.RewardBoosterOnboardingActivity;
import com.teldabex.teldabex.ui.rewardboaster.overview.createboost.CreateLanleNixActivity;

import lanlenix.LanleNixFragment;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Http;
import testing.TestBackend;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class RewardBoosterFlowTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the backend before any test in the class makes a request.
        TestBackend.start();
    }

    @Test
    public void onboardingLeadsToTheHubWhereOptingInListsTheActivePlan() throws Exception {
        // System.nanoTime() makes the email unique, so repeated runs against the same backend
        // register new users instead of colliding.
        JSONObject user = new JSONObject(Http.post(ApiConstants.registrationUrl,
                "{\"email\":\"booster" + System.nanoTime() + "@example.com\",\"name\":\"Boost Er\",\"password\":\"2468\"}"))
                .getJSONObject("data");
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Stores the registered user as the signed-in session in the application's preferences.
        prefs.saveUser(new User(user));
        // The app's clients read the session through App.getContext(), which may still be an earlier test's App.
        AppPreferences.getInstance(com.teldabex.teldabex.App.getContext()).saveUser(new User(user));

        RewardBoosterOnboardingActivity onboarding = Robolectric.buildActivity(RewardBoosterOnboardingActivity.class).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.viewPager);
        // Jumps to the last onboarding page, where a user would be after swiping through, before
        // touching Get Started.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        Views.touch(onboarding.findViewById(R.id.getStartedButton));
        // Robolectric records the started intent instead of launching it, so the test builds the
        // hub itself from that intent.
        Intent hubIntent = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(RewardBoasterActivity.class.getName(), hubIntent.getComponent().getClassName());

        RewardBoasterActivity hub = Robolectric.buildActivity(RewardBoasterActivity.class, hubIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment overview = hub.getSupportFragmentManager().findFragmentByTag("f0");
        assertTrue(overview instanceof LanleNixFragment);
        // The overview's create button opens the opt-in screen.
        java.lang.reflect.Field field = LanleNixFragment.class.getDeclaredField("binding$delegate");
        field.setAccessible(true);
        testing.Views.touch(((BoasterOverviewBinding) ((kotlin.Lazy<?>) field.get(overview)).getValue()).actionButton);
        Intent create = shadowOf(hub).getNextStartedActivity();
        assertEquals(CreateLanleNixActivity.class.getName(), create.getComponent().getClassName());

        CreateLanleNixActivity optIn = Robolectric.buildActivity(CreateLanleNixActivity.class, create).setup().get();
        @SuppressWarnings("unchecked")
        ActivityBoostEstimatorBinding form = ((kotlin.Lazy<ActivityBoostEstimatorBinding>) testing.Views.field(optIn, "binding$delegate")).getValue();
        testing.Views.touch(form.radioOptionB); // six months
        testing.Views.touch(form.textView79); // opt in
        // The opt-in screen finishes itself once the request completes, so its finishing state
        // signals success.
        await(optIn::isFinishing);

        Intent history = new Intent(RuntimeEnvironment.getApplication(), RewardBoasterActivity.class)
                .putExtra("boostHistoryScreenPosition", 1);
        // A new hub opened on tab 1 loads the active plans from the backend, and a count of 1
        // means the plan just created.
        RewardBoasterActivity hub2 = Robolectric.buildActivity(RewardBoasterActivity.class, history).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> hub2.getSupportFragmentManager().findFragmentByTag("f1") != null
                && hub2.getSupportFragmentManager().findFragmentByTag("f1").getView() != null
                && ((RecyclerView) hub2.getSupportFragmentManager().findFragmentByTag("f1").getView()
                        .findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        assertTrue(hub2.getSupportFragmentManager().findFragmentByTag("f1") instanceof BoostHistoryFragment);
        // back to Overview: only the chosen tab's icon is tinted
        com.google.android.material.tabs.TabLayout tabs = ((app.databinding.RewardBoasterBinding)
                ((kotlin.Lazy<?>) testing.Views.field(hub2, "binding$delegate")).getValue()).tabLayout;
        testing.Views.touch(tabs.getTabAt(0).view);
        // A color filter on the selected icon and none on the other is how the tint shows.
        assertTrue(tabs.getTabAt(0).getIcon().getColorFilter() != null);
        assertTrue(tabs.getTabAt(1).getIcon().getColorFilter() == null);
        // Reaching the hub through onboarding must have set the seen flag in the same preferences
        // saved earlier.
        assertTrue(prefs.isRewardBoosterOnboardingSeen());
    }
}
