/*
 * Tests of the staking home screen and the staking form against the test backend. Before each test
 * a fresh user holds 1,980 WNT. stake() opens home, taps a button, builds the form from the
 * started intent, fills an amount, agrees to the terms, picks nine months and submits. It then
 * waits for a result dialog, which the callers inspect. Outcomes are checked three ways: in the
 * dialog texts, in a reloaded home screen, and at the backend. The backend side is read through
 * the wallet API (walletWnt) or the backend's held state for the user (stakedWnt).
 */
package com.teldabex.teldabex.ui.staking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.await;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import api.WalletApi;
import app.network.ApiClients;
import app.databinding.DialogUnstakeBinding;
import app.databinding.FeeSettingsBinding;
import app.databinding.MainScreenBinding;
import app.dialog.UnstakeDialog;
import app.util.AppPreferences;
import app.viewmodel2.StakingHomeViewModel;

import com.teldabex.app.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testing.TestBackend;
import testing.Users;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class StakingFlowTest {

    @BeforeClass
    public static void backend() throws Exception {
        // Starts the shared backend before any test runs.
        TestBackend.start();
    }

    /**
     * Reassigned before each test, so every test works with its own user and balances.
     */
    private JSONObject user;

    /** A new signed-in user who bought 1,980 WNT through a P2P order (100 USD less the 1% fee). */
    @Before
    public void userWithWnt() throws Exception {
        user = Users.wntHolder("Stake Holder");
    }

    private StakingHomeViewModel homeState(StakingHomeActivity home) {
        // A ViewModelProvider on the activity returns the same StakingHomeViewModel instance the
        // activity itself uses, so the test sees its LiveData.
        return new ViewModelProvider(home).get(StakingHomeViewModel.class);
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Staking home with the user's stake, its status and the general info loaded. */
    private StakingHomeActivity home() throws Exception {
        StakingHomeActivity home = Robolectric.buildActivity(StakingHomeActivity.class).setup().get();
        StakingHomeViewModel state = homeState(home);
        // Home counts as loaded only when all three LiveData values have arrived. Any one of them
        // still null keeps the wait going.
        await(() -> state.getUserStakeInfo().getValue() != null && state.getRequestStatus().getValue() != null
                && state.getGeneralInfo().getValue() != null);
        return home;
    }

    private static MainScreenBinding screen(StakingHomeActivity home) throws Exception {
        // The activity keeps its binding in a private field named binding, read here by
        // reflection.
        return Views.field(home, "binding");
    }

    /** On staking home, the button (stake or top up) opens the form, which stakes the amount for nine months. */
    private void stake(java.util.function.Function<MainScreenBinding, android.view.View> button, String amount) throws Exception {
        StakingHomeActivity home = home();
        // The caller chooses the button: the primary button for a first stake, or the top-up
        // button in the other overload's place.
        Views.tap(button.apply(screen(home)));
        Intent form = shadowOf(home).getNextStartedActivity();
        StakingActivity staking = Robolectric.buildActivity(StakingActivity.class, form).setup().get();
        FeeSettingsBinding form2 = Views.field(staking, "binding");
        form2.customFeeInput.setText(amount);
        Views.tap(form2.customFeeRadio); // agrees to the terms
        Views.tap(form2.customFeeRadio); // a second tap still agrees
        Views.tap(form2.feeOptionOne); // nine months
        // The estimate is awaited only for a positive amount. A zero amount goes straight to
        // submit, where the form is expected to refuse it.
        if (Double.parseDouble(amount) > 0) {
            // the estimate shows once computed
            await(() -> form2.feeOptionTwoTime.isShown() && form2.feeOptionTwoTime.getText().length() > 0);
        }
        Views.tap(form2.stakeButton);
        // Waits for any shown dialog with a header, success or failure alike. Each caller then
        // checks which one it got.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.header_text) != null);
    }

    private void stake(String amount) throws Exception {
        stake(screen -> screen.primaryButton, amount);
    }

    @Test
    public void stakingLocksTheAmountAtTheBackendAndHomeShowsIt() throws Exception {
        stake("500"); // its form showed the estimate: 500 x 12% x 9/12 = 45
        Dialog result = ShadowDialog.getLatestDialog();
        // The result dialog's header matches the app's stake-success string.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.stake_successful), dialogText(result, R.id.header_text));

        // A fresh home screen reloads from the backend, so its labels reflect the stake that was
        // saved.
        MainScreenBinding screen = screen(home());
        Views.idle();
        assertEquals("Staked: 500.00 WNT", screen.valueText.getText().toString());
        assertEquals("Lock period: 9 Months", screen.rangeText.getText().toString());
        assertTrue(screen.dateText.getText().toString(), screen.dateText.isShown()); // locked nine months
        assertFalse(screen.footerButton.isEnabled()); // no unstaking while locked
        // 1,980 − 500 = 1,480 WNT left in the wallet.
        assertEquals(1480.0, walletWnt(), 0.001);
    }

    @Test
    public void claimingTheStakeRewardShowsTheSuccessDialog() throws Exception {
        stake("500");
        MainScreenBinding screen = screen(home());
        // The claim button becomes usable only after the reloaded home has the stake's data.
        await(() -> screen.actionButton.isShown() && screen.actionButton.isEnabled());
        Views.tap(screen.actionButton);
        Dialog claim = ShadowDialog.getLatestDialog();
        Views.tap(claim.findViewById(R.id.confirmBtn));
        // Waits until a new dialog replaces the claim dialog, which happens after the claim
        // request returns.
        await(() -> ShadowDialog.getLatestDialog() != claim);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.claim_successful),
                dialogText(ShadowDialog.getLatestDialog(), R.id.header_text));
    }

    private double walletWnt() throws Exception {
        // Makes a synchronous Retrofit call to the wallet API and picks the WNT entry. get()
        // throws if the response has no WNT balance.
        return ApiClients.createService(WalletApi.class).getWalletBalance(user.getString("id")).execute()
                .body().getAllCurrencyBalance().getBalances().stream().filter(b -> "WNT".equals(b.getSymbol()))
                .findFirst().get().getBalance();
    }

    @Test
    public void forceUnlockShowsThePenaltyAndReturnsTheRestOfTheStake() throws Exception {
        stake("500");
        // The refresh button is the force-unlock action on this screen.
        Views.tap(screen(home()).refreshButton); // force unlock
        UnstakeDialog dialog = (UnstakeDialog) ShadowDialog.getLatestDialog();
        DialogUnstakeBinding sheet = Views.field(dialog, "binding");
        await(() -> sheet.confirmButton.isEnabled());
        assertEquals("500.000 WNT", sheet.statusText.getText().toString());
        // 10 WNT is the 2% penalty on the 500 staked.
        assertTrue(sheet.amountText.getText().toString(), sheet.amountText.getText().toString().startsWith("10.000 WNT"));

        Views.tap(sheet.confirmButton);
        await(() -> ShadowDialog.getLatestDialog() != dialog);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.successfully_unstaked_desc),
                dialogText(ShadowDialog.getLatestDialog(), R.id.description_text));
        assertEquals("Unstake Successful", dialogText(ShadowDialog.getLatestDialog(), R.id.header_text));
        // 1,480 + (500 − 10) = 1,970 WNT.
        assertEquals(1970.0, walletWnt(), 0.001); // 500 staked less the 2% penalty comes back
    }

    @Test
    @Config(qualifiers = "+night")
    public void homeShowsNoStakeAndTheStakeButtonOpensTheFormForAFirstStake() throws Exception {
        StakingHomeActivity home = home();
        MainScreenBinding screen = screen(home);
        Views.idle();
        // in dark mode the terms link reads against the screen
        TextView terms = (TextView) Views.withText(home.getWindow().getDecorView(), "Terms and conditions");
        // Requires a contrast of at least 3 between the link's text color and what it is drawn on.
        assertTrue(Views.contrast(terms, terms.getCurrentTextColor()) >= 3);
        assertEquals("Staked: 0.00 WNT", screen.valueText.getText().toString());
        // The full 1,980 is still in the wallet because nothing has been staked yet.
        assertEquals("WNT balance: 1,980.00 WNT", screen.balanceText.getText().toString());
        assertFalse(screen.confirmButton.isShown()); // nothing to top up

        Views.tap(screen.primaryButton);
        Intent form = shadowOf(home).getNextStartedActivity();
        assertEquals(StakingActivity.class.getName(), form.getComponent().getClassName());
        // A default of −1 tells a missing extra apart from the 0 that a first stake should pass.
        assertEquals(0.0, form.getDoubleExtra("currentStakeDeposit", -1), 0);
    }

    @Test
    public void aZeroStakeIsRefusedByTheFormWithNothingSent() throws Exception {
        // The form rejects a zero amount locally with the insufficient-funds dialog.
        stake("0");
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.insufficient_funds), dialogText(result, R.id.header_text));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.you_cant_make_stake_with_zero_balance),
                dialogText(result, R.id.description_text));
        // The balance is unchanged at 1,980, so nothing reached the backend.
        assertEquals(1980.0, walletWnt(), 0.001);
    }

    @Test
    public void aTopUpOverTheBalanceLeftAfterAStakeIsRefusedByTheForm() throws Exception {
        // 1,980 − 1,500 = 480 left. The wait lets the stored balance catch up, because the form
        // checks amounts against the stored value.
        stake("1500");
        // the stored balance follows the backend's, as the form reads it
        await(() -> AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getWalletBalance().getBalances().stream()
                .anyMatch(b -> "WNT".equals(b.getSymbol()) && b.getBalance() == 480.0));
        // Tops up 1,000 through the top-up button, which exceeds the 480 left.
        stake(screen -> screen.confirmButton, "1000");
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.insufficient_funds), dialogText(result, R.id.header_text));
        assertEquals("You cannot stake an amount greater than your wallet balance of 480.0", dialogText(result, R.id.description_text));
        assertEquals(480.0, walletWnt(), 0.001);
        // The earlier 1,500 stake is untouched by the refused top-up.
        assertEquals(1500.0, stakedWnt(), 0);
    }

    @Test
    public void aStakeTheBackendRefusesShowsItsReasonWithNothingStaked() throws Exception {
        // The stored balance (1,980) is stale: the backend now holds only 100 WNT for the user.
        java.util.Map<Integer, Double> balances = Views.field(Users.held(user), "balances");
        balances.put(Users.WNT, 100.0);
        // The form passes 500 against the stale 1,980, so the backend is the one that refuses.
        stake("500");
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unsuccessful_transaction), dialogText(result, R.id.header_text));
        assertEquals("Insufficient WNT balance", dialogText(result, R.id.description_text));
        assertEquals(100.0, walletWnt(), 0.001);
        assertEquals(0.0, stakedWnt(), 0);
    }

    private double stakedWnt() throws Exception {
        Object stake = Views.field(Users.held(user), "stake");
        // No stake object means nothing is staked, which counts as 0. Otherwise the stake's
        // deposit is returned.
        return stake == null ? 0 : Views.<Double>field(stake, "deposit");
    }
}
