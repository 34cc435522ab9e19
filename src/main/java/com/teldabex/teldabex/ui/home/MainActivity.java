/*
 * Hosts the signed-in home screen: a three-tab pager (dashboard, wallets, profile) under a
 * toolbar, plus the startup work around it. onCreate builds the pager from intent extras, sends a
 * rate request and starts background workers. Unless the device is rejected, it also runs the
 * version check, the survey, encryption-token setup, messaging-topic setup and analytics. In
 * parallel, the Play update check decides when requestPermissionsAndStart runs; that step asks for
 * location and notification permissions and, if a PermissionCallback was set, begins hourly
 * session polling whose results come back through onSession as a rating dialog. The started flag,
 * true between onStart and onStop, gates that dialog, and onDestroy tears down the update
 * listener, the dialog and the scheduler.
 */
package com.teldabex.teldabex.ui.home;

import profile.ProfileFragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.User;
import com.teldabex.teldabex.services.WifiLogService;
import com.teldabex.teldabex.workers.LocationWorker;
import com.teldabex.teldabex.workers.LogWorker;
import com.teldabex.teldabex.workers.TipWorker;
import com.wootric.androidsdk.Wootric;

import app.util.AppDialogs;
import app.util.AppPreferences;
import app.util.ApiConstants;
import app.util.AnalyticsTracker;
import app.util.AudienceTopics;
import util.Logger;
import app.util.StartupChecker;
import app.util.TokenRegistrar;
import app.util.UxCamInitializer;
import app.util.ViewUtil;
import app.model.ThemeOption;
import app.base.BaseActivity;
import app.dialog.RatingDialog;
import app.network.ApiRequest;
import app.network.RequestClient;
import app.network.UserApi;
import app.network.VersionChecker;
import callback.PermissionCallback;
import app.callback.RateCallback;
import app.ui.dashboard.DashboardFragment;
import app.wallet.screen.WalletScreenFragment;

import device.DeviceUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Acts as its own RateCallback, receiving onRateUpdated after a successful rate response, and as
 * the UserApi.SessionListener handed to the polling task.
 */
