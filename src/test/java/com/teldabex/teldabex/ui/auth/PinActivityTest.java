/*
 * Starts PinActivity as a Google sign-up, with the email already set in NewUser. A mismatched PIN
 * and confirmation must leave the set button disabled. Matching ones must enable it, and clicking
 * it must store the PIN in NewUser and start ReferrerActivity.
 */
package com.teldabex.teldabex.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.model.AuthProvider;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.NewUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinActivityTest {

    @Test
    public void aMismatchedConfirmationIsRefusedAndAMatchingPinGoesToTheReferralStep() {
        // NewUser is static state, so it is set before the activity is built.
        NewUser.setEmail("pin.setup@example.com");
        // as PinActivity.launch starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinActivity.class)
                .putExtra("LOGIN_TYPE", AuthProvider.GOOGLE);
        PinActivity activity = Robolectric.buildActivity(PinActivity.class, intent).setup().get();
        EditText pin = activity.findViewById(R.id.enter_pin);
        EditText confirm = activity.findViewById(R.id.confirm_pin);

        pin.setText("1234");
        confirm.setText("4321");
        // Idling the main looper lets any posted update to the button state land before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.findViewById(R.id.btn_setPin).isEnabled());

        confirm.setText("1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.btn_setPin).isEnabled());
        activity.findViewById(R.id.btn_setPin).performClick();
        // The PIN stays in NewUser for the later registration step.
        assertEquals("1234", NewUser.getPin());
        assertEquals(ReferrerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
