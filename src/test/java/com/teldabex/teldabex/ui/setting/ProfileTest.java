/*
 * Covers the profile tab's verification label, support rows and sign-out, each for a freshly
 * registered and signed-in user. ProfileTab.open with a row's text returns the Intent that row
 * started. The tests compare that Intent against the expected screen, action and data. The
 * dark-mode test runs under the night qualifier and requires the Verified label to keep a contrast
 * ratio of at least 3.
 */
package com.teldabex.teldabex.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.databinding.ListScreenBaseBinding;
import app.util.AppPreferences;
import app.util.RemoteConfigManager;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.WebViewActivity;
import com.teldabex.teldabex.ui.auth.SignUpActivity;
import com.teldabex.teldabex.ui.home.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testing.ProfileTab;
import testing.Users;
import testing.Views;

/** The profile tab's verification label, support rows and sign-out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    @Config(qualifiers = "+night")
    public void aVerifiedUsersLabelReadsInDarkMode() throws Exception {
        JSONObject vera = Users.register("Vera Verified");
        // Users.held gives the test's held record of the registered user. Its private verification
        // field is set by reflection before sign-in, so the status read at sign-in is already
        // VERIFIED.
        Object held = Users.held(vera);
        java.lang.reflect.Field status = held.getClass().getDeclaredField("verification");
        status.setAccessible(true);
        status.set(held, "VERIFIED"); // as a reviewer of her documents does
        Users.signIn(vera);
        MainActivity main = ProfileTab.open();
        TextView label = Views.<ListScreenBaseBinding>field(ProfileTab.profile(main), "binding").footerText;
        assertEquals(main.getString(R.string.verified), label.getText().toString());
        // Views.contrast must give at least 3 for the label's current colour, so the dark-mode
        // label stays legible.
        assertTrue(Views.contrast(label, label.getCurrentTextColor()) >= 3);
    }

    @Test
    public void supportRowsOpenTheChatPageTheDialerAndMail() throws Exception {
        Users.signIn(Users.register("Needs Help"));
        MainActivity main = ProfileTab.open();
        Intent chat = ProfileTab.open(main, main.getString(R.string.online_chat));
        assertEquals(WebViewActivity.class.getName(), chat.getComponent().getClassName());
        // The chat row opens the web view screen and passes the chat page in the url extra.
        assertEquals("https://chat.company.example/", chat.getStringExtra("url"));

        Intent call = ProfileTab.open(main, main.getString(R.string.call_support));
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The dialer number comes from RemoteConfigManager, so the expected data is built from the
        // same value rather than a fixed number.
        assertEquals("tel:" + RemoteConfigManager.getInstance().getSupportPhone(), call.getDataString());
        Intent email = ProfileTab.open(main, main.getString(R.string.email_support));
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:support@company.example", email.getDataString());
    }

    @Test
    public void signOutClearsTheSessionAndOpensSignUp() throws Exception {
        Users.signIn(Users.register("Leaves Soon"));
        MainActivity main = ProfileTab.open();
        Intent next = ProfileTab.open(main, main.getString(R.string.sign_out));
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        // Sign-out must both finish the main screen and clear the logged-in flag, so the signed-in
        // tab cannot be returned to.
        assertTrue(main.isFinishing());
        assertFalse(AppPreferences.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
    }
}
