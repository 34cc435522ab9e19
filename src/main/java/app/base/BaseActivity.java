/*
 * Base class that applies the stored language before each activity's context is attached,
 * recreates the activity on a local language-change broadcast, and records the most recently
 * created instance. Two things run enforceSignIn: creating an activity while GoogleSignInHelper
 * reports a login, and any AnalyticsTracker event received on the EventBus while the activity is
 * started. enforceSignIn calls AppDialogs.scheduleSessionTimeoutCheck unless the recorded current
 * activity is one of the screens listed in getExcludedActivities.
 */
package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.teldabex.teldabex.ui.SplashActivity;
import com.teldabex.teldabex.ui.auth.PinActivity;
import com.teldabex.teldabex.ui.auth.ReferrerActivity;
import com.teldabex.teldabex.ui.auth.SignInActivity;
import com.teldabex.teldabex.ui.auth.SignUpActivity;
import com.teldabex.teldabex.ui.auth.VerifyEmailActivity;
import com.teldabex.teldabex.ui.auth.pinresetandchange.PinResetChangeActivity;
import com.teldabex.teldabex.ui.onboarding.OnboardingActivity;
import com.teldabex.teldabex.ui.setting.ResetPinActivity;

import app.util.AppDialogs;
import app.util.GoogleSignInHelper;
import app.util.LocaleUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.events.AnalyticsTracker;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The last activity to run onCreate; isSignInRequired and getCurrent read it, and only that
     * same instance clears it when destroyed.
     */
    private static BaseActivity current;
    /**
     * Recreating goes through attachBaseContext again, so the new instance picks up the newly
     * stored language.
     */
    private final BroadcastReceiver languageChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.teldabex.teldabex.ACTION_LANGUAGE_CHANGED")) {
                recreate();
            }
        }
    };

    /**
     * Delivered on the main thread, and only between onStart and onStop. EventBus.register needs a
     * subscriber method like this one and throws for a class that has none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSessionTimedOutEvent(AnalyticsTracker event) {
        enforceSignIn();
    }

    /**
     * Runs before onCreate, so the locale set here is in effect when resources first load; with no
     * stored code the default locale stays.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String languageCode = LocaleUtil.getLanguageCode(newBase);

        if (languageCode != null)
            LocaleUtil.setLanguage(newBase, languageCode);

        super.attachBaseContext(newBase);
    }


    /**
     * BaseActivityLifeCycle
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;

        if (GoogleSignInHelper.isLoggedIn(this))
            enforceSignIn();

        IntentFilter filter = new IntentFilter("com.teldabex.teldabex.ACTION_LANGUAGE_CHANGED");
        LocalBroadcastManager.getInstance(this).registerReceiver(languageChangeReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A newly opened activity usually runs onCreate before the old one is destroyed, so only
        // the instance still recorded may clear the field.
        if (this == current) {
            current = null;
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(languageChangeReceiver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    protected void enforceSignIn() {
        if (isSignInRequired()) {
            AppDialogs.scheduleSessionTimeoutCheck(this);
        }
    }

    /**
     * Properties
     */

    public static BaseActivity getCurrent() {
        return current;
    }

    /**
     * Helper Methods
     */

    private Boolean isSignInRequired() {

        // Checks the static current activity rather than this. An event handled by one instance
        // therefore tests whichever activity was created last. isInstance also matches subclasses
        // of listed screens, and a null current matches nothing, so the result is true.
        List<Class<?>> excludedActivities = getExcludedActivities();
        BaseActivity currentActivity = getCurrent();

        for (Class<?> exclusion : excludedActivities) {

            if (exclusion.isInstance(currentActivity)) {
                return false;
            }
        }

        return true;
    }

    // Screens on which the session check is skipped.
    private List<Class<?>> getExcludedActivities() {

        List<Class<?>> classes = new ArrayList<>();
        classes.add(OnboardingActivity.class);
        classes.add(SignUpActivity.class);
        classes.add(PinActivity.class);
        classes.add(VerifyEmailActivity.class);
        classes.add(ReferrerActivity.class);
        classes.add(PinResetChangeActivity.class);
        classes.add(ResetPinActivity.class);
        classes.add(SignInActivity.class);
        classes.add(SplashActivity.class);
        return classes;
    }
}
