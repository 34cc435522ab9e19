/*
 * Drives account deletion from the profile tab against the API at ApiConstants.apiBaseUrl. A
 * registered user signs in, confirms Delete Account and types PINs into the PIN sheet. A wrong PIN
 * must leave the account usable, which the summary endpoint shows by still answering 200. The
 * right PIN must clear the stored session, start the sign-up screen and finish the main one. The
 * server is then checked twice: a login with the old credentials fails, and the old token gets
 * 401.
 */
package com.teldabex.teldabex.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import app.databinding.LottieDialogBinding;
import app.databinding.PinEntryBinding9;
import app.util.ApiConstants;
import app.util.AppPreferences;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.auth.SignUpActivity;
import com.teldabex.teldabex.ui.home.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testing.Http;
import testing.ProfileTab;
import testing.Users;
import testing.Views;

/** Delete Account on the profile tab: the confirm sheet, then the PIN sheet, then deletion and sign-out. */
@RunWith(RobolectricTestRunner.class)
public class DeactivationTest {

    @Test
    public void aWrongPinKeepsTheAccountAndTheRightPinDeletesItAndSignsOut() throws Exception {
        JSONObject user = Users.register("Leaving User");
        Users.signIn(user);
        MainActivity main = ProfileTab.open();
        ProfileTab.tap(main, main.getString(R.string.delete_account));
        LottieDialogBinding sheet = Views.field(Views.shown(main, "confirmDialog"), "binding");
        // Tapping the confirm sheet's secondaryButton is what brings up the PIN sheet, which the
        // next line looks up.
        Views.tap(sheet.secondaryButton);

        DialogFragment pinSheet = Views.shown(main, "pinDialog");
        PinEntryBinding9 pinBinding = Views.field(pinSheet, "binding");
        // No button is tapped: setting the four digits is enough for the sheet to check the PIN
        // and show its error toast.
        pinBinding.pinField.setText("0000");
        Views.await(() -> "Invalid pin, please enter the correct pin to continue".equals(ShadowToast.getTextOfLatestToast()));
        // The old token still answers 200 after the rejected PIN, so nothing was deleted.
        assertEquals(200, status(user.getString("jwt")));

        pinBinding.pinField.setText(Users.PIN);
        AppPreferences session = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Waits for the stored user to be cleared, the sign-out that follows deletion, before
        // checking which screen started.
        Views.await(() -> session.getUser() == null);
        assertEquals(SignUpActivity.class.getName(), Views.started(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(session.getUser());
        // The login reuses Users.PIN as the password, as the sign-in did. A deleted account
        // answers with success false, and a missing flag counts as false too.
        JSONObject login = new JSONObject(Http.post(ApiConstants.loginUrl,
                "{\"email\":\"" + user.getString("email") + "\",\"password\":\"" + Users.PIN + "\"}"));
        assertFalse(login.toString(), login.optBoolean("success", false));
        assertEquals(401, status(user.getString("jwt")));
    }

    /**
     * Returns the HTTP status of an authorized GET to users/summary, used to probe whether the
     * token's account still exists: 200 before deletion, 401 after.
     */
    private static int status(String jwt) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL(ApiConstants.apiBaseUrl + "users/summary").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + jwt);
        return c.getResponseCode();
    }
}
