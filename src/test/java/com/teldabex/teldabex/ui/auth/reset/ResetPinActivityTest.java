/*
 * Walks the forgot-PIN flow of ResetPinActivity against the test backend. The email is entered,
 * and sending the code opens a ResetPinDialog sheet tagged "resetPinDialog" whose code, new PIN
 * and confirmation fields are filled before submitting. A success dialog with a proceed button
 * follows, and a backend login with the new PIN 8642 confirms the change.
 */
package com.teldabex.teldabex.ui.auth.reset;

import static testing.Views.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import app.dialog.ResetPinDialog;

import com.poovam.pinedittextfield.PinField;
import com.teldabex.app.R;
import com.teldabex.teldabex.ui.setting.ResetPinActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.TestBackend;
import testing.Users;

@RunWith(RobolectricTestRunner.class)
public class ResetPinActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void emailOtpAndNewPinTwiceChangeThePinAtTheBackend() throws Exception {
        // The user starts with PIN 1357, so the final login with 8642 can only succeed through the
        // reset.
        Users.register("reset@example.com", "Pin Tester", "1357");
        ResetPinActivity activity = Robolectric.buildActivity(ResetPinActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.user_email)).setText("reset@example.com");
        activity.findViewById(R.id.btn_sendotp).performClick();
        // The sheet is added only after the backend answers, so the fragment manager is polled for
        // its tag.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("resetPinDialog") != null);

        ResetPinDialog sheet = (ResetPinDialog) activity.getSupportFragmentManager().findFragmentByTag("resetPinDialog");
        // The fields belong to the sheet's own view; requireView throws if that view does not
        // exist yet, which the wait above rules out.
        PinField otp = sheet.requireView().findViewById(R.id.enter_otp);
        // The code is read straight from the backend's record for this email.
        otp.setText(TestBackend.lastOtp("reset@example.com"));
        ((PinField) sheet.requireView().findViewById(R.id.enter_pin)).setText("8642");
        ((PinField) sheet.requireView().findViewById(R.id.confirm_pin)).setText("8642");
        // Checks the three fields were accepted before the submit click.
        assertTrue(sheet.requireView().findViewById(R.id.btn_reset_pin).isEnabled());
        sheet.requireView().findViewById(R.id.btn_reset_pin).performClick();

        // Waits for the dialog that carries a proceed button, so an unrelated dialog does not end
        // the wait.
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed) != null);
        Dialog success = ShadowDialog.getLatestDialog();
        success.findViewById(R.id.btn_proceed).performClick();

        // Logging in with 8642 proves the backend now holds the new PIN.
        assertEquals("reset@example.com", ((JSONObject) Users.login("reset@example.com", "8642")).getString("email"));
    }
}
