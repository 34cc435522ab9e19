/*
 * Drives the USDT transfer-to-user screen against the test backend. The user enters the
 * recipient's email and the amount and taps transfer, then passes a confirm dialog, a PIN sheet
 * and an OTP sheet; the result is checked through both users' balances on the server. transferForm
 * stores the wallet balances, builds TransferActivity with the currency extras, and fills the
 * form. Dialogs are reached by fragment tag, and their private "binding" field through
 * Views.field. The other tests check that an amount over the balance keeps the button off and that
 * an unknown email is refused before any dialog opens.
 */
package com.teldabex.teldabex.ui.wallet;

import android.view.View;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import app.databinding.EditTextDialogBinding;
import app.databinding.PinEntryBaseBinding;
import app.databinding.PinEntryBinding6;
import app.model.Currency2;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.transfer.TransferActivity;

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

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"retrofit2", "com.squareup.picasso"})
public class TransferTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * The signed-in user, coming from the wallet tab (which has stored the balances), on the USDT
     * transfer screen with the recipient's email and the amount entered.
     */
    private static TransferActivity transferForm(String email, String amount) throws Exception {
        // Stored before the activity is built, as the wallet tab does before this screen opens;
        // the currency extra here is keyed "currency_selection_type".
        Users.storeWalletBalances();
        // the extras the currency sheet passes for withdraw + transfer
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferActivity.class)
                        .putExtra("currency_selection_type", Currency2.Companion.fromSymbol("USDT"))
                        .putExtra("currencyId", Users.USDT)).setup().get();
        ((EditText) screen.findViewById(R.id.email_input)).setText(email);
        ((EditText) screen.findViewById(R.id.amount_input)).setText(amount);
        // Idling lets the screen process the entered texts, so the transfer button's enabled state
        // is current when the caller reads it.
        Views.idle();
        return screen;
    }

    @Test
    public void sendsToAnotherUserByEmailAfterPinAndOtp() throws Exception {
        JSONObject recipient = Users.register("Rita");
        JSONObject user = Users.funded("Tom", 50);
        // Rita is registered with nothing, and Tom is funded with 50 USDT and sends 10 of it.
        TransferActivity screen = transferForm(recipient.getString("email"), "10");
        screen.findViewById(R.id.transfer_btn).performClick();

        EditTextDialogBinding confirm = Views.field(Views.shown(screen, "confirmTransferDialog"), "binding");
        // Tapping cancelButton on the confirm dialog leads to the PIN sheet, tagged
        // "AuthTransferDialog".
        confirm.cancelButton.performClick();
        PinEntryBinding6 auth = Views.field(Views.shown(screen, "AuthTransferDialog"), "binding");
        // Only the PIN text is set; the OTP sheet tagged "verifyTransferOtpDialog" is expected
        // next.
        auth.pinField.setText(Users.PIN);
        PinEntryBaseBinding otp = Views.field(Views.shown(screen, "verifyTransferOtpDialog"), "binding");
        otp.pinField.setText(TestBackend.lastOtp(user.getString("email")));
        // After the real code is entered, resendButton is tapped, and the test then waits for up
        // to 100 rounds for the recipient's balance to leave 0.
        otp.resendButton.performClick();
        for (int i = 0; i < 100 && Users.balance(recipient, Users.USDT) == 0; i++) {
            Views.idle();
        }
        // The recipient gets exactly 10. The sender pays 10 plus 0.5% of 10, which is 0.05,
        // leaving 50 − 10.05 = 39.95.
        assertEquals(ShadowToast.getTextOfLatestToast(), 10, Users.balance(recipient, Users.USDT), 1e-9);
        // 10 sent plus the 0.5% transfer fee
        assertEquals(39.95, Users.balance(user, Users.USDT), 1e-9);
    }

    /** The screen's own check: more than the balance keeps the transfer button off. */
    @Test
    public void amountOverTheBalanceKeepsTransferDisabled() throws Exception {
        JSONObject recipient = Users.register("Rosa");
        Users.funded("Tina", 50);
        // "50.01" is one cent over the 50 balance, so the button must stay disabled.
        TransferActivity screen = transferForm(recipient.getString("email"), "50.01");
        assertFalse(screen.findViewById(R.id.transfer_btn).isEnabled());
        ((EditText) screen.findViewById(R.id.amount_input)).setText("50");
        // Exactly 50 enables the button, so an amount equal to the balance is allowed.
        Views.idle();
        assertTrue(screen.findViewById(R.id.transfer_btn).isEnabled());
    }

    @Test
    public void unknownRecipientIsShownAndNothingMoves() throws Exception {
        JSONObject user = Users.funded("Theo", 50);
        // No user is registered with this email, so the backend is expected to refuse the
        // recipient.
        TransferActivity screen = transferForm("nobody@example.com", "10");
        screen.findViewById(R.id.transfer_btn).performClick();
        Views.await(() -> "No user with that email".equals(ShadowToast.getTextOfLatestToast()));
        // The confirm dialog never opened, the progress overlay is hidden again, and the sender
        // still holds all 50.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("confirmTransferDialog"));
        assertEquals(View.GONE, screen.findViewById(R.id.progressLayout).getVisibility());
        assertEquals(50, Users.balance(user, Users.USDT), 1e-9);
    }
}
