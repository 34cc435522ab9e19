package com.teldabex.teldabex.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.LottieDialogBinding;
import app.databinding.PinEntryBinding9;
import app.deactivation.ConfirmDialog;
import app.deactivation.PinDialog;
import app.util.ApiConstants;
import app.util.AppPreferences;
import app.viewmodel2.AccountViewModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Http;
import testing.Users;
import testing.Views;

/**
 * Account deactivation: the confirm sheet, then the PIN sheet, then the deletion and sign-out of
 * AccountViewModel. Nothing in the app shows the confirm sheet yet, so the test joins the three as
 * their listeners and LiveData offer them.
 */
@RunWith(RobolectricTestRunner.class)
public class DeactivationTest {

    @Test
    public void confirmAndPinDeleteTheAccountAndSignOut() throws Exception {
        JSONObject user = Users.register("Leaving User");
        Users.signIn(user);
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountViewModel account = new ViewModelProvider(screen).get(AccountViewModel.class);
        account.identityStatus.observe(screen, deleted -> {
            if (deleted) account.signOut();
        });
        ConfirmDialog confirm = new ConfirmDialog();
        confirm.setListener(() -> {
            PinDialog pin = PinDialog.newInstance(false, "Deactivate account", "Enter your PIN");
            pin.setListener(p -> account.refreshStatus());
            pin.show(screen.getSupportFragmentManager(), "pinDialog");
        });
        confirm.show(screen.getSupportFragmentManager(), "confirmDialog");
        LottieDialogBinding sheet = Views.field(Views.shown(screen, "confirmDialog"), "binding");
        sheet.secondaryButton.performClick();

        DialogFragment pinSheet = Views.shown(screen, "pinDialog");
        PinEntryBinding9 pinBinding = Views.field(pinSheet, "binding");
        pinBinding.pinField.setText(Users.PIN);
        AppPreferences session = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 200 && session.getUser() != null; i++) Views.idle();

        assertNull(session.getUser());
        JSONObject login = new JSONObject(Http.post(ApiConstants.loginUrl,
                "{\"email\":\"" + user.getString("email") + "\",\"password\":\"" + Users.PIN + "\"}"));
        assertFalse(login.toString(), login.optBoolean("success", false));
        assertEquals(401, status(user.getString("jwt")));
    }

    private static int status(String jwt) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL(ApiConstants.apiBaseUrl + "users/summary").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + jwt);
        return c.getResponseCode();
    }
}
