/*
 * Splash screen that shows the app version, records the app open for analytics and starts UxCam,
 * then routes the user after one second. Without a session it opens onboarding. With a session it
 * goes to MainActivity, except on the first launch, when stored preferences are cleared, the
 * background workers are stopped and onboarding is shown instead. Every route finishes this
 * activity, so back does not return to it.
 */
package com.teldabex.teldabex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.base.BaseActivity;
import app.util.AnalyticsTracker;
import app.util.AppPreferences;
import app.util.UxCamInitializer;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.home.MainActivity;
import com.teldabex.teldabex.ui.onboarding.OnboardingActivity;
import com.teldabex.teldabex.workers.LogWorker;
import com.teldabex.teldabex.workers.TipWorker;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {
    /**
     * Delay before routing, in milliseconds: 1000 ms, so one second.
     */
    final int delayMs = 1000;

    private void openOnboarding() {
        startActivity(new Intent(this, OnboardingActivity.class));
        finish();
    }

    private void scheduleNavigation() {
        // schedule throws if the delay is negative or the timer is already cancelled; such an
        // exception is only printed, and no navigation follows.
        try {
            // java.util.Timer runs its task on its own background thread, not on the UI thread.
            final Timer timer = new Timer();
            timer.schedule(
                    new TimerTask() {
                        @Override
                        public void run() {
                            // Cancelling inside run makes the timer one-shot, ending its thread
                            // after this single run.
                            timer.cancel();
                            if (hasSession()) {
                                routeSignedInUser();
                            } else {
                                openOnboarding();
                            }
                        }
                    },
                    delayMs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasSession() {
        return AppPreferences.getInstance(this).isLoggedIn();
    }

    private void routeSignedInUser() {
        AppPreferences prefs = AppPreferences.getInstance(this);
        // On the first launch with a session, stored preferences are cleared, the tour is marked
        // unseen and both workers are stopped before onboarding opens.
        if (prefs.isFirstLaunch()) {
            prefs.markNotFirstLaunch();
            prefs.clearAll();
            AppPreferences.getInstance(this).setHasSeenTour(false);
            LogWorker.stopWork();
            TipWorker.stopWork();
            openOnboarding();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        TextView version = findViewById(R.id.version_name);
        // version_info is a format string that is filled with the versionName resource.
        version.setText(String.format(getString(R.string.version_info), getString(R.string.versionName)));

        AnalyticsTracker.trackAppOpen(this);
        UxCamInitializer.start(this);
        scheduleNavigation();
    }
}
