/*
 * Drives the email sign-up dialog inside SignUpActivity against the test backend. A registered
 * email continues to SignInActivity. A new email reveals the name fields, and once they are filled
 * it continues to VerifyEmailActivity while the backend records an OTP for that address.
 * openDialog clicks the email sign-up button, runs the main looper and finds the dialog by its
 * tag.
 */
package com.teldabex.teldabex.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import app.dialog.EmailAuthDialog;
import app.util.ApiConstants;

import com.teldabex.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Http;
import testing.TestBackend;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class EmailAuthDialogTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private static View openDialog(SignUpActivity activity) {
        activity.findViewById(R.id.email_signup).performClick();
        // Idling runs the pending fragment transaction; before that, findFragmentByTag returns
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        EmailAuthDialog dialog = (EmailAuthDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("AltEmailSignUpDialog");
        return dialog.getView();
    }

    @Test
    public void aKnownEmailGoesToPinSignInAndANewOneToEmailVerification() throws Exception {
        // The email is registered directly over HTTP, so the dialog's check finds a known account.
        Http.post(ApiConstants.registrationUrl,
                "{\"email\":\"known.email@example.com\",\"name\":\"Known\",\"password\":\"1357\"}");
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        View dialog = openDialog(activity);
        ((EditText) dialog.findViewById(R.id.email_input)).setText("known.email@example.com");
        dialog.findViewById(R.id.btn_continue).performClick();
        Intent signIn = Views.started(activity);
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());

        // A fresh activity is built for the second case, because the first one has already started
        // SignInActivity.
        activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        dialog = openDialog(activity);
        ((EditText) dialog.findViewById(R.id.email_input)).setText("new.email@example.com");
        dialog.findViewById(R.id.btn_continue).performClick();
        // a new email asks for the name first
        for (int i = 0; i < 100 && dialog.findViewById(R.id.first_name_input).getVisibility() != View.VISIBLE; i++) Views.idle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.last_name_input).getVisibility());
        ((EditText) dialog.findViewById(R.id.first_name_input)).setText("Ada");
        ((EditText) dialog.findViewById(R.id.last_name_input)).setText("Lovelace");
        // The continue button is enabled once both name fields hold text.
        assertTrue(dialog.findViewById(R.id.btn_continue).isEnabled());
        dialog.findViewById(R.id.btn_continue).performClick();
        Intent verify = Views.started(activity);
        assertEquals(VerifyEmailActivity.class.getName(), verify.getComponent().getClassName());
        // A stored OTP shows the backend sent a verification code to the new address.
        assertNotNull(TestBackend.lastOtp("new.email@example.com"));
    }
}
