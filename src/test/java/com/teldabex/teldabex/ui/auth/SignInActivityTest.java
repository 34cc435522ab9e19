/*
 * Drives the PIN sign-in screen end to end against the test backend. A user is registered over
 * HTTP, and the sign-in screen is opened from the intent that SignInActivity.launch starts from a
 * sign-up screen. A wrong PIN, the forgot link and the right PIN are then tried in turn on the
 * same activity and PIN field, so the steps must run in this order.
 */
package com.teldabex.teldabex.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import app.util.ApiConstants;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.NewUser;
import com.teldabex.teldabex.ui.home.MainActivity;
import com.teldabex.teldabex.ui.setting.ResetPinActivity;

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
public class SignInActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        // The backend is started once for the class, before any test, so the registration and
        // login calls have a server to reach.
        TestBackend.start();
    }

    @Test
    public void aWrongPinIsRefusedForgotOpensResetAndTheRightPinGoesHome() throws Exception {
        // The account has to exist at the backend before any login; the PIN is sent as the
        // "password" value, 1357, which is typed again below.
        Http.post(ApiConstants.registrationUrl,
                "{\"email\":\"pin.user@example.com\",\"name\":\"Pin User\",\"password\":\"1357\"}");
        // No email is typed on the screen, so the login relies on the email held in NewUser, set
        // here before the activity is built.
        NewUser.setEmail("pin.user@example.com");
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        SignInActivity.launch(signUp);
        // The sign-in screen is built from the exact intent launch() started, so whatever extras
        // launch() puts on it reach the activity.
        Intent launched = shadowOf(signUp).getNextStartedActivity();
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class, launched).setup().get();
        EditText pin = activity.findViewById(R.id.enter_pin);

        pin.setText("0000");
        activity.findViewById(R.id.btn_login).performClick();
        // The refusal toast appears only after the backend answers, so the text is polled rather
        // than checked once.
        Views.await(() -> "Invalid email or PIN".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.forgot_pin).performClick();
        assertEquals(ResetPinActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        pin.setText("1357");
        activity.findViewById(R.id.btn_login).performClick();
        Intent home = Views.started(activity);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The sign-up activity handed to launch() is kept because a successful login must also
        // finish it.
        assertTrue(signUp.isFinishing());
    }
}
