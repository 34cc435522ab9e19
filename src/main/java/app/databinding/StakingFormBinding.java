/*
 * Binds a staking form layout to a StakingViewModel. The model arrives through setFeeOptions, or
 * through setVariable with id 40, and is kept in mFeeOptions; executeBindings then copies its
 * LiveData values into the text, checked state, enabled state and visibility of the inherited
 * views. Changes are tracked in the bit set mDirtyFlags3: invalidateAll sets 0x2000, setFeeOptions
 * sets 0x1000, and each registered LiveData slot sets its own bit through onFieldChange.
 * executeBindings snapshots and clears those bits under the instance lock and refreshes only the
 * views whose mask matches. Clicks and the checkbox toggle return through onItemClick and
 * onItemChecked, which forward them to whatever model is stored at that moment. The included
 * loader layout is invalidated, given the lifecycle owner and flushed along with this binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.teldabex.app.R;

import app.viewmodel2.StakingViewModel;
import listeners.CheckedChangeListener;
import listeners.ClickListener;

/**
 * The two callback interfaces let the ClickListener and CheckedChangeListener objects made in the
 * constructor report events back here with an integer source id.
 */
public class StakingFormBinding extends FeeSettingsBinding implements ClickListener.ClickCallback, CheckedChangeListener.CheckedCallback {

    /**
     * Describes the one include in the layout; it is filled once in the static block below.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES2;
    /**
     * Maps view ids that have no binding expression to their slot, so mapBindings can still place
     * those views in the array.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * The root (slot 0) and the loader container (slot 1) are held only by this class; every other
     * mapped view goes to the superclass constructor.
     */
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.FrameLayout loaderContainer;
    /**
     * These are attached in executeBindings only on a full refresh (bit 0x2000). The action each
     * one triggers is fixed by the id given to it in the constructor, not by its field name.
     */
    private final View.OnClickListener stakeClickListener;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private final View.OnClickListener maxClickListener;
    private final View.OnClickListener claimClickListener;
    private final View.OnClickListener infoClickListener;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener agreementClickListener;
    /**
     * Starts at -1L, but the constructor's invalidateAll replaces it with 0x2000 before any pass
     * runs. Bits 0x1 to 0x800 belong to local slots 0 to 11, 0x1000 to a new model and 0x2000 to a
     * full refresh.
     */
    private long mDirtyFlags3 = -1L;

