/*
 * Runs the P2P buy and sell screens end to end against the test backend. Each test builds its
 * screen from the intent the app would send and reads the data binding by field name. Buy goes
 * through the amount form, a bank pick, a confirm dialog, a PIN sheet and an OTP sheet, and ends
 * on the payment screen. Sell goes through the same confirm, PIN and OTP steps to the status
 * screen. Results are checked on screen and through the user's open order and wallet balance over
 * HTTP. The helpers poll in bounded loops because results arrive asynchronously, and refused cases
 * check that no order opened and the balance did not change.
 */
package com.teldabex.teldabex.ui.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import app.databinding.AmountFormBinding;
import app.databinding.ConfirmPeerToPeerDialogBinding;
import app.databinding.ConfirmP2pTransferDialogBindingBase;
import app.databinding.DialogConfirmOrCloseP2pOrderBinding;
import app.databinding.ActivityBaseBinding;
import app.databinding.OtpDialogBinding;
import app.databinding.PinVerificationBinding;
import app.databinding.DialogPeerToPeerConfirmWithdrawBinding;
import app.databinding.PeerOtpVerificationBinding;
import app.databinding.PinEntryBinding4;
import app.databinding.TransferFormBinding;
import app.databinding.PaymentDetailsBinding;
import app.model.TradeType;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.p2p.funding.PeerToPeerActivity;
import com.teldabex.teldabex.ui.p2p.withdrawal.PeerToPeerWithdrawActivity;
import com.teldabex.teldabex.ui.auth.pinresetandchange.PinResetChangeActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.TestBackend;
import testing.Users;
import testing.Views;

