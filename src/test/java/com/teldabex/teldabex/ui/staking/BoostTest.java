/*
 * Robolectric tests that drive the reward booster screens against the test backend. booster()
 * registers and signs in a user, then opts them into a six-month boost through the backend API.
 * hub() opens the hub activity at a chosen tab, and overview() reaches the first tab's binding by
 * reflection. Tests then act on the overview, the cancel dialog, the active-plans list, the reward
 * history and its date filter, the boost estimator and the FAQ. backdate() rewrites the backend's
 * in-memory plans directly so the history has past days to show. Loads finish asynchronously, so
 * tests poll with await instead of asserting at once.
 */
package com.teldabex.teldabex.ui.staking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.await;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityBoostEstimatorBinding;
import app.databinding.BoasterOverviewBinding;
import app.databinding.CancelBoostDialogBinding;
import app.databinding.OrderStatusBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.rewardBooster.faq.RewardBoosterFAQActivity;
import com.teldabex.teldabex.ui.rewardBooster.rewardhistory.RewardHistoryActivity;
import com.teldabex.teldabex.ui.rewardboaster.RewardBoasterActivity;
import com.teldabex.teldabex.ui.rewardboaster.overview.createboost.CreateLanleNixActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import testing.Users;
import testing.Views;

/** The reward booster's current boost, its plans, a plan's reward history and the FAQ. */
@RunWith(RobolectricTestRunner.class)
public class BoostTest {
    /**
     * One day in milliseconds (86,400,000). Because it is a long, days * DAY in backdate is
     * computed in long arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** A signed-in user with a six-month boost. */
    private static JSONObject booster() throws Exception {
        JSONObject user = Users.register("Boost Er");
        Users.signIn(user);
        // Opting in through the API instead of the UI means the plan already exists before any
        // screen loads.
        optIn(user);
        return user;
    }

    private static void optIn(JSONObject user) throws Exception {
        // Opts in with a lock duration of "6" and status Active, authenticated by the JWT that the
        // registered user object carries.
        Users.call("POST", "reward-booster/opt-in/user/" + user.getString("id"), user.getString("jwt"),
                new JSONObject().put("lockDuration", "6").put("boosterStatus", "Active"));
    }

    private static JSONArray plans(JSONObject user) throws Exception {
        // Returns the data.records array unchanged. Tests index into it (0 and 1), so they depend
        // on the order the backend lists plans in.
        return Users.call("GET", "reward-booster/active-plans/user/" + user.getString("id"), user.getString("jwt"), null)
                .getJSONObject("data").getJSONArray("records");
    }

    /** Moves the user's plans back in the backend's time, as if they had started days ago. */
    private static void backdate(JSONObject user, int days) throws Exception {
        // Walks the backend object by reflection: its state, then the users map keyed by user id,
        // then that user's plans list. The backend object is published under the system property
        // teldabex.test.backend.
        Object state = Views.field(System.getProperties().get("teldabex.test.backend"), "state");
        // Holds the state's monitor during the edit, so any code locking the same object sees each
        // plan either fully shifted or not shifted at all.
        synchronized (state) {
            Object u = ((Map<?, ?>) Views.field(state, "users")).get(user.getString("id"));
            for (Object plan : (List<?>) Views.field(u, "plans")) {
                for (String name : new String[]{"startedAt", "endsAt"}) {
                    java.lang.reflect.Field f = plan.getClass().getDeclaredField(name);
                    f.setAccessible(true);
                    // Shifts both start and end by the same amount, so a plan keeps its length but
                    // looks older. For days = 3 each field drops by 259,200,000 ms. setLong
                    // requires both fields to be primitive longs.
                    f.setLong(plan, f.getLong(plan) - days * DAY);
                }
            }
        }
    }

