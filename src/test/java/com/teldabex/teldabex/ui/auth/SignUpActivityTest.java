/*
 * Exercises the sign-up screen's Google path and its terms link. googleSignIn clicks the button,
 * takes the sign-in intent that was started for a result, feeds back a chosen result code and
 * intent, then idles until a new screen starts or a toast appears. account builds that result. The
 * tests check what follows: a cancel gives a message, an unregistered email goes to PIN setup
 * tagged GOOGLE, and an email registered beforehand goes straight to the home screen.
 */
package com.teldabex.teldabex.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.model.AuthProvider;
import app.util.ApiConstants;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.home.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.Http;
import testing.TestBackend;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** Clicks the Google button and hands the sign-in screen's result back to the activity. */
    private static Intent googleSignIn(SignUpActivity activity, int resultCode, Intent result) throws InterruptedException {
        // The wait loop below stops on any toast, so a toast left from an earlier call would end
        // it at once and return null.
        ShadowToast.reset();
        activity.findViewById(R.id.signup).performClick();
        // The intent taken from the for-result queue is the one receiveResult must be given for
        // the activity to match the reply.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Clears the plain started-activity queue as well, so the loop can only return a screen
        // started after the result arrives.
        shadowOf(activity).getNextStartedActivity();
        // The progress overlay must already be visible while the sign-in reply is pending.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressLayout).getVisibility());
        shadowOf(activity).receiveResult(signIn, resultCode, result);
        Intent next = null;
        // stops at the next started screen or at a message
        for (int i = 0; i < 100 && next == null && ShadowToast.getLatestToast() == null; i++) {
            // Each pass lets the result handling advance before the started-activity queue is
            // checked again.
            Views.idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        // Null means a toast ended the wait or all 100 passes ran out; callers tell the outcomes
        // apart with assertNull or assertNotNull.
        return next;
    }

    private static Intent account(String email) {
        return new Intent().putExtra("email", email).putExtra("idToken", "token-" + email)
                .putExtra("displayName", "Ada Lovelace");
    }

    @Test
    public void googleCancelledIsReportedAndTermsOpenTheBrowser() throws Exception {
        // setup() takes the activity through create, start and resume, so its click listeners are
        // attached before the button is clicked.
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();

        // the stand-in's sign-in screen answers RESULT_CANCELED with an empty intent
        assertNull(googleSignIn(activity, Activity.RESULT_CANCELED, new Intent()));
        // A cancelled sign-in must show the cancelled message and hide the progress overlay again.
        assertEquals(activity.getString(R.string.google_signin_cancelled_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progressLayout).getVisibility());

        // The terms text opens a VIEW intent whose data is the terms_url string.
        activity.findViewById(R.id.terms_text).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(activity.getString(R.string.terms_url), browser.getDataString());
    }

    @Test
    public void googleNewUserSetsUpAPinAndAKnownUserGoesHome() throws Exception {
        SignUpActivity fresh = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        // This email was never registered, so the flow must go to PIN setup and mark the login
        // type as GOOGLE.
        Intent pin = googleSignIn(fresh, Activity.RESULT_OK, account("new.google@example.com"));
        assertNotNull(pin);
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals(AuthProvider.GOOGLE, pin.getSerializableExtra("LOGIN_TYPE"));

        // Registering this email first makes it a known user, so the same Google flow must now
        // land on MainActivity; a fresh activity gives it clean started-activity queues.
        Http.post(ApiConstants.registrationUrl,
                "{\"email\":\"known.google@example.com\",\"name\":\"Known\",\"password\":\"1357\"}");
        SignUpActivity known = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        Intent main = googleSignIn(known, Activity.RESULT_OK, account("known.google@example.com"));
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
