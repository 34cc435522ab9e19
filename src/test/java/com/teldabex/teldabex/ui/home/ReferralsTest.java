/*
 * Checks that the referrals screen shows the signed-in user's own referral code and lists a user
 * who registered with that code. The referred user is created with a direct registration request
 * to the test backend before ReferralsActivity is built, so the screen's first load can already
 * include them.
 */
package com.teldabex.teldabex.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import app.util.ApiConstants;
import app.util.AppPreferences;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.ReferralsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Http;
import testing.TestBackend;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class ReferralsTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void user() throws Exception {
        MainActivityTest.signIn("eve@example.com");
    }

    @Test
    public void showsTheOwnCodeAndTheUsersWhoSignedUpWithIt() throws Exception {
        // Reads the code from the user that AppPreferences stored at sign-in; the screen must show
        // this same value.
        String code = AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getUser().getRefCode();
        Http.post(ApiConstants.registrationUrl, "{\"email\":\"fay@example.com\",\"name\":\"Fay Referred\","
                + "\"password\":\"2468\",\"referrer\":\"" + code + "\"}");
        ReferralsActivity referrals = Robolectric.buildActivity(ReferralsActivity.class).setup().get();
        Views.idle(30);
        assertEquals(code, ((TextView) referrals.findViewById(R.id.referral_code)).getText().toString());
        assertNotNull(Views.withText(referrals.getWindow().getDecorView(), "fay@example.com"));
    }
}