    /**
     * The tab index travels as the boostHistoryScreenPosition extra. The tests use 0 for the
     * overview and 1 for the active plans.
     */
    private static RewardBoasterActivity hub(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardBoasterActivity.class)
                .putExtra("boostHistoryScreenPosition", tab);
        RewardBoasterActivity hub = Robolectric.buildActivity(RewardBoasterActivity.class, intent).setup().get();
        // Drains the main looper so posted fragment transactions run and the pager's fragments
        // ("f0", "f1") exist before the caller looks them up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return hub;
    }

    @SuppressWarnings("unchecked")
    private static BoasterOverviewBinding overview(RewardBoasterActivity hub) throws Exception {
        // "f0" is the tag of the pager's first fragment. binding$delegate is the Kotlin Lazy
        // backing the fragment's binding property, and getValue() returns the binding itself.
        return ((kotlin.Lazy<BoasterOverviewBinding>) Views.field(
                hub.getSupportFragmentManager().findFragmentByTag("f0"), "binding$delegate")).getValue();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void createBoostShowsThePeriodsAprAndEstimatesTheInterestOnTheTypedAmountOrTheWntBalance() throws Exception {
        // A user who bought 1,980 WNT through a P2P order (100 USD less the 1% fee); the wallet screen stores the balance.
        Users.wntHolder("Boost Estimator");

        // Built without extras, so the estimator starts from its defaults and the stored WNT
        // balance.
        CreateLanleNixActivity screen = Robolectric.buildActivity(CreateLanleNixActivity.class).setup().get();
        ActivityBoostEstimatorBinding form = ((kotlin.Lazy<ActivityBoostEstimatorBinding>) Views.field(screen, "binding$delegate")).getValue();
        Views.touch(form.radioOptionA); // twelve months
        await(() -> "25.00% APR".equals(form.feeLabel.getText().toString()));
        Views.touch(form.actionButton); // the whole balance
        assertEquals(1980, form.amountInput.getNumericValue(), 1e-9);
        // 1,980 × 0.25 = 495, and 495 × 360/365 = 488.219…, which shows as 488.22 once rounded to
        // two places.
        await(() -> "488.22".equals(form.balanceLabel.getText().toString())); // 1,980 x 25% x 360/365
        // The total is the amount plus the interest: 1,980 + 488.22.
        assertEquals("2,468.22", form.totalLabel.getText().toString());
        assertTrue(form.resultCard.isShown() && form.balanceLabel.isShown());
        form.amountInput.setText("1000");
        // Editing the amount recomputes the estimate: 250 × 360/365 = 246.575…, shown as 246.58.
        await(() -> "246.58".equals(form.balanceLabel.getText().toString())); // 1,000 x 25% x 360/365
    }

    @Test
    public void currentBoostShowsItsDetailsAndCancellingItOptsOut() throws Exception {
        JSONObject user = booster();
        RewardBoasterActivity hub = hub(0);
        BoasterOverviewBinding overview = overview(hub);
        // "180 days left" holds only because the plan was created moments ago and not backdated.
        // The refresh button appearing marks the end of the load.
        await(() -> "6 Months (180 days left)".equals(overview.detailText.getText().toString())
                && overview.refreshButton.isShown()); // once loaded

        Views.touch(overview.refreshButton); // Cancel Boost
        DialogFragment dialog = Views.shown(hub, "cancelBoostDialog");
        CancelBoostDialogBinding sheet = Views.field(dialog, "binding");
        // The trailing space is part of the label text as the dialog sets it.
        assertEquals("6 Months ", sheet.labelText3.getText().toString());
        Views.touch(sheet.confirmButton);
        await(() -> hub.getSupportFragmentManager().findFragmentByTag("cancelBoostDialog") == null);
        // Asks the backend directly, so the test proves the confirm tap reached the server rather
        // than only closing the sheet.
        assertFalse(Users.call("GET", "reward-booster/status/user/" + user.getString("id"), user.getString("jwt"), null)
                .getJSONObject("data").getBoolean("isEnabled"));
    }

    @Test
    public void cancellingABoostTheServerRefusesShowsWhy() throws Exception {
        JSONObject user = booster();
        RewardBoasterActivity hub = hub(0);
        BoasterOverviewBinding overview = overview(hub);
        await(() -> overview.refreshButton.isShown());
        Views.touch(overview.refreshButton); // Cancel Boost
        DialogFragment dialog = Views.shown(hub, "cancelBoostDialog");
        // meanwhile the plan ends elsewhere
        Users.call("POST", "reward-booster/opt-out/user/" + user.getString("id"), user.getString("jwt"),
                new JSONObject().put("lockDuration", "6").put("boosterStatus", "Inactive"));
        Views.touch(((CancelBoostDialogBinding) Views.field(dialog, "binding")).confirmButton);
        // The toast carries the server's refusal message.
        await(() -> "You have no active booster plan".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void activePlansListEveryPlanAndAPlanOpensItsRewardHistory() throws Exception {
        JSONObject user = booster();
        // Opting out and then back in leaves two plans for the user: the ended one and a new
        // active one.
        Users.call("POST", "reward-booster/opt-out/user/" + user.getString("id"), user.getString("jwt"),
                new JSONObject().put("lockDuration", "6").put("boosterStatus", "Inactive"));
        optIn(user);
        // The ended plan is taken as the second record, which relies on the backend listing the
        // newer plan first.
        String cancelled = plans(user).getJSONObject(1).getString("id");

        RewardBoasterActivity hub = hub(1);
        // Waits for the second tab's fragment, its view, and an adapter holding both plans. The
        // adapter can be filled before rows are laid out, hence the second wait on the child
        // count.
        await(() -> hub.getSupportFragmentManager().findFragmentByTag("f1") != null
                && hub.getSupportFragmentManager().findFragmentByTag("f1").getView() != null
                && ((RecyclerView) hub.getSupportFragmentManager().findFragmentByTag("f1").getView()
                        .findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        RecyclerView list = hub.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 2);
        Views.touch(list.getChildAt(1));
        Intent history = shadowOf(hub).getNextStartedActivity();
        assertEquals(RewardHistoryActivity.class.getName(), history.getComponent().getClassName());
        // The row at position 1 must open the history of the same plan as record 1, so the list
        // keeps the backend's order.
        assertEquals(cancelled, history.getStringExtra("cycleId"));
    }

    @Test
    public void rewardHistoryShowsThePlansDailyRewardsAndTheDateFilterNarrowsThem() throws Exception {
        JSONObject user = booster();
        // Backdating by three days gives the plan three past days, and the list expects one reward
        // entry per day.
        backdate(user, 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardHistoryActivity.class)
                .putExtra("cycleId", plans(user).getJSONObject(0).getString("id"));
        RewardHistoryActivity screen = Robolectric.buildActivity(RewardHistoryActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.reward_history_rv);
        await(() -> list.getAdapter().getItemCount() == 3);

        // Menu.FIRST is the id of the screen's filter menu item.
        shadowOf(screen).clickMenuItem(Menu.FIRST);
        DialogFragment filter = Views.shown(screen, "dateFilterDialog");
        OrderStatusBinding sheet = Views.field(filter, "binding");
        pickDate(sheet.titleText, -2);
        // The range from two days ago to tomorrow keeps two of the three entries, and the apply
        // button is enabled only once both dates are set.
        pickDate(sheet.messageText, 1);
        assertTrue(sheet.secondaryButton.isEnabled());
        Views.touch(sheet.secondaryButton);
        await(() -> list.getAdapter().getItemCount() == 2);
    }

    /** Taps the date field and picks the day that many days from today in the date picker. */
    private static void pickDate(android.view.View field, int days) throws Exception {
        // Touching the field opens a DatePickerDialog, which the next line fetches as the latest
        // dialog.
        Views.touch(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so negative offsets work at the start
        // of a month.
        day.add(Calendar.DAY_OF_MONTH, days);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the date-set callback has updated the field before the next pick or assertion.
        Views.idle();
    }

    @Test
    public void theOverviewOpensTheFaqWhichListsTheQuestions() throws Exception {
        // This user is signed in but has not opted in, so the hub opens on its overview without a
        // plan.
        Users.signIn(Users.register("Faq Reader"));
        RewardBoasterActivity hub = hub(0);
        Views.touch(overview(hub).rightIcon);
        Intent faq = shadowOf(hub).getNextStartedActivity();
        assertEquals(RewardBoosterFAQActivity.class.getName(), faq.getComponent().getClassName());

        RewardBoosterFAQActivity screen = Robolectric.buildActivity(RewardBoosterFAQActivity.class, faq).setup().get();
        RecyclerView list = screen.findViewById(R.id.faq_rv);
        // The FAQ list is filled asynchronously and holds four questions. The row lookup then
        // checks the first question's text.
        await(() -> list.getAdapter().getItemCount() == 4);
        Views.row(list, "What is the reward booster?");
    }
}
