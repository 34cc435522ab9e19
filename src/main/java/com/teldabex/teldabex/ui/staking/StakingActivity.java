/*
 * Lets the user stake an amount, or top up an existing stake, and reports the outcome in result
 * dialogs. The amount field feeds StakingViewModel on every keystroke. The stake button checks the
 * amount against zero and the wallet balance before subscribing to the view model's stake event.
 * When that event supplies a period, a StakeDTO is submitted; the response either records an
 * analytics event and shows the success dialog, or just hides the loader. The fields amount,
 * selectedPeriod and currentDeposit carry state between these callbacks, and each result dialog
 * leads to its own navigation target.
 */
package com.teldabex.teldabex.ui.staking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.teldabex.app.R;
import com.teldabex.teldabex.App;
import com.teldabex.teldabex.models.staking.StakingUserInfoResponse;
import com.teldabex.teldabex.models.staking.stake.StakeDTO;
import com.teldabex.teldabex.ui.home.MainActivity;

import app.util.AppDialogs;
import app.util.AnalyticsTracker;
import app.util.ViewUtil;
import app.viewmodel2.StakingViewModel;
import app.dialog.StakingInfoDialog;
import app.databinding.FeeSettingsBinding;
import app.model.WalletType;
import app.events.CompleteStakeEvent;
import app.events.ConsumableValue;
import app.callback.DialogCallback;
import app.base.BaseActivity;

