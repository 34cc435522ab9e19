/*
 * Tests the lock shown when a signed-in user's token expires. lockedScreen signs a user in with a
 * one-second token lifetime, waits past it, opens the transaction history screen and steps the
 * main looper until the fragment tagged "sessionTimedOutDialog" appears; lock and lockView find
 * that fragment and its views by position, and RouterLoginDialogTest reuses all three. The tests
 * unlock with a PIN, unlock through a successful biometric callback carrying an AES cipher, and
 * follow the reset-PIN and logout buttons.
 */
package com.teldabex.teldabex.ui.auth.reset;

import static testing.Views.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import app.model.WalletType;
import app.util.AppPreferences;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.EncryptedData;
import com.teldabex.teldabex.ui.auth.SignUpActivity;
import com.teldabex.teldabex.ui.auth.pinresetandchange.PinResetChangeActivity;
import com.teldabex.teldabex.ui.home.wallet.transactions.TransactionHistoryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import testing.TestBackend;
import testing.Users;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class SessionTimeoutDialogTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private static AppPreferences prefs() {
        // The tests read the lock flag, the token and the login state through this preferences
        // instance.
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * A signed-in user whose token has expired at the backend: the history screen's first call
     * answers 401, and the lock opens.
     */
    static FragmentActivity lockedScreen(String email, String pin) throws Exception {
        // Shortens the lifetime of the token issued during signIn to one second; the finally block
        // clears it even if signIn throws, so later sign-ins get normal tokens.
        System.setProperty("backend.token.lifetime.seconds", "1");
        try {
            Users.signIn(email, "Pin Tester", pin);
        } finally {
            System.clearProperty("backend.token.lifetime.seconds");
        }
        prefs().setHasSeenSessionTimeoutTour(true);
        // 1100 ms outlasts the one-second lifetime, so the screen's first backend call is made
        // with an expired token.
        Thread.sleep(1100);
        // The history screen is opened for the Personal wallet; its first backend call gets the
        // 401 that opens the lock.
        FragmentActivity activity = Robolectric.buildActivity(TransactionHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransactionHistoryActivity.class)
                        .putExtra("type", WalletType.Personal)).setup().get();
        // the lock is shown 5 ms after the 401
        for (int i = 0; i < 200 && lock(activity) == null; i++) {
            // Each of up to 200 rounds runs pending work and advances the main looper 10 ms, about
            // 2 s of simulated time in all.
            Views.idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertNotNull(lock(activity));
        return activity;
    }

    /**
     * Returns null while no lock is showing; the tests use that as the sign of an unlocked screen.
     */
    static DialogFragment lock(FragmentActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("sessionTimedOutDialog");
    }

    /** The lock's views in layout order: PIN field, reset PIN, fingerprint, logout, router code. */
    static View lockView(FragmentActivity activity, int index) {
        // Indexes the first child of the lock's root view in the order listed above; index 0 is
        // the PIN field, index 4 the router-code icon.
        return ((ViewGroup) ((ViewGroup) lock(activity).requireView()).getChildAt(0)).getChildAt(index);
    }

    @Test
    public void aWrongPinKeepsTheLockAndTheRightPinUnlocks() throws Exception {
        FragmentActivity activity = lockedScreen("lock@example.com", "5555");
        EditText pin = (EditText) lockView(activity, 0);

        // No button is pressed; typing the PIN alone is enough for the lock to check it.
        pin.setText("0000");
        await(() -> lock(activity).requireView().findViewById(R.id.invalid_password_bg).getVisibility() == View.VISIBLE);
        assertNotNull(lock(activity));
        // The preference still records that the lock was open after a failed try.
        assertTrue(prefs().wasSeeingInactiveDialog());

        pin.setText("5555");
        // The lock fragment is removed once the right PIN is typed.
        await(() -> lock(activity) == null);
        // Unlocking clears the record that the lock was open.
        assertFalse(prefs().wasSeeingInactiveDialog());
        // the token stored at unlock works
        assertTrue(Users.call("GET", "users/rate", prefs().getToken(), null).getBoolean("success"));
    }

    @Test
    public void theFingerprintUnlocksWithTheStoredPin() throws Exception {
        FragmentActivity activity = lockedScreen("finger@example.com", "6666");
        // Switches fingerprint unlock on; commit writes synchronously, so the setting is in place
        // before the tap.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(activity.getString(R.string.key_fingerprint_switch), true).commit();
        // The PIN as the settings screen stores it: encrypted with a key that the fingerprint unlocks.
        SecretKey key = KeyGenerator.getInstance("AES").generateKey();
        // CBC picks a random IV at init; it is saved next to the ciphertext because decryption
        // needs it.
        Cipher encrypt = Cipher.getInstance("AES/CBC/PKCS5Padding");
        encrypt.init(Cipher.ENCRYPT_MODE, key);
        // The stored record pairs the encrypted "6666" with its IV.
        prefs().saveEncryptedData(new EncryptedData(encrypt.doFinal("6666".getBytes(StandardCharsets.UTF_8)), encrypt.getIV()));
        // Makes the biometric manager report that authentication is available, so the tap can
        // start the prompt.
        ShadowBiometricManager biometric = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometric.setCanAuthenticate(true);

        Views.tap(lockView(activity, 2)); // the fingerprint icon
        // Lets the tap's prompt set up before the success is delivered.
        shadowOf(Looper.getMainLooper()).idle();

        Cipher decrypt = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The decrypting cipher uses the same key and IV, so it can read the stored PIN back as
        // 6666.
        decrypt.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(encrypt.getIV()));
        // Delivers a successful match carrying this cipher to the app's callback.
        succeed(activity, new BiometricPrompt.CryptoObject(decrypt));
        await(() -> lock(activity) == null);
    }

    /** What the biometric prompt reports to the app's callback once the user's finger is accepted. */
    @SuppressWarnings("unchecked")
    private static void succeed(FragmentActivity activity, BiometricPrompt.CryptoObject crypto) throws Exception {
        // The view model class is loaded by name and its getClientCallback method made accessible
        // by reflection.
        Class<? extends ViewModel> type = (Class<? extends ViewModel>) Class.forName("androidx.biometric.BiometricViewModel");
        // ViewModelProvider scoped to the activity returns the same view model the prompt uses, so
        // the callback reached is the app's own.
        Object model = new ViewModelProvider(activity).get(type);
        Method callback = type.getDeclaredMethod("getClientCallback");
        callback.setAccessible(true);
        // The result is built through its declared constructor made accessible, with the cipher
        // and the biometric result type.
        Constructor<BiometricPrompt.AuthenticationResult> result =
                BiometricPrompt.AuthenticationResult.class.getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        ((BiometricPrompt.AuthenticationCallback) callback.invoke(model)).onAuthenticationSucceeded(
                result.newInstance(crypto, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
    }

    @Test
    public void resetPinOpensTheResetScreenAndLogoutOpensSignUp() throws Exception {
        FragmentActivity activity = lockedScreen("leave@example.com", "7777");

        // Index 1 is reset PIN, which must open PinResetChangeActivity in reset mode.
        Views.tap(lockView(activity, 1));
        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(PinResetChangeActivity.class.getName(), reset.getComponent().getClassName());
        assertTrue(reset.getBooleanExtra(PinResetChangeActivity.PIN_RESET_EXTRA, false));
        // Index 3 is logout, which must open sign-up and leave the user logged out.
        Views.tap(lockView(activity, 3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs().isLoggedIn());
    }
}
