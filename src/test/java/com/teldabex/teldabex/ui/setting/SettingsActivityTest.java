/*
 * Exercises the Settings screen opened from the profile tab: row navigation, the display choice
 * and the fingerprint switch. Each test starts with a signed-in user and a set-up
 * SettingsActivity, and the After step destroys whichever screen is held. Rows are found by their
 * title text inside settings_layout and clicked, with the main looper idled so started activities
 * and dialogs become visible. The display test stores each choice, checks AppCompatDelegate's
 * night mode and the main screen's colours, then resets the static night mode. The fingerprint
 * test checks that a wrong PIN, or missing biometric hardware, leaves the switch off.
 */
package com.teldabex.teldabex.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import app.model.ThemeOption;
import app.util.AppPreferences;

import com.teldabex.teldabex.views.CustomSwitchPreference;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.auth.pinresetandchange.PinResetChangeActivity;
import com.teldabex.teldabex.ui.home.MainActivity;
import com.teldabex.teldabex.ui.setting.language.PreferredLanguageActivity;

import ui.settings.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testing.ProfileTab;
import testing.Users;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // tall enough for every settings row to be laid out
public class SettingsActivityTest {
    /**
     * Held so close can destroy it. The display test reassigns it to a second Settings screen,
     * which close then destroys instead.
     */
    private ActivityController<SettingsActivity> screen;
    private SettingsActivity activity;

    @Before
    public void open() throws Exception {
        Users.signIn("settings@example.com", "Test User", "1357");
        MainActivity main = ProfileTab.open();
        screen = Robolectric.buildActivity(SettingsActivity.class, ProfileTab.open(main, main.getString(R.string.settings))).setup();
        activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() {
        screen.destroy(); // so later night-mode or language changes recreate no leftover screen
    }

    /** Clicks the settings row whose title is the given text. */
    private void click(String title) {
        // Views.rowWith searches below settings_layout for a row showing the title. A null fails
        // with the title in the message.
        View row = Views.rowWith(activity.findViewById(R.id.settings_layout), title);
        assertNotNull("no settings row " + title, row);
        row.performClick();
        // Idling lets the started activity or dialog from the click appear before the caller
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsOpenPinLanguageAndFeedbackScreens() {
        click("Change security PIN");
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinResetChangeActivity.class.getName(), change.getComponent().getClassName());
        // Change passes PIN_RESET_EXTRA as false. The default given here is true, so a missing
        // extra fails the assert.
        assertFalse(change.getBooleanExtra(PinResetChangeActivity.PIN_RESET_EXTRA, true));

        click("Reset security PIN");
        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinResetChangeActivity.class.getName(), reset.getComponent().getClassName());
        // Reset sets the extra to true, and the default false makes a missing extra fail.
        assertEquals(true, reset.getBooleanExtra(PinResetChangeActivity.PIN_RESET_EXTRA, false));

        click(activity.getString(R.string.language));
        assertEquals(PreferredLanguageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click("Send feedback");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Feedback is sent as a SENDTO mailto Intent with the feedback subject, and the body must
        // contain the app version line.
        assertEquals("mailto:support@company.example", mail.getData().toString());
        assertEquals(activity.getString(R.string.feedback_on_teldabex), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).contains("App version: 4.0.8\n"));
    }

    /** Settings, Display, the choice, then the dialog's button; the main screen applies it when it starts. */
    private MainActivity chooseDisplay(int choice) {
        click("Display settings");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The chosen radio button is clicked. Then the button with id cancel_btn closes the dialog
        // with the choice kept, as the isShowing check and the stored setting confirm.
        dialog.findViewById(choice).performClick();
        dialog.findViewById(R.id.cancel_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Robolectric.buildActivity(MainActivity.class).setup();
        return Robolectric.buildActivity(MainActivity.class).setup().get(); // a screen opened after it
    }

    /**
     * Reads the toolbar background as a plain ColorDrawable and the quick-actions title colour,
     * both as ARGB ints. Any other kind of background fails the cast.
     */
    private static void assertColours(MainActivity main, int background, int text) {
        assertEquals(background, ((ColorDrawable) main.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(text, ((TextView) main.findViewById(R.id.actionTitleTextview)).getCurrentTextColor());
    }

    @Test
    public void displayChoiceIsStoredAndMainActivityAppliesIt() throws Exception {
        MainActivity dark = chooseDisplay(R.id.radio_dark_mode);
        assertEquals(ThemeOption.DARK_MODE.getLabel(),
                AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getDarkSettings());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Dark mode gives a 0xFF162931 toolbar with white text.
        assertColours(dark, 0xFF162931, 0xFFFFFFFF);

        // screen is reassigned so close destroys this newer Settings screen, which is built
        // without the profile Intent.
        screen = Robolectric.buildActivity(SettingsActivity.class).setup(); // settings opened again, now dark
        activity = screen.get();
        MainActivity light = chooseDisplay(R.id.radio_light_mode);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // Light mode gives a white toolbar with black text.
        assertColours(light, 0xFFFFFFFF, 0xFF000000);
        // back to the untouched default, so later tests' screens are not recreated for night mode
        java.lang.reflect.Field mode = AppCompatDelegate.class.getDeclaredField("sDefaultNightMode");
        mode.setAccessible(true);
        mode.setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    private CustomSwitchPreference fingerprint() {
        // The preference fragment sits in settings_layout. Its fingerprint switch is found by its
        // key string, so the checks read the preference's checked state.
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_layout);
        return settings.findPreference(activity.getString(R.string.key_fingerprint_switch));
    }

    /** Turns the fingerprint switch on and enters the PIN; waits for the server's verdict. */
    private void enterPinForFingerprint(String pin) throws Exception {
        // Clicking toggle_switch opens the PIN dialog, and idling shows it so its pin_field can be
        // filled.
        activity.findViewById(R.id.toggle_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pin_field)).setText(pin);
        // The toast is reset after typing, so the wait ends on the reply to this PIN and not on an
        // earlier toast.
        ShadowToast.reset();
        Views.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void fingerprintSwitchChecksThePinAtTheServerAndFallsBackOffWithoutHardware() throws Exception {
        enterPinForFingerprint("9999");
        assertEquals("Invalid pin, please enter the correct pin to continue", ShadowToast.getTextOfLatestToast());
        // A rejected PIN leaves the fingerprint preference unchecked.
        assertFalse(fingerprint().isChecked());

        // a device without biometric hardware
        ((ShadowBiometricManager) Shadow.extract(activity.getSystemService(BiometricManager.class))).setCanAuthenticate(false);
        enterPinForFingerprint("1357");
        assertEquals(activity.getString(R.string.biometric_no_hardware_err_msg), ShadowToast.getTextOfLatestToast());
        // With biometrics unavailable the switch stays off even after the right PIN.
        assertFalse(fingerprint().isChecked());
    }
}
