/*
 * Tests of the swap screen and the dashboard's pending-swap header against the test backend.
 * walletLoaded() makes the wallet store fresh balances first, because the swap form reads them
 * from preferences. The swap test reads the view model's getFee() value as the conversion rate,
 * then types an amount and goes through the confirm, PIN and OTP dialogs. It checks the receipt
 * dialog and the balances the backend ends with. The dashboard test places a swap through the API,
 * then opens its details from the header. The last test checks the form's own balance limit and
 * its Max button.
 */
package com.teldabex.teldabex.ui.swap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.databinding.ActionBinding;
import app.databinding.DialogSwapOtpBinding;
import app.databinding.FormBinding;
import app.databinding.HomeDashboardBinding;
import app.databinding.PinEntryBinding9;
import app.model.Currency2;
import app.ui.dashboard.DashboardFragment;
import app.util.AppPreferences;
import app.viewmodel.WalletViewModel;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.home.MainActivity;
import com.teldabex.teldabex.views.CryptoSwapperView;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.TestBackend;
import testing.Users;
import testing.Views;

/**
 * Robolectric also instruments Retrofit's and Picasso's classes for this test class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"retrofit2", "com.squareup.picasso"})
public class SwapTest {
    // The backend's currency id used for BUSD in swap requests and balance lookups.
    static final int BUSD = 3;

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** The wallet tab, where the user comes from, has stored the balances. */
    static void walletLoaded() throws Exception {
        // Clearing the stored balance first makes the loop below wait for this load, not a value
        // left over from an earlier test.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).saveWalletBalance(null);
        new WalletViewModel(RuntimeEnvironment.getApplication()).loadCurrencyBalances();
        // Polls up to 100 times and stops as soon as a balance is stored. If none arrives, the
        // loop simply ends.
        for (int i = 0; i < 100 && AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getWalletBalance() == null; i++) {
            Views.idle();
        }
    }

    @Test
    public void swapsAtTheReportedRateAfterPinAndOtp() throws Exception {
        JSONObject user = Users.funded("Sam", 50);
        walletLoaded();
        // the extras the currency sheet passes for a swap
        SwapActivity screen = Robolectric.buildActivity(SwapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SwapActivity.class)
                        .putExtra("currency_type", Currency2.Companion.fromSymbol("USDT"))
                        .putExtra("currencyId", Users.USDT)).setup().get();
        CryptoSwapperView swapper = screen.findViewById(R.id.cryptoSwapperView);
        FormBinding form = CryptoSwapperView.Companion.getBinding(swapper);
        // The rate arrives asynchronously. The value is polled until it is nonzero and then used
        // as the rate in the expected amounts.
        for (int i = 0; i < 100 && CryptoSwapperView.Companion.getViewModelOf(swapper).getFee() == 0; i++) {
            Views.idle();
        }
        double rate = CryptoSwapperView.Companion.getViewModelOf(swapper).getFee();
        // the amount fields are on the phone screen: a touch puts the cursor in each
        Views.touch(form.inputFirst);
        assertTrue(form.inputFirst.hasFocus());
        Views.touch(form.inputSecond);
        assertTrue(form.inputSecond.hasFocus());
        form.inputSecond.setText("20");
        Views.idle();
        // The other field shows 20 × rate as Java prints a double. For example, a rate of 0.5
        // shows "10.0".
        assertEquals(String.valueOf(20 * rate), form.inputFirst.getText().toString());
        Views.touch(screen.findViewById(R.id.continue_btn));

        // The dialogs come one after another under fixed tags: the swap confirmation, then the PIN
        // entry, then the OTP entry.
        ActionBinding confirm = Views.field(Views.shown(screen, "confirmSwapDialog"), "binding");
        assertTrue(Views.texts(confirm.getRoot()).toString(), Views.texts(confirm.getRoot()).contains(20 * rate + " BUSD"));
        confirm.getRoot().findViewById(R.id.continue_btn).performClick();
        PinEntryBinding9 pin = Views.field(Views.shown(screen, "authDialog"), "binding");
        pin.pinField.setText(Users.PIN);
        DialogSwapOtpBinding otp = Views.field(Views.shown(screen, "swapOtpDialog"), "binding");
        // The OTP is the last one the backend issued for this user's email.
        otp.pinField.setText(TestBackend.lastOtp(user.getString("email")));
        Views.tap(otp.verifyButton);

        Dialog done = null;
        // Polls until the latest dialog is showing, which is the receipt after verification. The
        // assignment inside the condition keeps it in done.
        for (int i = 0; i < 100 && ((done = ShadowDialog.getLatestDialog()) == null || !done.isShowing()); i++) {
            Views.idle();
        }
        // The fee is 1% of 20, which is 0.2, so (20 − 0.2) × rate is rounded to 8 decimal places.
        // A rate of 1 gives 19.8.
        double receive = Math.round((20 - 0.2) * rate * 1e8) / 1e8;
        assertTrue(ShadowToast.getTextOfLatestToast(), Views.texts(done.getWindow().getDecorView())
                .containsAll(java.util.List.of("20.0 USDT", receive + " BUSD")));
        // 20 USDT paid; the provider converts what is left after its 1% fee at the rate shown
        assertEquals(30, Users.balance(user, Users.USDT), 1e-9);
        // BUSD is credited later than the USDT debit, so the test polls up to 150 times for it.
        for (int i = 0; i < 150 && Users.balance(user, BUSD) == 0; i++) {
            Views.idle();
        }
        assertEquals(receive, Users.balance(user, BUSD), 1e-9);
        Views.click(done.getWindow().getDecorView());
        // Dismissing the receipt closes the swap screen.
        assertTrue(screen.isFinishing());
    }
    @Test
    public void pendingSwapDetailsFromTheDashboardHeader() throws Exception {
        JSONObject user = Users.funded("Pia", 50);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        String jwt = user.getString("jwt");
        // Requests an OTP for the swap, then places the swap order directly through the API with
        // that code.
        Users.call("GET", "p2p-orders/otp/currency/" + Users.USDT + "/channel/XendBridge", jwt, null);
        JSONObject order = Users.call("POST", "p2p-orders/Swap/user/" + user.getString("id"), jwt, new JSONObject()
                .put("outboundCurrencyId", Users.USDT).put("inboundCurrencyId", BUSD).put("outboundAmount", 10)
                .put("otp", TestBackend.lastOtp(user.getString("email")))).getJSONObject("data");
        // back on the home screen while the provider has not settled the swap yet
        home.pause().resume();
        DashboardFragment dashboard = null;
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof DashboardFragment) dashboard = (DashboardFragment) f;
        }
        HomeDashboardBinding header = Views.field(dashboard, "binding");
        // The header is ready once its name text has a click listener. Until then a click would do
        // nothing.
        for (int i = 0; i < 100 && !header.nameText.hasOnClickListeners(); i++) {
            Views.idle();
        }
        assertEquals(View.VISIBLE, header.headerContainer.getVisibility());
        header.nameText.performClick();
        Views.idle();
        Dialog details = ShadowDialog.getLatestDialog();
        // what was paid and what the provider will send
        assertTrue(Views.texts(details.getWindow().getDecorView()).containsAll(java.util.List.of(
                String.format(java.util.Locale.US, "%.4f USDT", order.getDouble("payableAmount")),
                String.format(java.util.Locale.US, "%.4f BUSD", order.getDouble("receivableAmount")))));
        Views.click(details.getWindow().getDecorView());
        // Clicking the dialog's window closes it.
        assertFalse(details.isShowing());
    }

    /** The screen's own check: paying more than the balance keeps Continue off; Max pays the whole balance. */
    @Test
    @Config(qualifiers = "+night")
    public void payingMoreThanTheBalanceKeepsContinueDisabled() throws Exception {
        Users.funded("Sid", 50);
        walletLoaded();
        SwapActivity screen = Robolectric.buildActivity(SwapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SwapActivity.class)
                        .putExtra("currency_type", Currency2.Companion.fromSymbol("USDT"))
                        .putExtra("currencyId", Users.USDT)).setup().get();
        CryptoSwapperView swapper = screen.findViewById(R.id.cryptoSwapperView);
        FormBinding form = CryptoSwapperView.Companion.getBinding(swapper);
        for (int i = 0; i < 100 && CryptoSwapperView.Companion.getViewModelOf(swapper).getFee() == 0; i++) {
            Views.idle();
        }
        // in dark mode the amount hints read on the swap card
        for (int id : new int[] {R.id.swapped_amount, R.id.received_amount}) {
            EditText amount = screen.findViewById(id);
            assertTrue(Views.contrast(amount, amount.getCurrentHintTextColor()) >= 3);
        }
        Views.touch(form.inputSecond);
        // 50.01 is just over the 50 USDT funded.
        form.inputSecond.setText("50.01");
        Views.idle();
        assertFalse(screen.findViewById(R.id.continue_btn).isEnabled());
        // Max fills in the whole balance
        Views.touch(form.submitButton);
        Views.idle();
        // Max fills in exactly the 50 USDT balance, and Continue becomes enabled again.
        assertEquals(50, Double.parseDouble(form.inputSecond.getText().toString()), 1e-9);
        assertTrue(screen.findViewById(R.id.continue_btn).isEnabled());
    }
}
