/*
 * Checks where the splash screen sends the user, given the stored state. With no session it goes
 * to onboarding. With a session on a later launch it goes to main. With a session on the first
 * launch it goes to onboarding and the session is wiped. routed polls the started activities on a
 * wall-clock loop and fails after the last try.
 */
package com.teldabex.teldabex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.util.AppPreferences;

import com.teldabex.teldabex.models.User;
import com.teldabex.teldabex.ui.home.MainActivity;
import com.teldabex.teldabex.ui.onboarding.OnboardingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    private void storeSession() throws Exception {
        // A user with an email and a jwt is the stored session these tests rely on.
        prefs().saveUser(new User(new JSONObject().put("email", "ada@example.com").put("jwt", "token-1")));
    }

    /** Starts the splash screen and waits for the screen its timer routes to. */
    private Intent routed() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The loop makes 50 tries 100 ms apart, about five seconds in all.
        for (int i = 0; i < 50; i++) {
            // Peeking leaves the intent queued, so it can still be read later.
            Intent next = shadowOf(splash).peekNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the splash screen routed nowhere");
    }

    @Test
    public void withoutSessionOpensOnboarding() throws Exception {
        assertEquals(OnboardingActivity.class.getName(), routed().getComponent().getClassName());
    }

    @Test
    public void storedSessionAfterFirstLaunchOpensMain() throws Exception {
        storeSession();
        // Marking the launch as not the first is the only step that separates this test from the
        // next one.
        prefs().markNotFirstLaunch();
        assertEquals(MainActivity.class.getName(), routed().getComponent().getClassName());
    }

    @Test
    public void storedSessionOnFirstLaunchIsWipedAndOnboardingOpens() throws Exception {
        storeSession();
        assertEquals(OnboardingActivity.class.getName(), routed().getComponent().getClassName());
        // isLoggedIn being false shows that the splash cleared the stored session.
        assertFalse(prefs().isLoggedIn());
    }
}