/**
 * Runs under Robolectric, which the Config annotation also makes instrument the retrofit2 and
 * Picasso packages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"retrofit2", "com.squareup.picasso"})
public class P2pFlowTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the whole class; each test registers its own named user, so orders and
        // balances stay per test.
        TestBackend.start();
    }

    /** A signed-in user with a saved bank account. */
    private static JSONObject banked(String name) throws Exception {
        JSONObject user = Users.register(name);
        Users.saveZenithAccount(user);
        Users.signIn(user);
        return user;
    }

    /** Opens the dropdown and picks the row showing the text. */
    private static void pick(android.view.View selector, String text) throws Exception {
        Views.touch(selector);
        Dialog list = ShadowDialog.getLatestDialog();
        // Up to 100 attempts. shownRow throws AssertionError while no laid-out row holds the text,
        // and each failure idles so the list can fill before the next try.
        for (int i = 0; i < 100; i++) {
            try {
                Views.touch(shownRow(list.findViewById(R.id.dropdown_list), text));
                return;
            } catch (AssertionError notYet) {
                Views.idle();
            }
        }
        // Reached only when every attempt failed; the message lists the dialog's texts to show
        // what the list held.
        throw new AssertionError("no " + text + " in " + Views.texts(list.getWindow().getDecorView()));
    }

    /** The list's row showing the text, as the list lays it out on the screen. */
    private static android.view.View shownRow(androidx.recyclerview.widget.RecyclerView list, String text) {
        // Only rows currently attached as children are searched, so a row scrolled out of view is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Views.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    /** The USDT buy screen, its NGN method and rate loaded. */
    private static PeerToPeerActivity buyScreen() throws Exception {
        // as the wallet's transaction-type sheet starts it for FUND + P2P on USDT
        PeerToPeerActivity screen = Robolectric.buildActivity(PeerToPeerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PeerToPeerActivity.class)
                        .putExtra("P2P_ORDER_TYPE", TradeType.BUY).putExtra("currencyId", Users.USDT)
                        .putExtra("CRYPTO_CURRENCY_TYPE", "USDT")).setup().get();
        AmountFormBinding binding = Views.field(screen, "binding");
        // Both the NGN label and a positive conversion rate are awaited, because the conversions
        // the tests assert depend on the rate.
        for (int i = 0; i < 100 && !"NGN".equals(binding.methodLabel.getText().toString()); i++) Views.idle();
        Views.await("the rate", () -> binding.getViewModel().getConversionRate().getValue() > 0);
        return screen;
    }

    /**
     * The signed-in user, with a saved Zenith account, coming from the wallet tab (which has stored the
     * balances), on the sell screen with NGN loaded.
     */
    private static PeerToPeerWithdrawActivity sellScreen(JSONObject user) throws Exception {
        Users.saveZenithAccount(user);
        Users.storeWalletBalances();
        // as the transaction-type sheet starts it for WITHDRAW + P2P on USDT
        PeerToPeerWithdrawActivity screen = Robolectric.buildActivity(PeerToPeerWithdrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PeerToPeerWithdrawActivity.class)
                        .putExtra("P2P_ORDER_TYPE", TradeType.BUY).putExtra("currencyId", Users.USDT)
                        .putExtra("CRYPTO_CURRENCY_TYPE", "USDT")).setup().get();
        TransferFormBinding binding = Views.field(screen, "binding");
        // Waits at most 100 rounds for the NGN label; the helper returns even if the label never
        // shows, so the caller's assertions fail instead.
        for (int i = 0; i < 100 && !"NGN".equals(binding.hintText.getText().toString()); i++) Views.idle();
        return screen;
    }

    /** Submits the filled sell form and confirms; returns the PIN sheet. */
    private static PinEntryBinding4 submitUpToPin(PeerToPeerWithdrawActivity screen) throws Exception {
        TransferFormBinding binding = Views.field(screen, "binding");
        // The enabled check comes first, so an unfilled form fails here with a clear message
        // rather than later in the dialog lookup.
        assertTrue("submit is enabled", binding.submitButton.isEnabled());
        Views.touch(binding.submitButton);
        Views.idle();
        DialogPeerToPeerConfirmWithdrawBinding confirm = Views.field(ShadowDialog.getLatestDialog(), "binding");
        confirm.confirmButton.performClick();
        // The confirm click is the only step before the PIN sheet is looked up on the screen by
        // its name.
        return Views.field(Views.shown(screen, "AuthP2PWithdrawDialog"), "binding");
    }

    /** Submits the filled sell form, confirms and enters the PIN; returns the OTP sheet. */
    private static PeerOtpVerificationBinding submitUpToOtp(PeerToPeerWithdrawActivity screen) throws Exception {
        PinEntryBinding4 auth = submitUpToPin(screen);
        // Setting the PIN text is the only action before the OTP sheet is looked up; no button on
        // the PIN sheet is pressed.
        auth.pinField.setText(Users.PIN);
        PeerOtpVerificationBinding otp = Views.field(Views.shown(screen, "verifyP2PWithdrawOtpDialog"), "binding");
        return otp;
    }

    /** The next screen the activity starts, or null if none within about 5 s. */
    private static Intent nextStarted(android.app.Activity screen) throws Exception {
        Intent next = null;
        // The assignment inside the condition keeps the last read, so the loop ends on the first
        // started intent and next stays null if none came.
        for (int i = 0; i < 100 && (next = shadowOf(screen).getNextStartedActivity()) == null; i++) Views.idle();
        return next;
    }

    @Test
    public void buyCreatesAnOrderAndOpensThePaymentScreen() throws Exception {
        JSONObject user = banked("Bola");
        PeerToPeerActivity screen = buyScreen();
        AmountFormBinding binding = Views.field(screen, "binding");
        assertEquals("NGN", binding.methodLabel.getText().toString());
        binding.amountEditText.setText("15000");
        Views.idle();
        // 15000 NGN at the backend's 1,500 NGN per USDT
        assertEquals("1,500.0000", binding.currencyLabel.getText().toString());
        // The fee field holds the USDT side: 15000 NGN divided by 1,500 gives 10.00, while the
        // currency label above shows the rate itself.
        assertEquals("10.00", binding.feeEditText.getText().toString());
        binding.memoEditText.setText("+2348012345678");
        pick(binding.currencySelector, "Zenith Bank (0123456789)"); // the bank account last
        Views.idle();
        Views.tap(binding.submitButton);
        Views.idle();
        ConfirmPeerToPeerDialogBinding confirm = Views.field(ShadowDialog.getLatestDialog(), "binding");
        // The confirm dialog shows the typed NGN amount as a plain double, without the grouping
        // the amount field uses.
        assertEquals("15000.0", confirm.amountValue.getText().toString());
        confirm.confirmButton.performClick();
        PinVerificationBinding auth = Views.field(Views.shown(screen, "AuthP2PFundingDialog"), "binding");
        auth.pinField.setText(Users.PIN);
        OtpDialogBinding otp = Views.field(Views.shown(screen, "verifyP2PFundingOtpDialog"), "binding");
        // lastOtp reads the newest code sent to the user's email, which the sheet must receive for
        // the order to go through.
        otp.pinField.setText(TestBackend.lastOtp(user.getString("email")));
        Views.idle();
        otp.confirmButton.performClick();
        Intent next = nextStarted(screen);
        // The latest toast is the failure message, so a refused order shows what the screen
        // reported instead of only a null class name.
        assertEquals(ShadowToast.getTextOfLatestToast(), P2PBankAccountActivity.class.getName(),
                next == null ? null : next.getComponent().getClassName());
        JSONObject order = Users.call("GET", "p2p-orders/open-order/user/" + user.getString("id"), user.getString("jwt"), null)
                .getJSONObject("data").getJSONObject("orderResponse");
        // The server is checked as well as the screen: a buy awaiting payment is Acknowledged and
        // its payable amount is the full 15000 NGN.
        assertEquals("Acknowledged", order.getString("p2POrderStatus"));
        assertEquals(15000, order.getDouble("payableAmount"), 1e-9);
    }

    @Test
    public void buyConvertsEachAmountTypedInTurn() throws Exception {
        banked("Ife");
        PeerToPeerActivity screen = buyScreen();
        AmountFormBinding binding = Views.field(screen, "binding");
        // assertTrue fails if the field cannot take focus, so the typing below happens on a
        // focused field, as it would for a user.
        assertTrue(binding.amountEditText.requestFocus()); // the user taps the field and types
        binding.amountEditText.setText("4500");
        Views.idle();
        // 4500 / 1,500 = 3.00 USDT and then 22500 / 1,500 = 15.00, so the second amount replaces
        // the first rather than adding to it.
        assertEquals("3.00", binding.feeEditText.getText().toString());
        binding.amountEditText.setText("22500");
        Views.idle();
        assertEquals("15.00", binding.feeEditText.getText().toString());
        // The field itself regroups the typed digits with a thousands separator.
        assertEquals("22,500", binding.amountEditText.getText().toString());
    }

    /** A buy order the user has placed, awaiting payment (as the buy screen creates it). */
    private static String placeBuy(JSONObject user) throws Exception {
        String jwt = user.getString("jwt");
        Users.call("GET", "p2p-orders/otp/currency/" + Users.USDT + "/channel/XendBridge", jwt, null);
        // Makes the same request the buy screen makes, 15000 NGN for USDT, with the OTP that was
        // just requested, and returns the new order's id.
        return Users.call("POST", "p2p-orders/Buy/user/" + user.getString("id"), jwt, new JSONObject()
                .put("outboundCurrencyId", Users.USDT).put("inboundCurrencyId", Users.NGN).put("outboundAmount", 15000)
                .put("phoneNumber", "+2348012345678").put("pin", Users.PIN).put("otp", TestBackend.lastOtp(user.getString("email"))))
                .getJSONObject("data").getJSONObject("orderResponse").getString("orderId");
    }

    private static P2PBankAccountActivity payScreen() throws Exception {
        // as the buy screen opens it once the order is created
        P2PBankAccountActivity screen = Robolectric.buildActivity(P2PBankAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), P2PBankAccountActivity.class)
                        .putExtra("bangLogoSvgUrl", "")).setup().get();
        // Polls until the provider's account number appears anywhere in the window, which shows
        // the order details have loaded.
        for (int i = 0; i < 100 && !Views.texts(screen.getWindow().getDecorView()).contains("0123456789"); i++) Views.idle();
        return screen;
    }

    @Test
    public void payScreenShowsTheProviderAndConfirmsOrCancels() throws Exception {
        JSONObject user = banked("Chidi");
        placeBuy(user);
        P2PBankAccountActivity screen = payScreen();
        java.util.List<String> texts = Views.texts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("0123456789") && texts.contains("Access Bank"));
        ActivityBaseBinding binding = Views.field(screen, "binding");
        String countdown = binding.addressText.getText().toString();
        // The countdown is checked only for a digit, since its exact value depends on elapsed
        // time.
        assertTrue(countdown, countdown.matches(".*\\d+.*"));

        // cancel: the order is cancelled and the screen closes
        binding.primaryButton.performClick();
        DialogConfirmOrCloseP2pOrderBinding close = Views.field(ShadowDialog.getLatestDialog(), "binding");
        close.confirmButton.performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) Views.idle();
        assertTrue(screen.isFinishing());
        // After the cancel, the open-order lookup reports Available, the same status the refused
        // cases below use to show that no order is open.
        assertEquals("Available", openOrder(user).getString("orderStatus"));

        // a new order, paid: "I have paid" tells the backend and opens the status screen
        String orderId = placeBuy(user);
        screen = payScreen();
        binding = Views.field(screen, "binding");
        binding.secondaryButton.performClick();
        ConfirmP2pTransferDialogBindingBase paid = Views.field(ShadowDialog.getLatestDialog(), "binding");
        paid.confirmButton.performClick();
        Intent next = nextStarted(screen);
        assertEquals(ShadowToast.getTextOfLatestToast(), P2PSuccessActivity.class.getName(),
                next == null ? null : next.getComponent().getClassName());
        JSONObject order = openOrder(user).getJSONObject("orderResponse");
        assertEquals(orderId, order.getString("orderId"));
        // FundedProvider is the status the server holds once the user confirms payment from this
        // screen.
        assertEquals("FundedProvider", order.getString("p2POrderStatus"));
    }

    // Returns the data object of the user's open-order lookup; callers read orderStatus on it
    // directly, or the orderResponse inside it.
    private static JSONObject openOrder(JSONObject user) throws Exception {
        return Users.call("GET", "p2p-orders/open-order/user/" + user.getString("id"), user.getString("jwt"), null)
                .getJSONObject("data");
    }

    @Test
    public void sellCreatesAnOrderAndOpensTheStatusScreen() throws Exception {
        JSONObject user = Users.funded("Dayo", 20);
        PeerToPeerWithdrawActivity screen = sellScreen(user);
        // Before anything is typed, no invalid wallet address error is on screen.
        assertNull(Views.withText(screen.getWindow().getDecorView(), "Invalid wallet address"));
        TransferFormBinding binding = Views.field(screen, "binding");
        binding.amountInput.setText("10");
        Views.idle();
        // 10 USDT at the backend's 1,500 NGN per USDT
        assertEquals("15000.00", binding.convertedInput.getText().toString());
        binding.noteInput.setText("2348012345678"); // no leading +: not an international number
        pick(binding.fromCurrencySelector, "Zenith Bank (0123456789)");
        Views.idle();
        // With the number lacking its leading plus, submit stays off even though the amount and
        // account are filled; adding the plus below turns it on.
        assertFalse(binding.submitButton.isEnabled());
        binding.noteInput.setText("+2348012345678");
        Views.idle();
        PeerOtpVerificationBinding otp = submitUpToOtp(screen);
        otp.pinField.setText(TestBackend.lastOtp(user.getString("email")));
        Views.idle();
        otp.nextButton.performClick();
        Intent next = nextStarted(screen);
        assertEquals(ShadowToast.getTextOfLatestToast(), P2PSuccessActivity.class.getName(),
                next == null ? null : next.getComponent().getClassName());
        JSONObject order = openOrder(user).getJSONObject("orderResponse");
        assertEquals("FundReceivedFromUser", order.getString("p2POrderStatus"));
        // The receivable is the NGN side, 10 × 1,500 = 15000, and the wallet below drops from 20
        // to 20 − 10 − 0.1 = 9.9.
        assertEquals(15000, order.getDouble("receivableAmount"), 1e-9);
        // 10 USDT plus the 1% fee left the wallet
        assertEquals(9.9, Users.balance(user, Users.USDT), 1e-9);
    }

    @Test
    public void statusScreenShowsTheOrderAndContactsTheProvider() throws Exception {
        JSONObject user = banked("Emeka");
        String orderId = placeBuy(user);
        // Payment is confirmed over HTTP first, so the order is already paid when the status
        // screen opens.
        Users.call("PUT", "p2p-orders/" + orderId + "/confirm-payment/user/" + user.getString("id"), user.getString("jwt"), new JSONObject());
        // as the payment screen opens it after "I have paid"
        P2PSuccessActivity screen = Robolectric.buildActivity(P2PSuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), P2PSuccessActivity.class)).setup().get();
        // 15000 NGN buys 10 USDT, less the 1% fee
        for (int i = 0; i < 200 && !Views.texts(screen.getWindow().getDecorView()).contains("9.90 USDT"); i++) Views.idle();
        // The loop above allows up to 200 rounds for 15000 / 1,500 = 10 USDT less 1% (0.10), shown
        // as 9.90; the failure message carries the latest toast and all window texts.
        assertTrue(ShadowToast.getTextOfLatestToast() + Views.texts(screen.getWindow().getDecorView()),
                Views.texts(screen.getWindow().getDecorView()).contains("9.90 USDT"));

        PaymentDetailsBinding binding = Views.field(screen, "binding");
        Views.touch(binding.primaryButton);
        Dialog contact = ShadowDialog.getLatestDialog();
        // Both contact options must target the same provider number, which is checked by how each
        // intent's data ends.
        Views.click(contact.findViewById(R.id.phoneDialCard));
        Views.idle();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString(), dial.getDataString().endsWith("2348000000001"));
        Views.click(contact.findViewById(R.id.socialMediaCard));
        Views.idle();
        Intent whatsApp = shadowOf(screen).getNextStartedActivity();
        // The WhatsApp intent is addressed to its package rather than resolved by its action
        // alone.
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertTrue(whatsApp.getDataString(), whatsApp.getDataString().endsWith("2348000000001"));

        // done: App.finishActivities closes the P2P screens
        Views.touch(binding.tertiaryButton);
        // isFinishing is read right after the touch with no idle, so the screen starts finishing
        // inside the click itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void buyUnderTheMinimumShowsTheMinimumAndKeepsSubmitOffWithNoOrder() throws Exception {
        JSONObject user = banked("Funmi");
        PeerToPeerActivity screen = buyScreen();
        AmountFormBinding binding = Views.field(screen, "binding");
        binding.memoEditText.setText("+2348012345678");
        pick(binding.currencySelector, "Zenith Bank (0123456789)");
        // 3000 / 1,500 = 2 USDT, under the minimum the note states.
        binding.amountEditText.setText("3000"); // 2 USDT, under the 5 USDT minimum
        Views.idle();
        assertEquals(android.view.View.VISIBLE, binding.summaryNote.getVisibility());
        assertEquals("The minimum amount to fund is 5.0 USDT", binding.summaryNote.getText().toString());
        assertTrue(!binding.submitButton.isEnabled());
        // Available here shows that the refused form created no order.
        assertEquals("Available", openOrder(user).getString("orderStatus"));
    }

    /** A user holding 20 USDT with a saved bank account, on the sell screen with the amount, phone and account filled. */
    private static PeerToPeerWithdrawActivity sellForm(JSONObject user, String amount) throws Exception {
        PeerToPeerWithdrawActivity screen = sellScreen(user);
        TransferFormBinding binding = Views.field(screen, "binding");
        binding.amountInput.setText(amount);
        binding.noteInput.setText("+2348012345678");
        pick(binding.fromCurrencySelector, "Zenith Bank (0123456789)");
        Views.idle();
        return screen;
    }

    @Test
    public void sellWithAWrongOtpIsRefusedWithNothingMoved() throws Exception {
        JSONObject user = Users.funded("Halima", 20);
        PeerToPeerWithdrawActivity screen = sellForm(user, "10");
        PeerOtpVerificationBinding otp = submitUpToOtp(screen);
        String code = TestBackend.lastOtp(user.getString("email"));
        // Swaps the last digit for one that must differ: a code ending in 0 gets 1 and any other
        // gets 0, so 482917 becomes 482910.
        otp.pinField.setText(code.substring(0, code.length() - 1) + (code.endsWith("0") ? "1" : "0"));
        Views.idle();
        otp.nextButton.performClick();
        // Waits up to 100 rounds for the refusal toast.
        for (int i = 0; i < 100 && !"Invalid or expired OTP".equals(ShadowToast.getTextOfLatestToast()); i++) Views.idle();
        assertEquals("Invalid or expired OTP", ShadowToast.getTextOfLatestToast());
        // No screen started, no order open and the full 20 USDT still in the wallet together show
        // the refusal moved nothing.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        assertEquals("Available", openOrder(user).getString("orderStatus"));
        assertEquals(20, Users.balance(user, Users.USDT), 1e-9);
    }

    @Test
    public void sellPinSheetsResetPinOpensThePinReset() throws Exception {
        PeerToPeerWithdrawActivity screen = sellForm(Users.funded("Kemi", 20), "10");
        // Finds the Reset PIN view by its text inside the PIN sheet and touches it.
        Views.touch(Views.withText(submitUpToPin(screen).getRoot(), "Reset PIN"));
        Intent next = nextStarted(screen);
        assertEquals(PinResetChangeActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void sellOverTheBalanceIsRefusedWithNothingMoved() throws Exception {
        JSONObject user = Users.funded("Gbenga", 20);
        PeerToPeerWithdrawActivity screen = sellForm(user, "30");
        TransferFormBinding binding = Views.field(screen, "binding");
        // The latest dialog is captured first, and the identity check after the click proves no
        // new dialog opened.
        Dialog before = ShadowDialog.getLatestDialog();
        binding.submitButton.performClick();
        Views.idle();
        // Asking for 30 USDT against a 20 USDT wallet is refused on the screen before any confirm
        // dialog.
        assertEquals("The amount exceeds your available balance of 20.00 USDT", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == before); // no confirm dialog
        assertEquals(20, Users.balance(user, Users.USDT), 1e-9);
    }
}
