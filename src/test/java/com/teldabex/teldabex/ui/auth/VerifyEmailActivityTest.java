/*
 * Checks the email code screen against the test backend. A first code is requested over HTTP, a
 * second comes from the screen's resend button, and both are read back with TestBackend.lastOtp.
 * The first code must then be refused, and the second opens a success dialog whose proceed button
 * starts PIN setup with the EMAIL login type.
 */
package com.teldabex.teldabex.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import app.model.AuthProvider;
import app.util.ApiConstants;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.NewUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.Http;
import testing.TestBackend;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class VerifyEmailActivityTest {
    /**
     * One address links the HTTP request, the code the backend stores and the NewUser values the
     * screen reads.
     */
    private static final String EMAIL = "verify.me@example.com";

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Toasts follow asynchronous backend replies, so the text is polled until it matches.
     */
    private static void awaitToast(String text) throws Exception {
        Views.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resendReplacesTheCodeAWrongCodeIsRefusedAndTheRightOneLeadsToPinSetup() throws Exception {
        // The screen works from NewUser, so its email and name are set before the activity is
        // built.
        NewUser.setEmail(EMAIL);
        NewUser.setName("Vera Fy");
        // Seeds a first code so the resend has one to replace.
        Http.post(ApiConstants.emailOtpGenerateUrl, "{\"emailAddress\":\"" + EMAIL + "\"}");
        String first = TestBackend.lastOtp(EMAIL);
        VerifyEmailActivity activity = Robolectric.buildActivity(VerifyEmailActivity.class).setup().get();
        EditText code = activity.findViewById(R.id.enter_pin);

        activity.findViewById(R.id.resend_otp).performClick();
        awaitToast(activity.getString(R.string.otp_sent_success_msg));
        String second = TestBackend.lastOtp(EMAIL);
        // The codes must differ; if the backend reused the first, the wrong-code step below would
        // not test a replaced code.
        assertNotEquals(first, second);

        // the replaced code is now wrong
        code.setText(first);
        // The length and enabled checks make sure the click below actually submits a full
        // six-digit code.
        assertEquals(6, code.getText().length());
        assertTrue(activity.findViewById(R.id.btn_verify).isEnabled());
        activity.findViewById(R.id.btn_verify).performClick();
        awaitToast("OTP is incorrect. Please check it and try again");

        // The latest code is typed into the same field, which keeps its six-digit form.
        code.setText(second);
        activity.findViewById(R.id.btn_verify).performClick();
        // The success dialog appears only after the backend accepts the code, so it is polled.
        Views.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed).performClick();
        Intent pin = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals(AuthProvider.EMAIL, pin.getSerializableExtra("LOGIN_TYPE"));
    }
}