    static {
        // 36 matches the array size given to mapBindings. Slot 1, the FrameLayout, contains the
        // included loader_layout, whose binding goes into slot 23.
        INCLUDES2 = new ViewDataBinding.IncludedLayouts(36);
        INCLUDES2.setIncludes(1, new String[]{"loader_layout"}, new int[]{23}, new int[]{R.layout.loader_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slot 22 is the toolbar, which the private constructor wraps with ToolbarBinding.bind
        // when present; slots 24 to 35 are plain views.
        VIEWS_WITH_IDS.put(R.id.toolbar, 22);
        VIEWS_WITH_IDS.put(R.id.scrollView, 24);
        VIEWS_WITH_IDS.put(R.id.info_text, 25);
        VIEWS_WITH_IDS.put(R.id.wntBalanceCard, 26);
        VIEWS_WITH_IDS.put(R.id.claimableRewardLabel, 27);
        VIEWS_WITH_IDS.put(R.id.maxStakeAmountCard, 28);
        VIEWS_WITH_IDS.put(R.id.stakingAmountLabel, 29);
        VIEWS_WITH_IDS.put(R.id.stakingAmountEditText, 30);
        VIEWS_WITH_IDS.put(R.id.maxIconCard, 31);
        VIEWS_WITH_IDS.put(R.id.teldabex_logo, 32);
        VIEWS_WITH_IDS.put(R.id.currentEstimateInterestLabel, 33);
        VIEWS_WITH_IDS.put(R.id.bestDealLabel, 34);
        VIEWS_WITH_IDS.put(R.id.agreementText, 35);
    }

    public StakingFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 36 views and included bindings
        // indexed by slot, which the private constructor then hands on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, INCLUDES2, VIEWS_WITH_IDS));
    }

    private StakingFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 matches the slots 0 to 11 that onFieldChange switches over. Each cast expects the
        // view type the layout puts at that slot, so a changed layout throws ClassCastException
        // here. A missing toolbar passes null instead of a binding.
        super(bindingComponent, root, 12
                , (com.jbvincey.nestedradiobutton.NestedRadioButton) bindings[12]
                , (com.jbvincey.nestedradiobutton.NestedRadioButton) bindings[11]
                , (com.jbvincey.nestedradiobutton.NestedRadioButton) bindings[10]
                , (com.jbvincey.nestedradiobutton.NestedRadioButton) bindings[13]
                , (android.widget.CheckBox) bindings[20], (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[34], (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[27], (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[18]
                , (android.widget.RadioButton) bindings[5], (android.widget.TextView) bindings[25]
                , (com.jbvincey.nestedradiobutton.NestedConstraintRadioGroup) bindings[9]
                , (android.widget.RadioButton) bindings[6], (android.widget.CheckBox) bindings[31]
                , (androidx.cardview.widget.CardView) bindings[28], (app.databinding.AnimationBinding) bindings[23]
                , (android.widget.ScrollView) bindings[24], (android.widget.Button) bindings[21]
                , (com.cottacush.android.currencyedittext.CurrencyEditText) bindings[30]
                , (android.widget.TextView) bindings[29], (android.widget.ImageView) bindings[7]
                , (android.widget.RadioGroup) bindings[4]
                , bindings[22] != null ? ToolbarBinding.bind((View) bindings[22]) : null
                , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[32], (androidx.cardview.widget.CardView) bindings[26]);
        // Clears the tags that mapBindings used to find each bound view.
        this.feeOptionOne.setTag(null);
        this.feeOptionTwo.setTag(null);
        this.feeOptionThree.setTag(null);
        this.feeOptionFour.setTag(null);
        this.autoFeeCheck.setTag(null);
        this.feeOptionOneValue.setTag(null);
        this.feeOptionFourValue.setTag(null);
        this.feeOptionOneTime.setTag(null);
        this.feeOptionTwoTime.setTag(null);
        this.feeOptionThreeTime.setTag(null);
        this.feeOptionFourTime.setTag(null);
        this.autoFeeLabel.setTag(null);
        this.customFeeRadio.setTag(null);
        this.optionsGroup.setTag(null);
        this.infoIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderContainer = (android.widget.FrameLayout) bindings[1];
        this.loaderContainer.setTag(null);
        // Marks this binding as the container of the included loader binding; hasPendingBindings
        // and executeBindings also consult that binding.
        this.setContainedBinding(this.loaderBinding);
        this.stakeButton.setTag(null);
        this.feeIcon.setTag(null);
        this.feeTypeGroup.setTag(null);
        this.footerText.setTag(null);
        this.footerNote.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        this.setRootTag(root);
        // listeners
        this.stakeClickListener = new ClickListener(this, 4);
        this.checkedChangeListener = new CheckedChangeListener(this, 7);
        this.maxClickListener = new ClickListener(this, 3);
        this.claimClickListener = new ClickListener(this, 6);
        this.infoClickListener = new ClickListener(this, 2);
        this.saveClickListener = new ClickListener(this, 5);
        this.agreementClickListener = new ClickListener(this, 1);
        // invalidate all

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits, and nothing is lost because 0x2000 lies
            // inside every mask tested in executeBindings. Bit 0x1 only concerns the loader, which
            // is invalidated on the next line.
            mDirtyFlags3 = 8192;
        }
        // The loader then rebinds in the same pass, through executeBindingsOn at the end of
        // executeBindings.
        loaderBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0 is the included loader binding. Its bit 0x1 is excluded from the 0x3ffe mask
     * in executeBindings, so a change here only makes executeBindingsOn(loaderBinding) run.
     */
    private boolean onLoaderChanged(AnimationBinding animationLayout3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags3 |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Slot 6 is registered in executeBindings with getEstimateLabel(); bit 0x40 reruns the
     * feeOptionOneValue text.
     */
    private boolean onTotalRewardChanged(LiveData<String> reward, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags3 |= 0x40L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Slot 3 holds isStakeEnabled(); bit 0x8 reruns the stake button's enabled state and
     * background.
     */
    private boolean onLoadingChanged(LiveData<Boolean> loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags3 |= 0x8L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Slot 8 holds isAutoFee(); bit 0x100 reruns the checked state of autoFeeCheck.
     */
    private boolean onCanClaimChanged(LiveData<Boolean> canStake, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags3 |= 0x100L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Slot 5 holds getHint(); bit 0x20 reruns the feeOptionFourValue text.
     */
    private boolean onChangeEnabledFlag(LiveData<String> hint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags3 |= 0x20L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Slot 4 holds getReward(); bit 0x10 reruns the feeOptionTwoTime text.
     */
    private boolean onEstimateChanged(LiveData<String> estimateValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags3 |= 0x10L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Slot 2 holds getBalanceText(); bit 0x4 reruns the autoFeeLabel text.
     */
    private boolean onChangeShippingFlag(LiveData<String> balance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags3 |= 0x4L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Slot 10 holds getEstimateAmount(); bit 0x400 reruns the feeOptionFourTime text.
     */
    private boolean onHintChanged(LiveData<String> stakeText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags3 |= 0x400L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Slot 1 holds getLoading(); bit 0x2 reruns every loading-driven visibility, the optionsGroup
     * one included.
     */
    private boolean onEnabledChanged(LiveData<Boolean> estimateLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags3 |= 0x2L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Slot 11 holds getCanClaim(); bit 0x800 reruns the checked state of feeOptionThree and,
     * through mask 0x3802, the optionsGroup visibility.
     */
    private boolean onInterestVisibleChanged(LiveData<Boolean> isAutoFee, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags3 |= 0x800L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Slot 9 holds isInterestVisible(); bit 0x200 reruns the visibility of the loader layout's
     * root.
     */
    private boolean onAgreementVisibleChanged(LiveData<Boolean> canClaim, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags3 |= 0x200L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Slot 7 holds getStakeButtonText(); bit 0x80 reruns the stake button's text.
     */
    private boolean onBalanceChanged(LiveData<String> totalReward, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags3 |= 0x80L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Marks the matching field dirty when its observed data changes
     *
     * @param flag    local field id
     * @param dataVar observed object
     * @param fieldId changed property id
     * @return true if the change was handled
     */
    @Override
    protected boolean onFieldChange(int flag, Object dataVar, int fieldId) {
        // flag is the slot number used in updateLiveDataRegistration, so each cast matches what
        // executeBindings registered there; slot 0 is the loader. Each handler marks a bit only
        // for fieldId 0. Any other fieldId, or an unknown slot, returns false and marks nothing.
        switch (flag) {
            case 0:
                return onLoaderChanged((AnimationBinding) dataVar, fieldId);
            case 1:
                return onEnabledChanged((LiveData<Boolean>) dataVar, fieldId);
            case 2:
                return onChangeShippingFlag((LiveData<String>) dataVar, fieldId);
            case 3:
                return onLoadingChanged((LiveData<Boolean>) dataVar, fieldId);
            case 4:
                return onEstimateChanged((LiveData<String>) dataVar, fieldId);
            case 5:
                return onChangeEnabledFlag((LiveData<String>) dataVar, fieldId);
            case 6:
                return onTotalRewardChanged((LiveData<String>) dataVar, fieldId);
            case 7:
                return onBalanceChanged((LiveData<String>) dataVar, fieldId);
            case 8:
                return onCanClaimChanged((LiveData<Boolean>) dataVar, fieldId);
            case 9:
                return onAgreementVisibleChanged((LiveData<Boolean>) dataVar, fieldId);
            case 10:
                return onHintChanged((LiveData<String>) dataVar, fieldId);
            case 11:
                return onInterestVisibleChanged((LiveData<Boolean>) dataVar, fieldId);
        }
        return false;
    }

    /**
     * The loader binding gets the same owner, so its LiveData observation starts and stops with
     * this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Set attribute to XML, Pass the data to binding
     *
     * @param variableId attribute id in the XML
     * @param variable   the data passed from the XML
     * @return True if the variable was set, false otherwise.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 40 is accepted, as the StakingViewModel, and any other id returns
        // false. A non-null value of another type passed under id 40 throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (40 == variableId) {
            setFeeOptions((StakingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1000 lies in every 0x30xx mask, so the next pass re-reads each LiveData from the new
     * model and moves every slot registration onto it. With null, each slot is registered with
     * null and every flag unboxes to false.
     */
    public void setFeeOptions(StakingViewModel feeOptions) {
        this.mFeeOptions = feeOptions;
        synchronized (this) {
            mDirtyFlags3 |= 0x1000L;
        }
        // Tells observers of this binding that variable 40 changed, before the rebind is
        // requested.
        notifyPropertyChanged(40);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row lead to a single pass.
        super.requestRebind();
    }

    /**
     * Event listener
     *
     * @param sourceId id of the view from which the event is raised
     * @param callbackArg the clicked view
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Each case copies mFeeOptions into a local, so the null check and the call use the same
        // reference. Before a model is set, or for an id outside 1 to 6, a click does nothing.
        boolean feeOptionsJavaLangObjectNull = false;
        switch (sourceId) {
            // Id 1 is attached to customFeeRadio.
            case 1: {
                StakingViewModel feeOptionsData = mFeeOptions;
                feeOptionsJavaLangObjectNull = (feeOptionsData) != (null);
                if (feeOptionsJavaLangObjectNull) {
                    feeOptionsData.onAgreementClicked();
                }
                break;
            }
            // Id 2 comes from infoIcon and always passes 0x2.
            case 2: {
                StakingViewModel feeOptionsView = mFeeOptions;
                feeOptionsJavaLangObjectNull = (feeOptionsView) != (null);
                if (feeOptionsJavaLangObjectNull) {
                    feeOptionsView.onInfoClicked(0x2);
                }
                break;
            }
            // Id 3 comes from feeOptionThree, so tapping it selects fee option 0x2.
            case 3: {
                StakingViewModel feeOptionsDirtyFlags = mFeeOptions;
                feeOptionsJavaLangObjectNull = (feeOptionsDirtyFlags) != (null);
                if (feeOptionsJavaLangObjectNull) {
                    feeOptionsDirtyFlags.selectFeeOption(0x2);
                }
                break;
            }
            // Id 4 comes from feeOptionTwo and selects 0x3.
            case 4: {
                StakingViewModel feeOptionsStakeClickListener = mFeeOptions;
                feeOptionsJavaLangObjectNull = (feeOptionsStakeClickListener) != (null);
                if (feeOptionsJavaLangObjectNull) {
                    feeOptionsStakeClickListener.selectFeeOption(0x3);
                }
                break;
            }
            // Id 5 comes from feeOptionOne and selects 0x4.
            case 5: {
                StakingViewModel feeOptionsFeeOptions = mFeeOptions;
                feeOptionsJavaLangObjectNull = (feeOptionsFeeOptions) != (null);
                if (feeOptionsJavaLangObjectNull) {
                    feeOptionsFeeOptions.selectFeeOption(0x4);
                }
                break;
            }
            // Id 6 comes from feeOptionFour and selects 0x5.
            case 6: {
                StakingViewModel feeOptionsJavaLangObjectNull1 = mFeeOptions;
                feeOptionsJavaLangObjectNull = (feeOptionsJavaLangObjectNull1) != (null);
                if (feeOptionsJavaLangObjectNull) {
                    feeOptionsJavaLangObjectNull1.selectFeeOption(0x5);
                }
                break;
            }
        }
    }

    /**
     * Checked event listener
     *
     * @param sourceId id of the view from which the event is raised
     * @param callbackArg the checked button
     * @param myCheked new checked state
     */
    @Override
    public final void onItemChecked(int sourceId, CompoundButton callbackArg, boolean myCheked) {
        // sourceId is not read, because autoFeeCheck with id 7 is the only checked listener. A
        // checked state pushed by executeBindings from isAutoFee also fires this callback, so the
        // model receives back the value it already holds. With no model, nothing happens.
        StakingViewModel viewModelFeeOptions = mFeeOptions;
        boolean viewModelFeeOptionsJavaLangObjectNull = (viewModelFeeOptions) != (null);
        if (viewModelFeeOptionsJavaLangObjectNull) {
            viewModelFeeOptions.setAutoFee(myCheked);
        }
    }

    /**
     * Executes the pending bindings and update the UI
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A bit set by a LiveData callback during
        // this pass therefore stays in the field and leads to another pass instead of being lost.
        long dirtyFlags3 = 0;
        synchronized (this) {
            dirtyFlags3 = mDirtyFlags3;
            mDirtyFlags3 = 0;
        }
        // Read once, so the whole pass works on one model even if setFeeOptions runs in the
        // meantime.
        StakingViewModel feeOptions = this.mFeeOptions;
        String feeTitle = null;
        Boolean canClaimValue = null;
        String stakeButtonText = null;
        int hiddenWhileLoading = 0;
        boolean autoFee = false;
        int shownWhileLoading = 0;
        String estimateAmount = null;
        String estimateLabelText = null;
        String balanceText = null;
        LiveData<Boolean> canClaimData = null;
        String hintText = null;
        String rewardText = null;
        boolean loading = false;
        Drawable stakeButtonBackground = null;
        boolean canClaim = false;
        boolean stakeEnabled = false;
        int interestVisibility = 0;
        // Each block below tests one slot bit together with 0x1000 and 0x2000; for example, 0x3004
        // is 0x2000 | 0x1000 | 0x4, the balance slot.
        if ((dirtyFlags3 & 0x3ffeL) != 0) {
            // Loading's bit 0x2 is joined by canClaim's 0x800 because the optionsGroup visibility
            // depends on both, so a canClaim change alone still re-reads loading.
            if ((dirtyFlags3 & 0x3802L) != 0) {
                LiveData<Boolean> loadingData = null;
                if (feeOptions != null) {
                    loadingData = feeOptions.getLoading();
                }
                // Registering points slot 1 at the current LiveData in place of the previous one,
                // so later changes arrive in onFieldChange with flag 1.
                updateLiveDataRegistration(1, loadingData);
                // safeUnbox turns a missing LiveData or a null value into false, so with no model
                // the form shows its not-loading state.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                if ((dirtyFlags3 & 0x3002L) != 0) {
                    if (loading) {
                        dirtyFlags3 |= 0x8000L;
                        dirtyFlags3 |= 33554432L;
                    } else {
                        dirtyFlags3 |= 0x4000L;
                        dirtyFlags3 |= 16777216L;
                    }
                }
                // Bit 0x10000 marks "not loading" on the local copy, and only that bit lets the
                // canClaim lookup after this block run.
                if ((dirtyFlags3 & 0x3802L) != 0) {
                    if (loading) {
                        dirtyFlags3 |= 0x20000L;
                    } else {
                        dirtyFlags3 |= 0x10000L;
                    }
                }
                if ((dirtyFlags3 & 0x3002L) != 0) {
                    // Example: loading true gives hiddenWhileLoading GONE and shownWhileLoading
                    // VISIBLE; loading false swaps them.
                    hiddenWhileLoading = loading ? View.GONE : View.VISIBLE;
                    shownWhileLoading = loading ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags3 & 0x3004L) != 0) {
                LiveData<String> balanceData = null;
                if (feeOptions != null) {
                    balanceData = feeOptions.getBalanceText();
                }
                updateLiveDataRegistration(2, balanceData);
                if (balanceData != null) {
                    balanceText = balanceData.getValue();
                }
            }
            if ((dirtyFlags3 & 0x3008L) != 0) {
                LiveData<Boolean> stakeEnabledData = null;
                if (feeOptions != null) {
                    stakeEnabledData = feeOptions.isStakeEnabled();
                }
                updateLiveDataRegistration(3, stakeEnabledData);
                stakeEnabled = ViewDataBinding.safeUnbox(stakeEnabledData != null ? stakeEnabledData.getValue() : null);
                if ((dirtyFlags3 & 0x3008L) != 0) {
                    if (stakeEnabled) {
                        dirtyFlags3 |= 8388608L;
                    } else {
                        dirtyFlags3 |= 4194304L;
                    }
                }
                // The drawable is chosen from stakeEnabled, so a disabled button also looks
                // unselected; it is resolved with the button's own context.
                stakeButtonBackground = AppCompatResources.getDrawable(this.stakeButton.getContext(),
                        stakeEnabled ? R.drawable.rounded_btn_primary : R.drawable.rounded_btn_primary_unselected);
            }
            if ((dirtyFlags3 & 0x3010L) != 0) {
                LiveData<String> rewardData = null;
                if (feeOptions != null) {
                    rewardData = feeOptions.getReward();
                }
                updateLiveDataRegistration(4, rewardData);
                if (rewardData != null) {
                    rewardText = rewardData.getValue();
                }
            }
            if ((dirtyFlags3 & 0x3020L) != 0) {
                LiveData<String> hintData = null;
                if (feeOptions != null) {
                    hintData = feeOptions.getHint();
                }
                updateLiveDataRegistration(5, hintData);
                if (hintData != null) {
                    hintText = hintData.getValue();
                }
            }
            if ((dirtyFlags3 & 0x3040L) != 0) {
                LiveData<String> estimateLabelData = null;
                if (feeOptions != null) {
                    estimateLabelData = feeOptions.getEstimateLabel();
                }
                updateLiveDataRegistration(6, estimateLabelData);
                if (estimateLabelData != null) {
                    estimateLabelText = estimateLabelData.getValue();
                }
            }
            if ((dirtyFlags3 & 0x3080L) != 0) {
                LiveData<String> stakeButtonTextData = null;
                if (feeOptions != null) {
                    stakeButtonTextData = feeOptions.getStakeButtonText();
                }
                updateLiveDataRegistration(7, stakeButtonTextData);
                if (stakeButtonTextData != null) {
                    stakeButtonText = stakeButtonTextData.getValue();
                }
            }
            if ((dirtyFlags3 & 0x3100L) != 0) {
                LiveData<Boolean> autoFeeData = null;
                if (feeOptions != null) {
                    autoFeeData = feeOptions.isAutoFee();
                }
                updateLiveDataRegistration(8, autoFeeData);
                autoFee = ViewDataBinding.safeUnbox(autoFeeData != null ? autoFeeData.getValue() : null);
            }
            // getFeeTitle is a plain getter, not LiveData, so nothing is registered for it and the
            // footer note changes only with a new model or a full refresh.
            if ((dirtyFlags3 & 0x3000L) != 0 && feeOptions != null) {
                feeTitle = feeOptions.getFeeTitle();
            }
            if ((dirtyFlags3 & 0x3200L) != 0) {
                LiveData<Boolean> interestVisibleData = null;
                if (feeOptions != null) {
                    interestVisibleData = feeOptions.isInterestVisible();
                }
                updateLiveDataRegistration(9, interestVisibleData);
                boolean interestVisible = ViewDataBinding.safeUnbox(interestVisibleData != null ? interestVisibleData.getValue() : null);
                if ((dirtyFlags3 & 0x3200L) != 0) {
                    if (interestVisible) {
                        dirtyFlags3 |= 2097152L;
                    } else {
                        dirtyFlags3 |= 1048576L;
                    }
                }
                // Applied to the loader layout's root, not to the options group.
                interestVisibility = interestVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags3 & 0x3400L) != 0) {
                LiveData<String> estimateAmountData = null;
                if (feeOptions != null) {
                    estimateAmountData = feeOptions.getEstimateAmount();
                }
                updateLiveDataRegistration(10, estimateAmountData);
                if (estimateAmountData != null) {
                    estimateAmount = estimateAmountData.getValue();
                }
            }
            // canClaimData and canClaimValue are declared outside the block so the later lookup
            // can fall back to them.
            if ((dirtyFlags3 & 0x3800L) != 0) {
                if (feeOptions != null) {
                    canClaimData = feeOptions.getCanClaim();
                }
                updateLiveDataRegistration(11, canClaimData);
                if (canClaimData != null) {
                    canClaimValue = canClaimData.getValue();
                }
                canClaim = ViewDataBinding.safeUnbox(canClaimValue);
            }
        }
        // the interest section is hidden while loading or when nothing can be claimed
        boolean hideInterestSection = false;
        // Runs only when this pass saw loading false. It asks the model for getCanClaim() again,
        // falling back to the values read above when there is no model, and registers slot 11 once
        // more. The options group therefore follows canClaim even in a pass started only by a
        // loading change. Example: with no model, canClaim is false and the section is hidden.
        if ((dirtyFlags3 & 0x10000L) != 0) {
            LiveData<Boolean> canClaimLiveData = feeOptions != null ? feeOptions.getCanClaim() : canClaimData;
            updateLiveDataRegistration(11, canClaimLiveData);
            canClaim = ViewDataBinding.safeUnbox(canClaimLiveData != null ? canClaimLiveData.getValue() : canClaimValue);
            hideInterestSection = !canClaim;
        }
        int interestSectionVisibility = 0;
        // Example: loading true gives GONE; not loading with canClaim true gives VISIBLE; not
        // loading with canClaim false or null gives GONE.
        if ((dirtyFlags3 & 0x3802L) != 0) {
            if (loading) {
                hideInterestSection = true;
            }
            if ((dirtyFlags3 & 0x3802L) != 0) {
                if (hideInterestSection) {
                    dirtyFlags3 |= 524288L;
                } else {
                    dirtyFlags3 |= 262144L;
                }
            }
            interestSectionVisibility = hideInterestSection ? View.GONE : View.VISIBLE;
        }
        // Listeners are attached only during a full refresh. They read mFeeOptions when an event
        // fires, so a new model does not need them attached again.
        if ((dirtyFlags3 & 0x2000L) != 0) {
            this.feeOptionOne.setOnClickListener(this.saveClickListener);
            feeOptionTwo.setOnClickListener(this.stakeClickListener);
            this.feeOptionThree.setOnClickListener(this.maxClickListener);
            feeOptionFour.setOnClickListener(this.claimClickListener);
            // The null third argument means no inverse-binding listener, so the model learns of a
            // toggle only through checkedChangeListener.
            CompoundButtonBindingAdapter.setListeners(this.autoFeeCheck, checkedChangeListener, null);
            customFeeRadio.setOnClickListener(this.agreementClickListener);
            infoIcon.setOnClickListener(this.infoClickListener);
        }
        if ((dirtyFlags3 & 0x3800L) != 0) {
            // feeOptionThree's checked state mirrors canClaim.
            CompoundButtonBindingAdapter.setChecked(this.feeOptionThree, canClaim);
        }
        if ((dirtyFlags3 & 0x3100L) != 0) {
            // The box is only changed when its state differs, and such a change still fires
            // checkedChangeListener.
            CompoundButtonBindingAdapter.setChecked(this.autoFeeCheck, autoFee);
        }
        if ((dirtyFlags3 & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.feeOptionOneValue, estimateLabelText);
        }
        if ((dirtyFlags3 & 0x3020L) != 0) {
            TextViewBindingAdapter.setText(feeOptionFourValue, hintText);
        }
        // GONE rather than INVISIBLE, so while loading the hidden views take no layout space.
        if ((dirtyFlags3 & 0x3002L) != 0) {
            feeOptionOneTime.setVisibility(shownWhileLoading);
            feeOptionTwoTime.setVisibility(shownWhileLoading);
            this.feeOptionThreeTime.setVisibility(hiddenWhileLoading);
            this.feeIcon.setVisibility(hiddenWhileLoading);
            this.feeTypeGroup.setVisibility(hiddenWhileLoading);
            this.footerText.setVisibility(hiddenWhileLoading);
        }
        if ((dirtyFlags3 & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(feeOptionTwoTime, rewardText);
        }
        if ((dirtyFlags3 & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(feeOptionFourTime, estimateAmount);
        }
        if ((dirtyFlags3 & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(autoFeeLabel, balanceText);
        }
        if ((dirtyFlags3 & 0x3802L) != 0) {
            optionsGroup.setVisibility(interestSectionVisibility);
        }
        if ((dirtyFlags3 & 0x3200L) != 0) {
            // Follows isInterestVisible, independently of loading.
            loaderBinding.getRoot().setVisibility(interestVisibility);
        }
        if ((dirtyFlags3 & 0x3008L) != 0) {
            // The enabled state and the background come from the same stakeEnabled value, so they
            // always agree after a pass.
            stakeButton.setEnabled(stakeEnabled);
            ViewBindingAdapter.setBackground(stakeButton, stakeButtonBackground);
        }
        if ((dirtyFlags3 & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(stakeButton, stakeButtonText);
        }
        if ((dirtyFlags3 & 0x3000L) != 0) {
            TextViewBindingAdapter.setText(footerNote, feeTitle);
        }
        // Runs on every pass, so pending changes in the included loader, such as those from its
        // invalidateAll, are applied even when no bit here matched.
        ViewDataBinding.executeBindingsOn(loaderBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if any local bit is pending or the loader reports pending work; the flag
        // read uses the same lock as the writers.
        synchronized (this) {
            if (mDirtyFlags3 != 0) {
                return true;
            }
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
