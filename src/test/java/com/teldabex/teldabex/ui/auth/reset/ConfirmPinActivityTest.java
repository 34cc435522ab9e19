/*
 * Checks the PIN confirmation step without a backend. NewUser holds the PIN chosen on the previous
 * step, and the screen compares what is typed with it: a mismatch shows the error text, hides the
 * info text and starts nothing, while the matching PIN starts ReferrerActivity.
 */
package com.teldabex.teldabex.ui.auth.reset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.NewUser;
import com.teldabex.teldabex.ui.auth.ConfirmPinActivity;
import com.teldabex.teldabex.ui.auth.ReferrerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfirmPinActivityTest {

    @Test
    public void aMismatchShowsTheErrorAndTheSamePinOpensReferrer() {
        // The screen compares against the PIN stored in NewUser, so it is set before the activity
        // is built.
        NewUser.setPin("4826");
        ConfirmPinActivity activity = Robolectric.buildActivity(ConfirmPinActivity.class).setup().get();
        EditText pin = activity.findViewById(R.id.pin_field);

        // 4862 has the same digits as 4826 in a different order, so the check has to compare order
        // and not only the digits.
        pin.setText("4862");
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error_text).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.info_text).getVisibility());
        // No started activity shows that the mismatch did not move the flow forward.
        assertNull(shadowOf(activity).getNextStartedActivity());

        pin.setText("4826");
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(ReferrerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
