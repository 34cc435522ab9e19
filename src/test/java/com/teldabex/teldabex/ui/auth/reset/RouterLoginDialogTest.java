/*
 * Checks the router-code sheet reached from the session lock. The test reuses
 * SessionTimeoutDialogTest.lockedScreen, taps the lock's fifth view, and compares the code shown
 * with its own TOTP over the user's email followed by a fixed suffix, with a 300-second step. It
 * then checks the countdown ring and text, the browser intent from confirm, copying to the
 * clipboard, and closing the sheet.
 */
package com.teldabex.teldabex.ui.auth.reset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.teldabex.app.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import testing.TestBackend;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class RouterLoginDialogTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** RFC 6238 with HMAC-SHA1 and six digits over the secret's bytes. */
    private static String totp(byte[] secret, long counter) throws Exception {
        // The HMAC key is the raw secret bytes passed in.
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret, "HmacSHA1"));
        // The counter is hashed as 8 bytes in ByteBuffer's default big-endian order.
        byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(counter).array());
        // The low four bits of the last hash byte give an offset of 0 to 15, so offset + 3 stays
        // inside the 20-byte SHA-1 hash.
        int offset = hash[hash.length - 1] & 0xf;
        // Four bytes from the offset form a 31-bit number; masking the first with 0x7f keeps the
        // result non-negative.
        int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
        // Keeps the last six decimal digits, zero-padded: 1234567890 gives "567890" and 42 gives
        // "000042".
        return String.format("%06d", binary % 1_000_000);
    }

    @Test
    public void theRouterCodeIsTheTotpOfTheUsersSecretWithItsCountdown() throws Exception {
        // Returns an activity with the lock already showing for this user.
        FragmentActivity activity = SessionTimeoutDialogTest.lockedScreen("router@example.com", "8888");
        Views.tap(SessionTimeoutDialogTest.lockView(activity, 4)); // the router-code icon
        // Lets the sheet opened by the tap get added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The step is the seconds since the epoch divided by 300; for example 1,000,000,200 s
        // gives counter 3,333,334.
        long counter = System.currentTimeMillis() / 1000 / 300;

        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("session_timeout_otp_dialog");
        // The code text is the fourth child of the sheet's root view.
        String code = ((TextView) ((ViewGroup) sheet.requireView()).getChildAt(3)).getText().toString();
        assertEquals(totp("router@example.comYOUR_TOTP_SALT".getBytes(StandardCharsets.UTF_8), counter), code);

        // The ring starts at the seconds already gone in the 300-second period and counts the rest down.
        ProgressBar ring = sheet.requireView().findViewById(R.id.progressBar);
        int elapsed = ring.getProgress();
        // The ring's progress is the seconds already gone in the current 300-second period; one
        // second of slack covers a second boundary between the two reads.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 % 300 - elapsed) <= 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one simulated second the remaining time is 300 - elapsed - 1; with 100 elapsed
        // that is 199 s, shown as "03:19".
        int left = 300 - elapsed - 1;
        assertEquals(String.format("%02d:%02d", left / 60, left % 60),
                ((TextView) sheet.requireView().findViewById(R.id.counter_text)).getText().toString());

        // Confirm opens the router's page: the default one while no user summary has named another
        Views.tap(((ViewGroup) sheet.requireView()).getChildAt(0));
        // Confirm is the sheet root's first child.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(activity.getString(R.string.default_router_url), page.getDataString());

        // The code panel copies the code; the close button closes the sheet
        Views.tap(((ViewGroup) sheet.requireView()).getChildAt(2));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold exactly the code shown.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Views.tap(((ViewGroup) sheet.requireView()).getChildAt(4));
        shadowOf(Looper.getMainLooper()).idle();
        // After the close tap and an idle, the sheet is no longer added to the activity.
        assertFalse(sheet.isAdded());
    }
}
