/*
 * Wires the staking home screen to StakingHomeViewModel through a dirty-bit scheme guarded by
 * synchronized(this). The constructor maps 56 view slots, hands the found views to
 * MainScreenBinding, and creates five ClickListener objects that route clicks back into
 * onItemClick by source id. setViewState, invalidateAll and onFieldChange only set bits and
 * request a rebind. executeBindings then redraws just the view groups whose bits are set. Each
 * group's mask also includes the view-state and full-refresh bits, so a new view state or a full
 * refresh redraws every group and re-subscribes to the four LiveData sources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.staking.stakeinfo.StakeInfo;
import com.teldabex.teldabex.models.stakingimpl.UserStakeInfo;
import com.teldabex.teldabex.models.stakingimpl.stakerequeststatus.ForceUnstakeButton;
import com.teldabex.teldabex.models.stakingimpl.stakerequeststatus.StakeButton;
import com.teldabex.teldabex.models.stakingimpl.stakerequeststatus.StakeRequestStatus;
import com.teldabex.teldabex.models.stakingimpl.stakerequeststatus.TopStakeButton;
import com.teldabex.teldabex.models.stakingimpl.stakerequeststatus.UnstakeButton;

import java.util.Locale;

import app.viewmodel2.StakingHomeViewModel;
import listeners.ClickListener;

/**
 * Binding for the staking home screen: the WNT balance, the stake (amount, lock period, unlock
 * date, staking points, reward), the estimated APR, and the buttons the stake status shows, whose
 * clicks reach the view state: stake, top up, claim the reward, unstake and force unlock. Dirty
 * bits: 0x1 stake info, 0x2 WNT balance, 0x4 general info, 0x8 stake status, 0x10 view state,
 * 0x20 full refresh. Views the screen does not show are null.
 */
public class StakingFragmentBinding extends MainScreenBinding implements ClickListener.ClickCallback {

