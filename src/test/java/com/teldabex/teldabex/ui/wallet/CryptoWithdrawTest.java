/*
 * Drives the USDT crypto withdrawal screen against the test backend. The flow runs through an
 * address-and-amount form, a confirm dialog, a PIN sheet and an OTP sheet, and is checked through
 * the user's USDT balance on the server. withdrawScreen builds the activity with the currency
 * extras. withdrawUpToPin fills the form and gets past the confirm dialog, and withdrawUpToOtp
 * adds the PIN. Each dialog is reached by its tag through Views.shown and its private "binding"
 * field through Views.field, so those names must match the screen's. Every test first calls
 * Users.funded with 50 USDT and then uses these helpers in that order.
 */
package com.teldabex.teldabex.ui.wallet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import app.databinding.CryptoWithdrawBinding;
import app.databinding.EditAmountBinding;
import app.databinding.PinEntryBinding;
import app.databinding.OtpVerificationBinding;
import app.model.Currency2;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.teldabex.app.R;
import com.teldabex.teldabex.ui.CryptoWithdrawActivity;
import com.teldabex.teldabex.ui.home.MainActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testing.TestBackend;
import testing.Users;
import testing.Views;

/**
 * Robolectric instruments the classes in the retrofit2 and picasso packages as well as the app's
 * own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"retrofit2", "com.squareup.picasso"})
public class CryptoWithdrawTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** The USDT withdrawal screen, as the wallet tab (which has stored the balances) opens it. */
    private static CryptoWithdrawActivity withdrawScreen() throws Exception {
        // Must run before the activity is built, so the screen starts the way it does when opened
        // from the wallet tab.
        Users.storeWalletBalances();
        // Both extras are passed: currency_type carries the Currency2 for USDT, and currencyId
        // carries the numeric id Users.USDT.
        CryptoWithdrawActivity screen = Robolectric.buildActivity(CryptoWithdrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CryptoWithdrawActivity.class)
                        .putExtra("currency_type", Currency2.Companion.fromSymbol("USDT"))
                        .putExtra("currencyId", Users.USDT)).setup().get();
        Views.idle();
        return screen;
    }

    /**
     * The signed-in user, coming from the wallet tab (which has stored the balances), asks to withdraw
     * 10 USDT to the address and confirms: the PIN sheet comes next.
     */
    private static PinEntryBinding withdrawUpToPin(CryptoWithdrawActivity screen, String address) throws Exception {
        // In this screen's binding, pinInput holds the destination address and passwordInput holds
        // the amount.
        CryptoWithdrawBinding binding = Views.field(screen, "binding");
        binding.pinInput.setText(address);
        binding.passwordInput.setText("10");
        // Idling lets the screen react to the amount before actionButton is tapped.
        Views.idle();
        binding.actionButton.performClick();

        // The confirm dialog is found under the tag "confirmWithdrawDialog". Tapping its
        // clearButton leads to the PIN sheet, tagged "AuthWithdrawDialog".
        EditAmountBinding confirm = Views.field(Views.shown(screen, "confirmWithdrawDialog"), "binding");
        confirm.clearButton.performClick();
        return Views.field(Views.shown(screen, "AuthWithdrawDialog"), "binding");
    }

    /** As withdrawUpToPin, then the PIN is entered: the OTP sheet comes next. */
    private static CryptoWithdrawActivity withdrawUpToOtp(String address) throws Exception {
        CryptoWithdrawActivity screen = withdrawScreen();
        // Only the PIN text is set and no submit button is tapped; the OTP sheet is expected to
        // follow.
        withdrawUpToPin(screen, address).pinField.setText(Users.PIN);
        return screen;
    }

    @Test
    public void withdrawsToAnAddressAfterPinAndOtp() throws Exception {
        JSONObject user = Users.funded("Walt", 50);
        // "0x" plus "ab" repeated 20 times gives a 42-character address: the prefix and 40 hex
        // digits.
        CryptoWithdrawActivity screen = withdrawUpToOtp("0x" + "ab".repeat(20));
        OtpVerificationBinding otp = Views.field(Views.shown(screen, "verifyWithdrawOtpDialog"), "binding");
        // lastOtp reads the code the backend sent to this user's email, so the real code is
        // entered.
        otp.pinField.setText(TestBackend.lastOtp(user.getString("email")));
        otp.nextButton.performClick();
        // Polls for up to 100 rounds while the balance still reads 50, that is, until the
        // withdrawal reaches the server.
        for (int i = 0; i < 100 && Users.balance(user, Users.USDT) == 50; i++) {
            Views.idle();
        }
        // 10 sent plus the 1 USDT network fee
        assertEquals(ShadowToast.getTextOfLatestToast(), 39, Users.balance(user, Users.USDT), 1e-9);
    }

    @Test
    public void maxPasteAndScanFillTheForm() throws Exception {
        // With 50 USDT funded, touching max_amount_text should fill the amount with "50.0", the
        // whole balance.
        Users.funded("Mara", 50);
        CryptoWithdrawActivity screen = withdrawScreen();
        CryptoWithdrawBinding binding = Views.field(screen, "binding");
        // the network has loaded: the loader is gone and the form takes touches
        Views.touch(screen.findViewById(R.id.max_amount_text));
        assertEquals("50.0", binding.passwordInput.getText().toString());

        String address = "0x" + "ef".repeat(20);
        ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("address", address));
        Views.tap(screen.findViewById(R.id.paste_image));
        assertEquals(address, binding.pinInput.getText().toString());

        // qrcode_image should start the barcode library's CaptureActivity; getNextStartedActivity
        // returns the intent the screen started.
        Views.tap(screen.findViewById(R.id.qrcode_image));
        assertEquals(CaptureActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pinSheetRetryClearsThePinAndViewMyWalletOpensTheWalletsTab() throws Exception {
        Users.funded("Rita", 50);
        CryptoWithdrawActivity screen = withdrawScreen();
        PinEntryBinding auth = withdrawUpToPin(screen, "0x" + "12".repeat(20));
        // "24" is not Users.PIN, so submitting it should be refused and the field emptied for
        // another try.
        auth.pinField.setText("24");
        Views.tap(auth.submitButton);
        assertEquals("", auth.pinField.getText().toString());

        // Tapping titleText on the PIN sheet should start MainActivity on tab 1. The default of -1
        // makes a missing extra fail the check.
        Views.tap(auth.titleText);
        Intent wallet = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals(1, wallet.getIntExtra("move_to_tab_position", -1));
    }

    @Test
    public void wrongOtpIsRefusedAndNothingIsSent() throws Exception {
        JSONObject user = Users.funded("Wanda", 50);
        CryptoWithdrawActivity screen = withdrawUpToOtp("0x" + "cd".repeat(20));
        OtpVerificationBinding otp = Views.field(Views.shown(screen, "verifyWithdrawOtpDialog"), "binding");
        // Chooses a six-digit code that always differs from the one sent: "000000", or "111111"
        // when the real code is "000000".
        String wrong = TestBackend.lastOtp(user.getString("email")).equals("000000") ? "111111" : "000000";
        otp.pinField.setText(wrong);
        otp.nextButton.performClick();
        Views.await(() -> "Invalid or expired OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The balance is still the full 50, so neither the 10 nor the fee left the account.
        assertEquals(50, Users.balance(user, Users.USDT), 1e-9);
    }
}
