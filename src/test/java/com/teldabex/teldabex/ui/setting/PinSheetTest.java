/*
 * Checks the PIN sheet as a standalone PinDialog shown over a bare AppCompatActivity, for a
 * registered and signed-in user. The listener records the PIN it is handed in validated. A null
 * there after typing therefore means the sheet rejected the PIN, and the rejection must also raise
 * a toast. Tapping the title text must open PIN reset.
 */
package com.teldabex.teldabex.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.deactivation.PinDialog;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.auth.pinresetandchange.PinResetChangeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding.PinEntryBinding9;
import testing.Users;
import testing.Views;

/** The PIN sheet swap and hub payment show before they spend: built and heard as they build it. */
@RunWith(RobolectricTestRunner.class)
public class PinSheetTest {
    private AppCompatActivity screen;
    private PinDialog sheet;
    private PinEntryBinding9 binding;
    /**
     * A one-slot array so the listener lambda can write to it. It stays null until a PIN passes.
     */
    private final String[] validated = new String[1];

    @Before
    public void show() throws Exception {
        // Registering and signing in first gives the sheet a user whose PIN it can check.
        Users.signIn(Users.register("Pin Sheet"));
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        sheet = PinDialog.newInstance(true, screen.getString(R.string.enter_pin),
                screen.getString(R.string.enter_your_pin_or_biometrics_to_proceed));
        sheet.setListener(pin -> validated[0] = pin);
        sheet.show(screen.getSupportFragmentManager(), "authDialog");
        // Confirms the sheet is shown under its tag before its binding is read.
        Views.shown(screen, "authDialog");
        binding = Views.field(sheet, "binding");
    }

    private void type(String pin) throws Exception {
        binding.pinField.setText(pin);
        // Idles up to 100 rounds and stops early once the listener has fired or a toast has
        // appeared, so a check that never answers still ends.
        for (int i = 0; i < 100 && validated[0] == null && ShadowToast.getTextOfLatestToast() == null; i++) Views.idle();
    }

    @Test
    public void rightPinPassesWrongPinShowsTheError() throws Exception {
        // For this registered user 1357 is not Users.PIN, so the listener must stay silent and a
        // non-empty error toast must appear.
        type("1357");
        assertNull(validated[0]);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().length() > 0);
        // The toast is cleared so that type's loop waits for the listener, instead of stopping at
        // once on the old toast.
        ShadowToast.reset();
        type(Users.PIN);
        assertEquals(Users.PIN, validated[0]);
    }

    @Test
    public void resetOpensPinReset() throws Exception {
        binding.titleText.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PinResetChangeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(PinResetChangeActivity.PIN_RESET_EXTRA, false));
    }
}
