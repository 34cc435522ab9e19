/*
 * Drives paged overlay tours built from stacked step layouts. Each tour constructor finds one
 * layout per step in a given view, along with that step's Next and Back buttons and its indicator
 * row. It wires each button to move visibility one step forward or back and fills each indicator
 * row with dots. The seven-step tour marks itself seen on its last Next. The six-step tour records
 * a different seen flag and also hides its enclosing scroll view. The third constructor binds one
 * dismissable step for the session-timeout dialog and hands the close click to a callback. Step
 * movement relies on stepLayouts and pageCount having been filled by a bind method before any
 * click arrives.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.teldabex.app.R;

import app.model.ScreenType;

public class TourGuideController {
    /**
     * One layout per tour step in tour order; the step whose layout is VISIBLE counts as the
     * current one for advanceToStep and goBackToStep.
     */
    LinearLayout[] stepLayouts;
    /**
     * Per-step rows that initDots fills with page dots.
     */
    LinearLayout[] indicatorLayouts;
    Button[] nextButtons;
    Button[] backButtons;
    /**
     * Number of steps in the current tour; advanceToStep uses it to stop at the last step.
     */
    int pageCount;
    Context context;

    /**
     * Lets the owner of the session-timeout dialog react after its step has been hidden.
     */
    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * The arrays must exist before bindConnectSteps stores views into them. bindConnectSteps sets
     * pageCount to 7 itself before calling initDots, so the assignment after the call repeats that
     * value.
     */
    public TourGuideController(View tourGuideLayout, Context context) {
    stepLayouts = new LinearLayout[7];
    indicatorLayouts = new LinearLayout[7];
    nextButtons = new Button[7];
    backButtons = new Button[7];
        this.context = context;
        bindConnectSteps(tourGuideLayout);
        pageCount = 7;
    }

    /**
     * The boolean argument is never read. pageCount is set before binding, and bindHomeSteps sets
     * it again.
     */
    public TourGuideController(Context context, View homeScreenLayout, boolean RUN) {
        pageCount = 6;
        stepLayouts = new LinearLayout[6];
        indicatorLayouts = new LinearLayout[6];
        nextButtons = new Button[6];
        backButtons = new Button[6];
        this.context = context;
        bindHomeSteps(homeScreenLayout);
    }

    /**
     * Only SESSION_TIMEOUT_DIALOG binds any views; for any other screen type the step and button
     * arrays stay null.
     */
    public TourGuideController(Context context, View layout, ScreenType screenType, DismissCallback callback) {
        this.context = context;
        switch (screenType) {
            case SESSION_TIMEOUT_DIALOG:
                bindSessionTimeoutViews(layout, callback);
                break;
        }
    }

    /**
     * Last Next of the seven-step tour, because bindConnectSteps rebinds that button to this
     * method. It stores the seen flag and hides every step layout with GONE.
     */
    private void finishTour(View v) {
        AppPreferences.getInstance(context).setHasSeenTour(true);
        for (LinearLayout stepLayout : stepLayouts) {
            stepLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Back on the first step passes index 0, which goBackToStep ignores because there is no
     * earlier step; that button is hidden anyway.
     */
    private void backToConnectWifi(View v) {
        goBackToStep(0);
    }

    /**
     * Last Next of the six-step tour. It stores a separate seen flag from finishTour and hides
     * each step and the scroll container; the container call repeats on every pass of the loop
     * with the same effect.
     */
    private void onSkipTour(ScrollView layout, View v) {
        AppPreferences.getInstance(context).setHasSeenExplorerTour(true);
        for(LinearLayout stepLayout : stepLayouts){
            stepLayout.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Each advance and back handler passes the index of the step its button sits on, whatever its
     * name says. For example, Next on the broadcast step (index 2) shows step 3, and Back on that
     * step shows step 1.
     */
    private void advanceFromBroadcast(View v) {
        advanceToStep(2);
    }

    private void advanceFromHotspotHub(View v) {
        advanceToStep(3);
    }

    private void advanceFromExplorer(View v) {
        advanceToStep(4);
    }

    private void advanceFromStaking(View v) {
        advanceToStep(5);
    }

    private void advanceFromRewardBoaster(View v) {
        advanceToStep(6);
    }

    private void backToSetBillingRate(View v) {
        goBackToStep(1);
    }

    private void backToBroadcast(View v) {
        goBackToStep(2);
    }

    private void backToHotspotHub(View v) {
        goBackToStep(3);
    }

    private void backToExplorer(View v) {
        goBackToStep(4);
    }

    private void backToStaking(View v) {
        goBackToStep(5);
    }

    private void backToRewardBoaster(View v) {
        goBackToStep(6);
    }

    private void advanceFromConnectWifi(View v) {
        advanceToStep(0);
    }

    private void advanceFromSetBillingRate(View v) {
        advanceToStep(1);
    }

    /**
     * Hides the only step before notifying the owner, so the callback runs after the dialog
     * content is already gone.
     */
    private void onDismissSession(DismissCallback callback, View v) {
        stepLayouts[0].setVisibility(View.GONE);
        callback.onDismiss();
    }

    /**
     * Moves forward only when the given step is the one on screen and is not the last. With
     * pageCount 7, index 5 shows step 6, while index 6 fails 6 <= 5 and nothing changes. The left
     * step becomes INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private void advanceToStep(int currentStep) {
        if(stepLayouts[currentStep].getVisibility() == View.VISIBLE && currentStep <= pageCount - 2) {
            stepLayouts[currentStep].setVisibility(View.INVISIBLE);
            stepLayouts[currentStep + 1].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirror of advanceToStep: it acts only on the visible step, and index 0 has no earlier step
     * to show.
     */
    private void goBackToStep(int index) {
        if(stepLayouts[index].getVisibility() == View.VISIBLE && index > 0) {
            stepLayouts[index].setVisibility(View.INVISIBLE);
            stepLayouts[index - 1].setVisibility(View.VISIBLE);
        }
    }

    private void bindConnectSteps(View tourGuideLayout) {
        stepLayouts[0] = tourGuideLayout.findViewById(R.id.linear_layout_connectToWifi);
        // Only the first step is made visible here; the others keep the visibility their layout
        // declares.
        stepLayouts[0].setVisibility(View.VISIBLE);
        stepLayouts[1] = tourGuideLayout.findViewById(R.id.linear_layout_setBillingRate);
        stepLayouts[2] = tourGuideLayout.findViewById(R.id.linear_layout_broadcast);
        stepLayouts[3] = tourGuideLayout.findViewById(R.id.linear_layout_hotspotHub);
        stepLayouts[4] = tourGuideLayout.findViewById(R.id.linear_layout_explorer);
        stepLayouts[5] = tourGuideLayout.findViewById(R.id.linear_layout_staking);
        stepLayouts[6] = tourGuideLayout.findViewById(R.id.linear_layout_rewardBoaster);

        indicatorLayouts[0] = tourGuideLayout.findViewById(R.id.indicatorLayout_connectToWifi);
        indicatorLayouts[1] = tourGuideLayout.findViewById(R.id.indicatorLayout_setBillingRate);
        indicatorLayouts[2] = tourGuideLayout.findViewById(R.id.indicatorLayout_broadcast);
        indicatorLayouts[3] = tourGuideLayout.findViewById(R.id.indicatorLayout_hotspotHub);
        indicatorLayouts[4] = tourGuideLayout.findViewById(R.id.indicatorLayout_explorer);
        indicatorLayouts[5] = tourGuideLayout.findViewById(R.id.indicatorLayout_staking);
        indicatorLayouts[6] = tourGuideLayout.findViewById(R.id.indicatorLayout_rewardBoaster);

        pageCount = 7;

        // Must run after every indicator layout has been found, because initDots adds dots into
        // each of them.
        initDots(pageCount);

        nextButtons[0] = tourGuideLayout.findViewById(R.id.next_button_connectToWifi);
        nextButtons[1] = tourGuideLayout.findViewById(R.id.next_button_setBillingRate);
        nextButtons[2] = tourGuideLayout.findViewById(R.id.next_button_broadcast);
        nextButtons[3] = tourGuideLayout.findViewById(R.id.next_button_hotspotHub);
        nextButtons[4] = tourGuideLayout.findViewById(R.id.next_button_explorer);
        nextButtons[5] = tourGuideLayout.findViewById(R.id.next_button_staking);
        nextButtons[6] = tourGuideLayout.findViewById(R.id.next_button_rewardBoaster);

        backButtons[0] = tourGuideLayout.findViewById(R.id.back_btn_connectToWifi);
        backButtons[1] = tourGuideLayout.findViewById(R.id.back_btn_setBillingRate);
        backButtons[2] = tourGuideLayout.findViewById(R.id.back_btn_broadcast);
        backButtons[3] = tourGuideLayout.findViewById(R.id.back_btn_hotspotHub);
        backButtons[4] = tourGuideLayout.findViewById(R.id.back_btn_explorer);
        backButtons[5] = tourGuideLayout.findViewById(R.id.back_btn_staking);
        backButtons[6] = tourGuideLayout.findViewById(R.id.back_btn_rewardBoaster);

        backButtons[0].setOnClickListener(this::backToConnectWifi);
        backButtons[1].setOnClickListener(this::backToSetBillingRate);
        backButtons[2].setOnClickListener(this::backToBroadcast);
        backButtons[3].setOnClickListener(this::backToHotspotHub);
        backButtons[4].setOnClickListener(this::backToExplorer);
        backButtons[5].setOnClickListener(this::backToStaking);
        backButtons[6].setOnClickListener(this::backToRewardBoaster);

        nextButtons[0].setOnClickListener(this::advanceFromConnectWifi);
        nextButtons[1].setOnClickListener(this::advanceFromSetBillingRate);
        nextButtons[2].setOnClickListener(this::advanceFromBroadcast);
        nextButtons[3].setOnClickListener(this::advanceFromHotspotHub);
        nextButtons[4].setOnClickListener(this::advanceFromExplorer);
        nextButtons[5].setOnClickListener(this::advanceFromStaking);
        nextButtons[6].setOnClickListener(this::advanceFromRewardBoaster);

        // The first step has no earlier step, so its Back button is removed.
        backButtons[0].setVisibility(View.GONE);

        // Replaces the advance listener set just above on the last Next button; a view keeps a
        // single click listener, so the later assignment wins.
        nextButtons[6].setOnClickListener(this::finishTour);
    }

    private void bindHomeSteps(View homeScreenLayout) {
        // The home tour sits in its own scroll container, which is shown here and hidden again by
        // onSkipTour.
        ScrollView tourGuideLayout = homeScreenLayout.findViewById(R.id.tourGuideLayout);
        tourGuideLayout.setVisibility(View.VISIBLE);
        stepLayouts[0] = homeScreenLayout.findViewById(R.id.linear_layout_totalWntBalance);
        stepLayouts[0].setVisibility(View.VISIBLE);
        stepLayouts[1] = homeScreenLayout.findViewById(R.id.linear_layout_boost_reward);
        stepLayouts[2] = homeScreenLayout.findViewById(R.id.linear_layout_claimReward);
        stepLayouts[3] = homeScreenLayout.findViewById(R.id.linear_layout_earinigs);
        stepLayouts[4] = homeScreenLayout.findViewById(R.id.linear_layout_devices);
        stepLayouts[5] = homeScreenLayout.findViewById(R.id.linear_layout_connections);

        indicatorLayouts[0] = homeScreenLayout.findViewById(R.id.indicatorLayout_totalWntBalance);
        indicatorLayouts[1] = homeScreenLayout.findViewById(R.id.indicatorLayout_boost_reward);
        indicatorLayouts[2] = homeScreenLayout.findViewById(R.id.indicatorLayout_claimReward);
        indicatorLayouts[3] = homeScreenLayout.findViewById(R.id.indicatorLayout_earinigs);
        indicatorLayouts[4] = homeScreenLayout.findViewById(R.id.indicatorLayout_devices);
        indicatorLayouts[5] = homeScreenLayout.findViewById(R.id.indicatorLayout_connections);

        pageCount = 6;

        initDots(pageCount);

        nextButtons[0] = homeScreenLayout.findViewById(R.id.next_button_totalWntBalance);
        nextButtons[1] = homeScreenLayout.findViewById(R.id.next_button_boost_reward);
        nextButtons[2] = homeScreenLayout.findViewById(R.id.next_button_claimReward);
        nextButtons[3] = homeScreenLayout.findViewById(R.id.next_button_earinigs);
        nextButtons[4] = homeScreenLayout.findViewById(R.id.next_button_devices);
        nextButtons[5] = homeScreenLayout.findViewById(R.id.next_button_connections);

        backButtons[0] = homeScreenLayout.findViewById(R.id.back_btn_totalWntBalance);
        backButtons[1] = homeScreenLayout.findViewById(R.id.back_btn_boost_reward);
        backButtons[2] = homeScreenLayout.findViewById(R.id.back_btn_claimReward);
        backButtons[3] = homeScreenLayout.findViewById(R.id.back_btn_earinigs);
        backButtons[4] = homeScreenLayout.findViewById(R.id.back_btn_devices);
        backButtons[5] = homeScreenLayout.findViewById(R.id.back_btn_connections);

        backButtons[0].setOnClickListener(this::backFromTotalWnt);
        backButtons[1].setOnClickListener(this::backToBoostReward);
        backButtons[2].setOnClickListener(this::backToClaimReward);
        backButtons[3].setOnClickListener(this::backToEarnings);
        backButtons[4].setOnClickListener(this::backToDevices);
        backButtons[5].setOnClickListener(this::backToConnections);

        nextButtons[0].setOnClickListener(this::advanceFromTotalWnt);
        nextButtons[1].setOnClickListener(this::advanceFromBoostReward);
        nextButtons[2].setOnClickListener(this::advanceFromClaimReward);
        nextButtons[3].setOnClickListener(this::advanceFromEarnings);
        nextButtons[4].setOnClickListener(this::advanceFromDevices);
        nextButtons[5].setOnClickListener(this::advanceFromConnections);

        backButtons[0].setVisibility(View.GONE);

        // As in the seven-step tour, the last Next is rebound. The lambda captures the scroll
        // container so that finishing the tour can hide it.
        nextButtons[5].setOnClickListener((v) -> { onSkipTour(tourGuideLayout, v); });
    }

    /**
     * The home-tour handlers follow the same rule as the others: each passes its own step index,
     * so this one, on step 0, changes nothing.
     */
    private void backFromTotalWnt(View v) {
        goBackToStep(0);
    }

    private void backToBoostReward(View v) {
        goBackToStep(1);
    }

    private void backToClaimReward(View v) {
        goBackToStep(2);
    }

    private void backToEarnings(View v) {
        goBackToStep(3);
    }

    private void backToDevices(View v) {
        goBackToStep(4);
    }

    private void backToConnections(View v) {
        goBackToStep(5);
    }

    private void advanceFromTotalWnt(View v) {
        advanceToStep(0);
    }

    private void advanceFromBoostReward(View v) {
        advanceToStep(1);
    }

    private void advanceFromClaimReward(View v) {
        advanceToStep(2);
    }

    private void advanceFromEarnings(View v) {
        advanceToStep(3);
    }

    private void advanceFromDevices(View v) {
        advanceToStep(4);
    }

    private void advanceFromConnections(View v) {
        advanceToStep(5);
    }

    // Each step's indicator row gets one dot per page, with the dot for that step highlighted
    private void initDots(int pageCount) {
        // The array is refilled for each row, so after the inner loop index i holds row i's own
        // new dot. For example, 7 pages add 7 dots to each of 7 rows, 49 views in all, and only
        // dot i in row i shows the selected drawable.
        ImageView[] dotArray = new ImageView[pageCount];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(4, 0,8, 0);
        for(int i = 0; i < pageCount; i++) {
            for (int j = 0; j < pageCount; j++) {
                dotArray[j] = new ImageView(context);
                // Right padding spaces the dots apart and is given in pixels.
                dotArray[j].setPadding(0, 0, 8, 0);
                dotArray[j].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tour_guide_default_dot));
               indicatorLayouts[i].addView(dotArray[j]);
            }
            dotArray[i].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tour_guide_selected_dot));
        }
    }

    /**
     * Replaces the arrays with one-slot versions; indicatorLayouts and backButtons are left unset
     * for this screen.
     */
    private void bindSessionTimeoutViews(View layout, DismissCallback callback) {
        stepLayouts = new LinearLayout[1];
        nextButtons = new Button[1];

        stepLayouts[0] = layout.findViewById(R.id.tour_guide_session_timeout_layout);
        nextButtons[0] = layout.findViewById(R.id.close_btn);

        stepLayouts[0].setVisibility(View.VISIBLE);

        // The close button is stored as the only Next button and dismisses through the caller's
        // callback.
        nextButtons[0].setOnClickListener(v -> { onDismissSession(callback, v); });
    }
}
