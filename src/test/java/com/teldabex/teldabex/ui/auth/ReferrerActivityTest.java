/*
 * Runs the last sign-up step with NewUser's email, name and PIN filled in. An unknown referral
 * code must show the invalid-code toast. Skip must register the user and open MainActivity as a
 * new, cleared task with the success toast. The check then logs in over HTTP with that PIN, and a
 * fresh SplashActivity must route to MainActivity with the same user stored.
 */
package com.teldabex.teldabex.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import app.util.ApiConstants;
import app.util.AppPreferences;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.NewUser;
import com.teldabex.teldabex.ui.SplashActivity;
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
public class ReferrerActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void anUnknownCodeIsRefusedAndSkipRegistersAndGoesHome() throws Exception {
        NewUser.setEmail("referred@example.com");
        NewUser.setName("Ref Erred");
        // This PIN is the one the HTTP login below must accept.
        NewUser.setPin("2468");
        ReferrerActivity activity = Robolectric.buildActivity(ReferrerActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.et_refCode)).setText("NO-SUCH-CODE");
        activity.findViewById(R.id.btn_ok).performClick();
        String refused = activity.getString(R.string.invalid_ref_code_msg);
        // The code is checked by a backend round trip, so the test waits for the toast instead of
        // reading it at once.
        Views.await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.btn_skip).performClick();
        Intent home = Views.started(activity);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Exact equality means any extra flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        // Idling shows the success toast, which is posted after navigation.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.singup_success_msg), ShadowToast.getTextOfLatestToast());
        // registered with the PIN from the PIN step
        assertTrue(Http.post(ApiConstants.loginUrl,
                "{\"email\":\"referred@example.com\",\"password\":\"2468\"}").contains("\"success\":true"));

        // the next start keeps the new user signed in
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Routing straight to MainActivity shows that the session stored at sign-up survives a new
        // start.
        assertEquals(MainActivity.class.getName(), Views.started(splash).getComponent().getClassName());
        assertEquals("referred@example.com", AppPreferences.getInstance(activity).getUser().getEmail());
    }
}
