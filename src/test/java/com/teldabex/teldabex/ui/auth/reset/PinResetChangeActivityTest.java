/*
 * Covers both modes of PinResetChangeActivity, chosen by the PIN_RESET_EXTRA boolean: change mode
 * takes the current PIN in the first field, reset mode takes a code the backend mails. Each test
 * signs a user in through Users, fills the same form through submit, waits for the success dialog
 * via successShown, and proves the new PIN by logging in at the backend.
 */
package com.teldabex.teldabex.ui.auth.reset;

import static testing.Views.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.auth.pinresetandchange.PinResetChangeActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.TestBackend;
import testing.Users;

@RunWith(RobolectricTestRunner.class)
public class PinResetChangeActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * The mode flag travels in the start intent, so it is in place when the activity is created;
     * false opens change mode, true opens reset mode.
     */
    private static PinResetChangeActivity open(boolean reset) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinResetChangeActivity.class)
                .putExtra(PinResetChangeActivity.PIN_RESET_EXTRA, reset);
        return Robolectric.buildActivity(PinResetChangeActivity.class, intent).setup().get();
    }

    /** Types the first field (old PIN or mailed code), the new PIN twice, and submits. */
    private static void submit(PinResetChangeActivity activity, String first, String pin) {
        // The first field is reached by position, the fourth child of the content root's first
        // child, so reordering that layout breaks this helper.
        ViewGroup content = activity.findViewById(android.R.id.content);
        ((EditText) ((ViewGroup) content.getChildAt(0)).getChildAt(3)).setText(first);
        ((EditText) activity.findViewById(R.id.new_pin)).setText(pin);
        ((EditText) activity.findViewById(R.id.confirm_pin)).setText(pin);
        // Fails at once if the form did not accept the input, instead of clicking a disabled
        // button.
        assertTrue(activity.findViewById(R.id.btn_reset_pin).isEnabled());
        activity.findViewById(R.id.btn_reset_pin).performClick();
    }

    /**
     * Only a dialog that is showing and contains btn_proceed counts, so any other dialog does not
     * end the wait.
     */
    private static boolean successShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_proceed) != null;
    }

    @Test
    public void wrongOldPinIsRefusedAndTheRightOneChangesThePin() throws Exception {
        Users.signIn("change@example.com", "Pin Tester", "1111");
        PinResetChangeActivity activity = open(false);

        // The user was signed in with 1111, so 9999 is the wrong current PIN.
        submit(activity, "9999", "2222");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Current PIN is incorrect", ShadowToast.getTextOfLatestToast());
        // A refused change must not open any dialog.
        assertNull(ShadowDialog.getLatestDialog());

        submit(activity, "1111", "2222");
        await(PinResetChangeActivityTest::successShown);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed).performClick();
        // Proceeding from the success dialog finishes the screen.
        assertTrue(activity.isFinishing());
        // A backend login with 2222 succeeding proves the new PIN was stored there.
        assertEquals("change@example.com", ((JSONObject) Users.login("change@example.com", "2222")).getString("email"));
    }

    @Test
    public void resetModeMailsACodeThatSetsTheNewPin() throws Exception {
        Users.signIn("forgot@example.com", "Pin Tester", "1111");
        PinResetChangeActivity activity = open(true);
        // Opening in reset mode is enough to make the backend issue a code; lastOtp throws a
        // checked exception, which the condition turns into an AssertionError.
        await(() -> {
            try {
                return TestBackend.lastOtp("forgot@example.com") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // The mailed code goes in the first field, where change mode takes the current PIN.
        submit(activity, TestBackend.lastOtp("forgot@example.com"), "3333");
        await(PinResetChangeActivityTest::successShown);
        assertEquals("forgot@example.com", ((JSONObject) Users.login("forgot@example.com", "3333")).getString("email"));
    }
}