import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class StakingActivity extends BaseActivity implements DialogCallback {

    private StakingViewModel viewModel;
    private FeeSettingsBinding binding;
    /**
     * Stake already held, taken from the intent; a value above zero means this is a top-up.
     */
    private double currentDeposit;
    /**
     * Latest numeric value of the amount field, updated on every text change.
     */
    private double amount;
    /**
     * Period from the most recent stake event, set just before the stake is submitted.
     */
    private int selectedPeriod;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staking);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_staking);
        setSupportActionBar(findViewById(R.id.toolbar));
        viewModel = new ViewModelProvider(this).get(StakingViewModel.class);
        // The layout binds to the view model as its fee options, and the lifecycle owner lets
        // bound LiveData update the views.
        binding.setFeeOptions(viewModel);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        // Extras are read before listeners are set up, so the deposit mode is in the view model
        // before any amount is entered.
        readIntentExtras();
        setupAmountWatcher();
        setupListeners();
        observeStakeState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the set of this screen and StakingHomeActivity and hands it to the application's
     * keepActivities.
     */
    private void keepOnlyStakingScreens() {
        final Set<Class> destinations = new HashSet<>();
        destinations.add(StakingActivity.class);
        destinations.add(StakingHomeActivity.class);
        ((App) getApplicationContext()).keepActivities(destinations);
    }

    private void readIntentExtras() {
        final Intent intent = getIntent();
        // Without extras, currentDeposit stays 0, no title is set and setDeposit is not called.
        // With currentStakeDeposit 25.0, the title becomes top_up_stake and the view model gets
        // setDeposit(true, 25.0). If other extras are present but the key is missing, this gives
        // 0.0 and the stake title.
        if (intent.getExtras() != null) {
            currentDeposit = intent.getDoubleExtra("currentStakeDeposit", 0.0);
            String actionBarTitle = currentDeposit > 0 ? getString(R.string.top_up_stake) : getString(R.string.stake);
            setActionBarTitle(actionBarTitle);
            viewModel.setDeposit(currentDeposit > 0, currentDeposit);
        }
    }

    private void setupListeners() {
        setupStakeButton();
        setupInfoButton();
        setupMaxButton();
        init();
    }

    private void setupAmountWatcher() {
        binding.customFeeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // recalculate runs after setAmount so the view model works from the new value.
                amount = binding.customFeeInput.getNumericValue();
                viewModel.setAmount(amount);
                viewModel.recalculate();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any shown error is cleared once the edit is complete.
                viewModel.clearError();
            }
        });
    }


    private void setupStakeButton() {
        binding.stakeButton.setOnClickListener(this::onStakeClicked);
    }

    private void setupInfoButton() {
        binding.infoIcon.setOnClickListener(this::showStakingInfo);
    }

    private void navigateToTab(Class<?> clazz) {
        final Intent mainActivity = new Intent(this, clazz);
        // The tab index is sent as move_to_tab_position. CLEAR_TOP closes screens above an
        // existing instance of the target instead of stacking a new one.
        final int loadPosition = 1;
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainActivity.putExtra("move_to_tab_position", loadPosition);
        startActivityForResult(mainActivity, 23124);
        keepOnlyStakingScreens();
    }

    private void navigateToMainWallet() {
        navigateToTab(MainActivity.class);
    }

    private void navigateToStakingTab() {
        navigateToTab(StakingHomeActivity.class);
    }

    private void navigateToStakingHome() {
        final Intent mainActivity = new Intent(this, StakingHomeActivity.class);
        // Unlike navigateToTab, this uses CLEAR_TOP alone and finishes this screen after starting
        // the home screen.
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(mainActivity, 23124);
        finish();
    }

    private void observeStakeState() {
        viewModel.getErrorEvent().observe(this, this::showErrorToast);
        viewModel.getTransactionError().observe(this, this::showTransactionError);
    }

    private void setupMaxButton() {
        // The balance text is captured once here, so the max button fills in the balance as it was
        // when listeners were set up.
        String balance = String.format(Locale.getDefault(), "%s", viewModel.getBalance());
        binding.confirmCheck.setOnClickListener(v -> fillMaxAmount(balance, v));
    }

    private void setActionBarTitle(String actionBarTitle) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_left);
            getSupportActionBar().setTitle(actionBarTitle);
        }
    }

    private static void dismissDialog(StakingInfoDialog stakingDialog, View view) {
        stakingDialog.dismiss();
    }

    private void showErrorToast(ConsumableValue<String> errorEvent) {
        String error = errorEvent.take();
        if (error != null) {
            ViewUtil.showShortToast(this, error);
        }
    }

    private void fillMaxAmount(String balance, View v) {
        // Setting the text runs the amount watcher, which updates amount and the view model.
        binding.customFeeInput.setText(balance);
    }

    private void setLoading(boolean loading) {
        binding.loaderBinding.getRoot().setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void showStakingInfo(View view) {
        final StakingInfoDialog stakingDialog =
                new StakingInfoDialog(StakingActivity.this,
                        getString(R.string.flexible_staking),
                        getString(R.string.flexible_staking_desc),
                        getString(R.string.fixed_staking),
                        getString(R.string.fixed_staking_description),
                        getString(R.string.close));
        stakingDialog.show();
        stakingDialog.setConfirmListener(v -> dismissDialog(stakingDialog, v));
    }

    private void init() {
        binding.customFeeInput.setOnFocusChangeListener(this::onAmountFocusChanged);
        binding.feeTitleText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void onAmountFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // Focusing the field clears it, which also resets amount through the watcher, and then
            // the soft keyboard is shown.
            binding.customFeeInput.setText("", TextView.BufferType.EDITABLE);
            showSoftKeyboard(binding.customFeeInput);
        }
    }

    public void showSoftKeyboard(View view) {
        // The keyboard is only requested when the view actually takes focus.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public void onAction() {

    }

    private void showTransactionError(ConsumableValue<String> value) {
        String error = value.take();
        // The loader is hidden only when an error message is present. The dialog's action returns
        // to the staking home screen.
        if (error != null) {
            setLoading(false);
            AppDialogs.showStakeResultDialog(
                    this,
                    getString(R.string.unsuccessful_transaction),
                    error,
                    R.drawable.ic_cancel_deep_red,
                    getString(R.string.close),
                    true,
                    this::navigateToStakingHome
            );
        }
    }

    /**
     * Its button leads to the main wallet through navigateToTab.
     */
    public void showInsufficientFundsDialog(String title, String msg) {
        AppDialogs.showStakeResultDialog(
                this, title, msg,
                R.drawable.ic_cancel_deep_red,
                getString(R.string.fund_my_wallet),
                true,
                this::navigateToMainWallet
        );
    }

    /**
     * Its button opens StakingHomeActivity at tab position 1.
     */
    public void showStakeSuccessDialog() {
        AppDialogs.showStakeResultDialog(
                this,
                getString(R.string.stake_successful),
                getString(R.string.stake_successfull_desc),
                R.drawable.ic_success_100dp,
                getString(R.string.view_balance),
                true,
                this::navigateToStakingTab
        );
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling the superclass.
        finish();
    }

    private void handleUserInfo(StakingUserInfoResponse stakeResponse) {
        // Every branch hides the loader. Only a non-null, successful response records the
        // analytics event and shows the success dialog, in that order.
        if (stakeResponse != null) {
            if (stakeResponse.isSuccess()) {
                openTransactionReceipt(selectedPeriod, amount, currentDeposit > 0);
                setLoading(false);
                showStakeSuccessDialog();
            } else {
                setLoading(false);
            }
        } else {
            setLoading(false);
        }
    }

    private void onStakeClicked(View view) {
        // The loader stays on only in the last branch, until handleUserInfo hides it.
        setLoading(true);
        if (amount == 0) {
            setLoading(false);
            showInsufficientFundsDialog(getString(R.string.insufficient_funds), getString(R.string.you_cant_make_stake_with_zero_balance));
        } else if (amount > Double.parseDouble(viewModel.getBalance())) {
            setLoading(false);
            String error = getString(R.string.you_cannot_make_stake_with_amount_greater_than_wallet_balance, viewModel.getBalance());
            showInsufficientFundsDialog(getString(R.string.insufficient_funds), error);
        } else {
            // Old observers are removed first so repeated taps do not stack observers that would
            // each submit the same stake event. If the event already holds a period, observing
            // delivers it right away.
            viewModel.getStakeEvent().removeObservers(this);
            viewModel
                    .getStakeEvent()
                    .observe(this, this::submitStake);
        }
    }

    private void submitStake(Integer period) {
        // A null period is ignored. Otherwise the period is saved for the analytics event and sent
        // with the current amount.
        if (period != null) {
            this.selectedPeriod = period;
            StakeDTO transaction = new StakeDTO(period, amount);
            viewModel
                    .submitStake(transaction)
                    .observe(this, this::handleUserInfo);
        }
    }

    private void openTransactionReceipt(int period, double amount, boolean deposit) {
        Date date = new Date();
        // Uses the current time, the WNT wallet type and the user id from the view model; deposit
        // tells the tracker whether this was a top-up.
        CompleteStakeEvent transaction = new CompleteStakeEvent(date, period, WalletType.WNT, viewModel.getUser().getId(), amount);
        AnalyticsTracker.trackStaking(StakingActivity.this, transaction, deposit);
    }
}