public class  MainActivity
        extends BaseActivity
        implements
        RateCallback,
        UserApi.SessionListener {
    /**
     * Application context used for toasts from network callbacks; it is set in setupMain, so it is
     * null before that runs.
     */
    Context appContext;
    /**
     * Tab index from the move_to_tab_position extra, or -1 when that extra is absent, meaning no
     * tab jump.
     */
    private int pendingTabPosition;

    /**
     * The rating dialog that is shown or was last shown; onSession checks it so a second dialog
     * does not open while one is visible.
     */
    private Dialog dialog;
    /**
     * True only between onStart and onStop; onSession drops sessions that arrive while the
     * activity is not visible.
     */
    private boolean started;




    private UserApi serviceHub;
    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installListener;

    ViewPager viewPager;
    TabsPagerAdapter pagerAdapter;
    TextView balanceView;
    User user;
    AppPreferences dataManager;


    private PermissionCallback permissionCallback;

    /**
     * Single-thread scheduler for session polling; each scheduleRatePolling call replaces it and
     * onDestroy shuts it down.
     */
    private ScheduledExecutorService sessionScheduler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UxCamInitializer.start(this);
        serviceHub=UserApi.getInstance(this);
        setContentView(R.layout.activity_home);

        // Must run before setupMain, which reads pendingTabPosition to jump to a tab once the
        // pager exists.
        readTabPosition();
        setupMain();
        // Runs last; its asynchronous result decides when the permission step runs, so permissions
        // are requested only after the update decision.
        checkForUpdate();
    }


    private void checkForUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Keep the registered instance so it can be unregistered later
        installListener = createInstallListener();
        appUpdateManager.registerListener(installListener);
        // The update info arrives asynchronously; handleUpdateState then chooses between the
        // update flow and the permission step.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::handleUpdateState);

    }

    private void requestPermissionsAndStart() {
        // If any one of the three is missing, all three are requested; the request is asynchronous
        // and the code below runs without waiting for the user's answer.
        if (
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            // 8055 is the request code; onRequestPermissionsResult only forwards to super and does
            // not inspect it.
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.POST_NOTIFICATIONS
                    },
                    8055
            );
        }

        // Polling starts only if another component registered a callback through
        // setPermissionCallback; with none set, this step ends after the permission request.
        PermissionCallback callback = permissionCallback;
        if (callback != null) {
            callback.onPermissionsRequested();
            // Passes this activity as the listener, so fetched sessions arrive in onSession.
            scheduleRatePolling(this);

        }
    }


    private void startTracking() {
        VersionChecker.getInstance(this)
                .checkVersion();
    }


    /**
     * Order matters: the pager is built (via setupBalance) before the intent message and the tab
     * jump, and the workers start before the device check, so they are started even on a device
     * that fails it.
     */
    private void setupMain() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setIcon(R.drawable.ic_toolbar_logo);

        dataManager=AppPreferences.getInstance(getApplicationContext());
        // The user is read once here and reused by showWootricSurvey; subscribeToTopics reads it
        // from preferences again.
        user=dataManager.getUser();
        appContext=getApplicationContext();

        setupBalance();

       showMessageFromIntent();

       // A stored rate of 0 triggers a fetch here, before the device check, so even an unsupported
       // device sends one rate request.
       if(user.getRate()==0)requestRate();

        // Example: move_to_tab_position=2 scrolls to the profile tab, overriding the page that
        // setupViewPager chose from EXTRA_TEXT or CURRENT_PAGE.
        if(pendingTabPosition>=0){
            selectTab(pendingTabPosition);
        }

        LocationWorker.start();
        LogWorker.start();
        TipWorker.start();

        // On a rejected device the user sees a message and every step below is skipped, including
        // stopping WifiLogService.
        if (StartupChecker.isUnsupportedDevice(this)) {
            AppDialogs.showMessage(
                    this,
                    "Unsupported Device",
                    "Ooops!!! This app cannot work on this device."
            );
            return;
        }

        requestRate();
        startTracking();
        showWootricSurvey();
        initEncryption();
        subscribeToTopics();
        AnalyticsTracker.identifyUser(this);

        // Stops WifiLogService if it is running; on the platform, stopping a service that isn't
        // running has no effect.
        Intent stopService = new Intent(getApplicationContext(), WifiLogService.class);
        stopService(stopService);
    }

    private void initEncryption() {
        // On failure, showEncryptionError offers a Retry that calls this method again, so attempts
        // continue for as long as the user taps it.
        TokenRegistrar.create(this) // Pass Activity context
                .setFailureCallback(this::showEncryptionError)
                .requestToken();
    }

    private void setupViewPager() {

        TabLayout tabLayout = findViewById(R.id.pager_tab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = findViewById(R.id.pager);
        pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so tabs 0 to 2 exist for the icon
        // calls below; setTabIcon still tolerates a null tab.
        tabLayout.setupWithViewPager(viewPager);

// Set icons for tabs
        setTabIcon(tabLayout.getTabAt(0), R.drawable.ic_menu_home);
        setTabIcon(tabLayout.getTabAt(1), R.drawable.ic_menu_wallet);
        setTabIcon(tabLayout.getTabAt(2), R.drawable.ic_menu_profile);

// Tint the selected tab icon
        tintSelectedTab(tabLayout.getTabAt(0));

// Tab page change listener
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // super moves the pager to the tapped tab; without it, tapping a tab would not
                // change the page.
                super.onTabSelected(tab);
                tintSelectedTab(tab);

                // The wallet and profile tabs hide the toolbar. Switching from tab 1 to tab 2 runs
                // onTabUnselected(1) first, which shows it, then onTabSelected(2), which hides it
                // again, so it stays hidden.
                if (tab.getPosition() == 1 || tab.getPosition() == 2) {
                    getSupportActionBar().hide();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                clearTabTint(tab);

                if (tab.getPosition() == 1 || tab.getPosition() == 2) {
                    getSupportActionBar().show();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }
        });

// Handle intent payload
        String message = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        if (message != null && !message.isEmpty()) {
            // The text extra must be a decimal integer; for example "1" opens wallets. Non-numeric
            // text makes parseInt throw NumberFormatException out of onCreate.
            int curr = Integer.parseInt(message);
            viewPager.setCurrentItem(curr);
        } else {
            // Falls back to CURRENT_PAGE, or to page 0 when neither extra is set. Because the tab
            // listener is already attached, a non-zero page tints its own tab and clears the tint
            // on tab 0.
            int page = getIntent().getIntExtra("CURRENT_PAGE", 0);
            viewPager.setCurrentItem(page);
        }

    }

    /**
     * This is the only caller of setupViewPager, so the pager exists once setupMain continues past
     * this call.
     */
    private void setupBalance() {
        balanceView = findViewById(R.id.balance);

        setupViewPager();
    }



    private void showWootricSurvey() {
        Wootric wootric = Wootric.init(
                this,
                getString(R.string.WOOTRIC_CLIENT_ID),
                getString(R.string.WOOTRIC_ACCOUNT_TOKEN)
        );
        // Identifies the respondent by the email of the user read in setupMain; the client keys
        // come from string resources.
        wootric.setEndUserEmail(user.getEmail());
        wootric.survey();
    }



    /**
     * A flexible update that is available starts the update flow, and no update goes straight to
     * permissions. Other availabilities, or an available update that disallows flexible mode, skip
     * both unless a download has already finished; that case shows the install prompt and still
     * runs the permission step.
     */
    private void handleUpdateState(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            startUpdateFlow(appUpdateInfo);
        }
        else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
            requestPermissionsAndStart();

        }

        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar();
            requestPermissionsAndStart();
        }
    }

    private InstallStateUpdatedListener createInstallListener() {
    // Called on every install state change but reacts only to DOWNLOADED, which covers a download
    // that finishes while the activity is open; handleUpdateState covers one that finished before
    // launch.
    return  (InstallStateUpdatedListener) state -> {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar();
            }
        };
    }

    private void showEncryptionError() {
        ViewUtil.showSnackbarWithAction(
                findViewById(android.R.id.content),
                "Could not process encryption services. This is required for creating connections.",
                "Retry",
                this::onRetryClicked);
    }

    private void onRetryClicked(View v) {
        initEncryption();
    }

    /**
     * Errors are only logged at debug level; the user gets no feedback when a rate request fails.
     */
    private static void logVolleyError(VolleyError error) {
        VolleyLog.d(MainActivity.class.getSimpleName(), "Error: " + error.getMessage());
    }

    private void onInstallClicked(View v) {
        // completeUpdate installs the downloaded flexible update, which restarts the app.
        appUpdateManager.completeUpdate();
    }


    /**
     * Completion callbacks for subscribeToTopics; each one only logs a fixed line.
     */
    private static void onRegisteredTopicSubscribed(Task<Void> task) {
        Logger.log("Subscribed to registered topic");
    }

    private static void onUnregisteredTopicUnsubscribed(Task<Void> task) {
        Logger.log("Unsubscribed from unregistered topic");
    }

    private static void onPersonalTopicSubscribed(Task<Void> task) {
        Logger.log("Subscribed to personal topic");
    }


    private void onRateLoaded(JSONObject response) {
        // A reply without the success flag counts as a failure. Example:
        // {"success":true,"data":12.5} stores 12.5 and calls onRateUpdated(12.5); a missing data
        // field gives NaN from optDouble, and that NaN is stored as the rate.
        if (response.optBoolean("success", false)) {
            double rate = response.optDouble("data");
            dataManager.setRate(rate);
            onRateUpdated(rate);
        } else {
            ViewUtil.showShortToast(appContext, "Could not update rate");
        }
    }

    private void startUpdateFlow(AppUpdateInfo appUpdateInfo) {
        try {
            // 2021 is the request code matched in onActivityResult; if the flow cannot be
            // launched, the catch runs the permission step at once so startup continues.
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    this,
                    2021
            );
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            requestPermissionsAndStart();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the outcome of the update dialog, the permission step follows it; only
        // RESULT_FIRST_USER also shows an error toast.
        if (requestCode == 2021) {
            if (resultCode == RESULT_FIRST_USER) {
                ViewUtil.showShortToast(this, "Update failed, It seems something went wrong");
            }
            requestPermissionsAndStart();
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        // The three checks compare the saved label with each ThemeOption, and a label matching
        // none leaves the night mode unchanged; -1 is AppCompatDelegate's follow-system mode.
        if (
                AppPreferences.getInstance(
                        getApplicationContext()
                ).getDarkSettings().equals(
                        ThemeOption.SYSTEM_DEFAULT.getLabel()
                )
        ) {
            AppCompatDelegate.setDefaultNightMode(-1);
        }
        if (
                AppPreferences.getInstance(
                        getApplicationContext()
                ).getDarkSettings().equals(
                        ThemeOption.DARK_MODE.getLabel()
                )
        ) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        if (
                AppPreferences.getInstance(
                        getApplicationContext()
                ).getDarkSettings().equals(
                        ThemeOption.LIGHT_MODE.getLabel()
                )
        ) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
    }

    @Override
    public void onSession(String sessionId, String userId, String siteId, String userPhone, String userEmail, String accessToken) {
        // A dialog appears only when the activity is visible, the user is logged in and no dialog
        // is showing; a session arriving at any other time is dropped, not queued.
        if (started){
            if(dataManager.isLoggedIn()) {
                if (dialog == null || !dialog.isShowing()) {
                    dialog = new RatingDialog(this, sessionId, userId, siteId, userPhone, userEmail, accessToken);
                    dialog.setCancelable(false);
                    dialog.show();
                    // Sets full width and wrap-content height (-1 and -2 in window layout params),
                    // applied after show() once the dialog window exists.
                    dialog.getWindow().setLayout(-1, -2);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Relies on checkForUpdate having run in onCreate, which sets both appUpdateManager and
        // installListener.
        appUpdateManager.unregisterListener(installListener);
        new DeviceUtils(this).release();
        if (dialog != null) dialog.dismiss();
        // shutdownNow stops the hourly polling so it does not outlive the activity.
        if (sessionScheduler != null) sessionScheduler.shutdownNow();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Empty callbacks; token changes and errors reported here are ignored.
     */
    public void onTokenChanged(String newToken) {}
    @Override
    public void onError(String message) {}

    /**
     * FragmentPagerAdapter keeps the fragments it creates in the FragmentManager, so getItem is
     * called only when a page's fragment doesn't exist yet.
     */
    public class TabsPagerAdapter extends FragmentPagerAdapter {

        private TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must stay in step with getItem, getPageTitle and the three tab icons set in
            // setupViewPager.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.home);
                case 1:
                    return getString(R.string.wallets);
                case 2:
                    return  getString(R.string.profile);
                default:
                    return super.getPageTitle(position);
            }
        }

        @Override
        public Fragment getItem(int position) {
            switch (position){
                case 0:
                    return new DashboardFragment();
                case 1:
                    return new WalletScreenFragment();
                case 2:
                    return new ProfileFragment();
            }
            // Reached only for positions outside 0 to 2, which the pager does not request while
            // getCount returns 3.
            return null;
        }
    }

    private void setTabIcon(TabLayout.Tab tab, int resId) {
        if (tab != null) {
            tab.setIcon(ContextCompat.getDrawable(this, resId));
        }
    }

    private void tintSelectedTab(TabLayout.Tab tab) {
        int tintColor = ContextCompat.getColor(getApplicationContext(), R.color.darkYellow);
        if (tab != null && tab.getIcon() != null) {
            // SRC_IN replaces the icon's colors with darkYellow while keeping its shape;
            // clearTabTint removes the tint when the tab is deselected.
            tab.getIcon().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        }
    }

    private void clearTabTint(TabLayout.Tab tab) {
        if (tab != null && tab.getIcon() != null) {
            tab.getIcon().clearColorFilter();
        }
    }

    private void readTabPosition(){
        // -1 is the value setupMain treats as no pending tab jump.
        pendingTabPosition=getIntent().getIntExtra("move_to_tab_position",-1);
    }

    private void showMessageFromIntent(){
        String message=getIntent().getStringExtra("message");
        String title=getIntent().getStringExtra("title");
        // TextUtils.isEmpty treats null and empty alike, so a missing message shows nothing; the
        // title may still be null when a message is shown.
        if(!TextUtils.isEmpty(message)){
            AppDialogs.showMessage(this,title,message);
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves one tab to the left, for example profile to wallets to home, and only on home
        // falls through to the default handling.
        if (viewPager.getCurrentItem() == 0)
            super.onBackPressed();
        else
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }


    private void showUpdateSnackbar() {
        // Indefinite length keeps the prompt on screen until the user taps Install or it is
        // replaced; it is anchored on the pager view.
        Snackbar snackbar = Snackbar.make(
                findViewById(R.id.pager),
                "An update has been downloaded and is awaiting install",
                Snackbar.LENGTH_INDEFINITE
        );
        snackbar.setAction("Install", this::onInstallClicked);
        snackbar.setActionTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }

    private void subscribeToTopics() {
        FirebaseMessaging.getInstance()
                .subscribeToTopic(AudienceTopics.REGISTERED_TOPIC)
                .addOnCompleteListener(MainActivity::onRegisteredTopicSubscribed);

        FirebaseMessaging.getInstance()
                .unsubscribeFromTopic(AudienceTopics.UNREGISTERED_TOPIC)
                .addOnCompleteListener(MainActivity::onUnregisteredTopicUnsubscribed);

        // Each user also gets a topic named by their id; a null or empty id skips this
        // subscription.
        String personalTopic = dataManager.getUser().getId();
        if (!TextUtils.isEmpty(personalTopic)) {
            FirebaseMessaging.getInstance()
                    .subscribeToTopic(personalTopic)
                    .addOnCompleteListener(MainActivity::onPersonalTopicSubscribed);
        }
    }


    /**
     * Public so that other components can refresh the rate; the response goes to onRateLoaded and
     * errors go to logVolleyError.
     */
    public void requestRate() {
        ApiRequest request = new ApiRequest.RequestBuilder(this, ApiConstants.usersRateUrl)
                                .onSuccess(createRateListener())
                                .onError(createErrorListener())
                                .build();

        RequestClient.getInstance(this).add(request);
    }

    @Override
    public void onRateUpdated(double rateInRBC) {
        // Exceptions are printed and not rethrown, so a rate update cannot crash the activity.
        try{
            if(pagerAdapter.getCount()>0){
                pagerAdapter.getItem(0);
            }
        }catch (Exception e){e.printStackTrace();}


    }

    public Response.ErrorListener createErrorListener() {
        return MainActivity::logVolleyError;
    }

    public Response.Listener<JSONObject> createRateListener() {
        return this::onRateLoaded;
    }


    public void selectTab(int index) {
        // Smooth-scrolls to the tab; the tab listener then updates the tint and the toolbar
        // visibility.
        viewPager.setCurrentItem(index, true);
    }


    /**
     * Example: if this is called at minute 0, the first fetch runs at minute 1, and each later one
     * starts 60 minutes after the previous one finishes. Shutting down the old scheduler first
     * keeps only one polling task alive.
     */
    public void scheduleRatePolling(UserApi.SessionListener sessionListener) {
        Runnable sessionRunnable = new Runnable() {
            @Override
            public void run() {
                serviceHub.fetchSession(sessionListener);
            }
        };
        if (sessionScheduler != null) sessionScheduler.shutdownNow();
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        sessionScheduler = scheduler;
        scheduler.scheduleWithFixedDelay(sessionRunnable, 1, 60, TimeUnit.MINUTES);
    }

    public void setPermissionCallback(PermissionCallback callback) {
        // Must be set before the update check completes, or the permission step finds no callback
        // and polling does not start.
        permissionCallback = callback;
    }


}