    /**
     * No included layouts are described, so mapBindings resolves the toolbar only by its id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The toolbar has no binding tag, so it is found by id and stored in slot 55. The
        // constructor turns that slot into a ToolbarBinding.
        sViewsWithIds.put(R.id.toolbar, 55);
    }

    private final View.OnClickListener stakeClick;
    private final View.OnClickListener topUpClick;
    private final View.OnClickListener claimClick;
    private final View.OnClickListener unstakeClick;
    private final View.OnClickListener forceUnlockClick;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public StakingFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 56 slots cover indices 0 through 55; slot 55 is the highest one used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }

    private StakingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four LiveData registrations 0 to 3 in
        // executeBindings. A null argument stands for a view this layout does not have.
        super(bindingComponent, root, 4
                , (AppBarLayout) bindings[1], (TextView) bindings[2], null, null, null
                , (Button) bindings[6], (ImageView) bindings[7], null, (TextView) bindings[9], null, null, null
                , (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16]
                , (Button) bindings[17], null, (TextView) bindings[19], (TextView) bindings[20]
                , (SwipeRefreshLayout) bindings[21], (NestedScrollView) bindings[22], (Button) bindings[23]
                , null, null, null, null, null, null, null
                , (ImageView) bindings[31], (FrameLayout) bindings[32], (TextView) bindings[33], null, null
                , bindings[55] != null ? ToolbarBinding.bind((View) bindings[55]) : null
                , null, (Button) bindings[37], null, null, null, null, null, null, null, null
                , (Button) bindings[46], null, null, null, null, null, null, null, null
        );
        ((View) bindings[0]).setTag(null);
        // Clears the tags mapBindings used to locate the bound views, as was done for the root
        // just above.
        for (int slot : new int[]{1, 2, 6, 7, 9, 13, 14, 15, 16, 17, 19, 20, 21, 22, 23, 31, 32, 33, 37, 46}) {
            ((View) bindings[slot]).setTag(null);
        }
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // The source ids 1 to 5 given here are the cases onItemClick switches on.
        stakeClick = new ClickListener(this, 1);
        topUpClick = new ClickListener(this, 2);
        claimClick = new ClickListener(this, 3);
        unstakeClick = new ClickListener(this, 4);
        forceUnlockClick = new ClickListener(this, 5);
        // The first pass is a full refresh, which is also the only pass that attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone is enough because every group mask in
            // executeBindings contains it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 40 is the id this binding uses for viewState; setViewState notifies with the same id.
        if (40 == variableId) {
            setViewState((StakingHomeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewState(StakingHomeViewModel viewState) {
        this.viewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        // Schedules executeBindings. With only 0x10 set, all four data groups rebind but the
        // listeners are not reattached.
        super.requestRebind();
    }

    /** Local field ids: 0 stake info, 1 WNT balance, 2 general info, 3 stake status. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) of the four registered LiveData count. For example,
        // localFieldId 2 sets 1 << 2 = 0x4, the general info bit.
        if (fieldId != 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step. A change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StakingHomeViewModel state = this.viewState;
        android.content.res.Resources res = getRoot().getResources();

        // 0x31 is stake info, view state or full refresh.
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData<UserStakeInfo> infoData = state != null ? state.getUserStakeInfo() : null;
            // Moves the observer on local field 0 to the current LiveData, or drops it when there
            // is no view state.
            updateLiveDataRegistration(0, infoData);
            UserStakeInfo info = infoData != null ? infoData.getValue() : null;
            // The unlock date is shown only when the staked amount is above zero and info's
            // showUnstakeTextIfHasNotElapsedMinimumStakingTime() returns true. Otherwise it is
            // cleared and GONE.
            boolean locked = info != null && info.getTotalStakedWnt() > 0 && info.showUnstakeTextIfHasNotElapsedMinimumStakingTime();
            // Without info, amounts format as 0, e.g. "0.00".
            TextViewBindingAdapter.setText(valueText, res.getString(R.string.staking_staked, amount(info != null ? info.getTotalStakedWnt() : 0)));
            TextViewBindingAdapter.setText(rangeText, info == null ? null : res.getString(R.string.staking_lock_period, info.getDuration()));
            TextViewBindingAdapter.setText(dateText, locked ? info.getMinimUnstakeTimeText() : null);
            dateText.setVisibility(locked ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(countText, res.getString(R.string.staking_points_value, amount(info != null ? info.getStakingScore() : 0)));
            TextViewBindingAdapter.setText(changeText, info == null ? null : res.getString(R.string.staking_reward,
                    amount(info.getStakingReward().getStakingReward()), info.getStakingReward().getMessage()));
            // The claim button follows the reward's own show flag and button state, not the stake
            // status.
            showButton(actionButton, info != null && info.getStakingReward().getShowButton(),
                    info != null ? info.getStakingReward().getButtonState() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData<Double> balanceData = state != null ? state.getWntPrice() : null;
            updateLiveDataRegistration(1, balanceData);
            Double balance = balanceData != null ? balanceData.getValue() : null;
            // A null balance is shown as 0.
            TextViewBindingAdapter.setText(balanceText, res.getString(R.string.staking_wnt_balance, amount(balance != null ? balance : 0)));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            LiveData<StakeInfo> generalData = state != null ? state.getGeneralInfo() : null;
            updateLiveDataRegistration(2, generalData);
            StakeInfo general = generalData != null ? generalData.getValue() : null;
            // The APR is rounded to two decimals in the default locale, e.g. 12.5 becomes "12.50".
            // It is cleared while there is no general info.
            TextViewBindingAdapter.setText(percentText, general == null ? null
                    : res.getString(R.string.staking_apr, String.format(Locale.getDefault(), "%.2f", general.getEsitmatedAPR())));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            LiveData<StakeRequestStatus> statusData = state != null ? state.getRequestStatus() : null;
            updateLiveDataRegistration(3, statusData);
            StakeRequestStatus status = statusData != null ? statusData.getValue() : null;
            StakeButton stake = status != null ? status.getStakeButton() : null;
            TopStakeButton topUp = status != null ? status.getTopStakeButton() : null;
            UnstakeButton unstake = status != null ? status.getUnstakeButton() : null;
            ForceUnstakeButton forceUnlock = status != null ? status.getForceUnstakeButton() : null;
            // Each button is hidden when the status, or its part of the status, is null.
            showButton(primaryButton, stake != null && stake.getShow(), stake != null ? stake.getButtonState() : null);
            showButton(confirmButton, topUp != null && topUp.getShow(), topUp != null ? topUp.getButtonState() : null);
            showButton(footerButton, unstake != null && unstake.getShow(), unstake != null ? unstake.getButtonState() : null);
            showButton(refreshButton, forceUnlock != null && forceUnlock.getShow(),
                    forceUnlock != null ? forceUnlock.getButtonState() : null);
        }
        // Listeners never change, so they are set only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            primaryButton.setOnClickListener(stakeClick);
            confirmButton.setOnClickListener(topUpClick);
            actionButton.setOnClickListener(claimClick);
            footerButton.setOnClickListener(unstakeClick);
            refreshButton.setOnClickListener(forceUnlockClick);
        }
    }

    /** Shows the button as the stake status says; it is hidden while there is no status. */
    private static void showButton(Button button, boolean shown, String state) {
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        // Enabled only when shown and the state is exactly "Enable". A shown button with any other
        // state stays visible but disabled.
        button.setEnabled(shown && "Enable".equals(state));
    }

    private static String amount(double value) {
        // Two decimals with grouping, e.g. 1234.5 becomes "1,234.50" in a locale that groups with
        // commas.
        return String.format(Locale.getDefault(), "%,.2f", value);
    }

    /** 1 stake, 2 top up, 3 claim the reward, 4 unstake, 5 force unlock. */
    @Override
    public final void onItemClick(int sourceId, View view) {
        StakingHomeViewModel state = this.viewState;
        UserStakeInfo info = state != null ? state.getUserStakeInfo().getValue() : null;
        // Stake (id 1) needs only the view state. Every other action needs the current stake info,
        // and without it the click is ignored.
        if (state == null || (sourceId != 1 && info == null)) {
            return;
        }
        switch (sourceId) {
            case 1:
                state.enableStaking();
                break;
            case 2:
                state.setIncreasedStake(info);
                break;
            case 3:
                // Claim passes only the reward amount, not the whole stake info.
                state.setRewards(info.getStakingReward().getStakingReward());
                break;
            case 4:
                state.setWithdrawInfo(info);
                break;
            case 5:
                state.setUnstakeInfo(info);
                break;
        }
    }
}
