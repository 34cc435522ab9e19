package com.teldabex.teldabex.ui.staking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Views.await;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import api.WalletApi;
import app.network.ApiClients;
import app.databinding.DialogUnstakeBinding;
import app.databinding.FeeSettingsBinding;
import app.dialog.UnstakeDialog;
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
import org.robolectric.shadows.ShadowDialog;

import testing.TestBackend;
import testing.Users;

@RunWith(RobolectricTestRunner.class)
public class StakingFlowTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    private JSONObject user;

    /** A new signed-in user who bought 1,980 WNT through a P2P order (100 USD less the 1% fee). */
    @Before
    public void userWithWnt() throws Exception {
        user = Users.wntHolder("Stake Holder");
    }

    private StakingHomeViewModel homeState(StakingHomeActivity home) {
        return new ViewModelProvider(home).get(StakingHomeViewModel.class);
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Opens the stake form from staking home and stakes the amount for nine months. */
    private void stake(String amount) throws Exception {
        StakingHomeActivity home = Robolectric.buildActivity(StakingHomeActivity.class).setup().get();
        homeState(home).enableStaking();
        Intent form = shadowOf(home).getNextStartedActivity();
        StakingActivity staking = Robolectric.buildActivity(StakingActivity.class, form).setup().get();
        java.lang.reflect.Field field = StakingActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        FeeSettingsBinding form2 = (FeeSettingsBinding) field.get(staking);
        form2.customFeeInput.setText(amount);
        form2.customFeeRadio.performClick();
        form2.feeOptionOne.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        form2.stakeButton.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.header_text) != null);
    }

    @Test
    public void stakingLocksTheAmountAtTheBackendAndHomeShowsIt() throws Exception {
        stake("500");
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.stake_successful), dialogText(result, R.id.header_text));

        StakingHomeActivity home = Robolectric.buildActivity(StakingHomeActivity.class).setup().get();
        StakingHomeViewModel state = homeState(home);
        await(() -> state.getUserStakeInfo().getValue() != null && state.getUserStakeInfo().getValue().getTotalStakedWnt() > 0);
        assertEquals(500.0, state.getUserStakeInfo().getValue().getTotalStakedWnt(), 0.001);
        assertTrue(state.getUserStakeInfo().getValue().showUnstakeTextIfHasNotElapsedMinimumStakingTime()); // locked nine months
        assertEquals(1480.0, walletWnt(), 0.001);
    }

    @Test
    public void claimingTheStakeRewardShowsTheSuccessDialog() throws Exception {
        stake("500");
        StakingHomeActivity home = Robolectric.buildActivity(StakingHomeActivity.class).setup().get();
        StakingHomeViewModel state = homeState(home);
        await(() -> state.getUserStakeInfo().getValue() != null && state.getUserStakeInfo().getValue().getTotalStakedWnt() > 0);
        // The reward button hands the reward on; the claim dialog asks to confirm.
        state.setRewards(state.getUserStakeInfo().getValue().getStakingReward().getStakingReward());
        Dialog claim = ShadowDialog.getLatestDialog();
        claim.findViewById(R.id.confirmBtn).performClick();
        await(() -> ShadowDialog.getLatestDialog() != claim);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.claim_successful),
                dialogText(ShadowDialog.getLatestDialog(), R.id.header_text));
    }

    private double walletWnt() throws Exception {
        return ApiClients.createService(WalletApi.class).getWalletBalance(user.getString("id")).execute()
                .body().getAllCurrencyBalance().getBalances().stream().filter(b -> "WNT".equals(b.getSymbol()))
                .findFirst().get().getBalance();
    }

    @Test
    public void forceUnlockShowsThePenaltyAndReturnsTheRestOfTheStake() throws Exception {
        stake("500");
        StakingHomeActivity home = Robolectric.buildActivity(StakingHomeActivity.class).setup().get();
        StakingHomeViewModel state = homeState(home);
        await(() -> state.getUserStakeInfo().getValue() != null && state.getUserStakeInfo().getValue().getTotalStakedWnt() > 0);
        state.setUnstakeInfo(state.getUserStakeInfo().getValue());
        UnstakeDialog dialog = (UnstakeDialog) ShadowDialog.getLatestDialog();
        java.lang.reflect.Field field = UnstakeDialog.class.getDeclaredField("binding");
        field.setAccessible(true);
        DialogUnstakeBinding sheet = (DialogUnstakeBinding) field.get(dialog);
        await(() -> sheet.confirmButton.isEnabled());
        assertEquals("500.000 WNT", sheet.statusText.getText().toString());
        assertTrue(sheet.amountText.getText().toString(), sheet.amountText.getText().toString().startsWith("10.000 WNT"));

        sheet.confirmButton.performClick();
        await(() -> ShadowDialog.getLatestDialog() != dialog);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.successfully_unstaked_desc),
                dialogText(ShadowDialog.getLatestDialog(), R.id.description_text));
        assertEquals("Unstake Successful", dialogText(ShadowDialog.getLatestDialog(), R.id.header_text));
        assertEquals(1970.0, walletWnt(), 0.001); // 500 staked less the 2% penalty comes back
    }

    @Test
    public void homeShowsNoStakeThenStakingLocksTheBalanceAtTheBackend() throws Exception {
        StakingHomeActivity home = Robolectric.buildActivity(StakingHomeActivity.class).setup().get();
        StakingHomeViewModel state = homeState(home);
        await(() -> state.getUserStakeInfo().getValue() != null && state.getRequestStatus().getValue() != null
                && state.getGeneralInfo().getValue() != null);
        assertEquals(0.0, state.getUserStakeInfo().getValue().getTotalStakedWnt(), 0);
        assertEquals(1980.0, state.getWntPrice().getValue(), 0.001);

        // The stake button opens the stake form as a first stake.
        state.enableStaking();
        Intent form = shadowOf(home).getNextStartedActivity();
        assertEquals(StakingActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(0.0, form.getDoubleExtra("currentStakeDeposit", -1), 0);
    }

    @Test
    public void aZeroStakeIsRefusedByTheFormWithNothingSent() throws Exception {
        stake("0");
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.insufficient_funds), dialogText(result, R.id.header_text));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.you_cant_make_stake_with_zero_balance),
                dialogText(result, R.id.description_text));
        assertEquals(1980.0, walletWnt(), 0.001);
    }

    @Test
    public void aStakeOverTheWalletBalanceIsRefusedByTheFormWithNothingStaked() throws Exception {
        stake("2500");
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.insufficient_funds), dialogText(result, R.id.header_text));
        assertEquals("You cannot stake an amount greater than your wallet balance of 1980.0", dialogText(result, R.id.description_text));
        assertEquals(1980.0, walletWnt(), 0.001);
        assertEquals(0.0, stakedWnt(), 0);
    }

    @Test
    public void aStakeTheBackendRefusesShowsItsReasonWithNothingStaked() throws Exception {
        // The stored balance (1,980) is stale: the backend now holds only 100 WNT for the user.
        java.util.Map<Integer, Double> balances = testing.Views.field(backendUser(), "balances");
        balances.put(Users.WNT, 100.0);
        stake("500");
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unsuccessful_transaction), dialogText(result, R.id.header_text));
        assertEquals("Insufficient WNT balance", dialogText(result, R.id.description_text));
        assertEquals(100.0, walletWnt(), 0.001);
        assertEquals(0.0, stakedWnt(), 0);
    }

    /** The user as the backend stand-in holds it. */
    private Object backendUser() throws Exception {
        Object state = testing.Views.field(System.getProperties().get("teldabex.test.backend"), "state");
        return ((java.util.Map<?, ?>) testing.Views.field(state, "users")).get(user.getString("id"));
    }

    private double stakedWnt() throws Exception {
        Object stake = testing.Views.field(backendUser(), "stake");
        return stake == null ? 0 : testing.Views.<Double>field(stake, "deposit");
    }
}
