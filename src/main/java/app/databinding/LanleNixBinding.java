/*
 * Drives a boost overview screen from a LanleNixViewModel. Three LiveData values supply the reward
 * texts and two pairs of mutually exclusive visibilities, and three clickable views call back into
 * the model. Observed changes and setViewModel only OR bits into mDirtyFlags under the lock and
 * request a rebind. executeBindings takes a snapshot of the bits, re-reads the matching LiveData,
 * writes the views, and then runs the pending bindings of the included loader layout. This binding
 * owns the loader's binding and forwards lifecycle owner, invalidation, pending checks and
 * execution to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldabex.teldabex.models.lanlenix.CurrentLanleNixDetails;

import lanlenix.LanleNixViewModel;
import listeners.ClickListener;

/**
 * Binds a LanleNixViewModel to boost details, two visibility toggles and an included loader
 * layout. Dirty bits: 0x1 is currentDetails (slot 0), 0x2 is boostEnabled (slot 1), 0x4 is
 * activeBoost (slot 2), 0x8 is the view model, and 0x10 is set only by invalidateAll().
 */
public class LanleNixBinding extends BoasterOverviewBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has 25 slots. Slot 1, loaderFrame, hosts the loader_layout include, and the
        // include's binding lands in slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(1, new String[] {"loader_layout"}, new int[] {13}, new int[] {com.teldabex.app.R.layout.loader_layout});

        // Views that carry only an id take slots 14 to 24, after the tagged views and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teldabex.app.R.id.empty_view_image, 14);
        sViewsWithIds.put(com.teldabex.app.R.id.emptyViewText, 15);
        sViewsWithIds.put(com.teldabex.app.R.id.FaqsText, 16);
        sViewsWithIds.put(com.teldabex.app.R.id.faqIcon, 17);
        sViewsWithIds.put(com.teldabex.app.R.id.activateBoastBtn, 18);
        sViewsWithIds.put(com.teldabex.app.R.id.rewardDetailsLayout, 19);
        sViewsWithIds.put(com.teldabex.app.R.id.totalLockeUpRewardLabel, 20);
        sViewsWithIds.put(com.teldabex.app.R.id.boostReturnLabel, 21);
        sViewsWithIds.put(com.teldabex.app.R.id.lockDurationLabel, 22);
        sViewsWithIds.put(com.teldabex.app.R.id.FaqsText2, 23);
        sViewsWithIds.put(com.teldabex.app.R.id.faqIcon2, 24);
    }

    private final ConstraintLayout rootConstraint;
    private final FrameLayout loaderFrame;
    /**
     * Child binding for the include. Its root view is shown or hidden by activeBoost in
     * executeBindings.
     */
    private final LoaderLayoutBinding loaderBinding;
    private final View.OnClickListener listener2;
    private final View.OnClickListener listener3;
    private final View.OnClickListener listener1;
    /**
     * All bits are set until the constructor's invalidateAll() resets the field to 0x10.
     */
    private long mDirtyFlags = -1L;

    public LanleNixBinding(DataBindingComponent bindingComponent, View view) {
        // 25 must match the IncludedLayouts size and exceed the highest slot used, 24.
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds));
    }

    private LanleNixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 counts the observable slots: currentDetails, boostEnabled and activeBoost. Slot 0,
        // cast to SwipeRefreshLayout, is the root view.
        super(bindingComponent, root, 3
                , (TextView) bindings[16]
                , (TextView) bindings[23]
                , (Button) bindings[18]
                , (TextView) bindings[21]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (Button) bindings[12]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[14]
                , (TextView) bindings[15]
                , (ImageView) bindings[17]
                , (ImageView) bindings[24]
                , (CardView) bindings[4]
                , (CardView) bindings[11]
                , (TextView) bindings[22]
                , (TextView) bindings[10]
                , (CardView) bindings[5]
                , (SwipeRefreshLayout) bindings[0]
                , (CardView) bindings[19]
                , (TextView) bindings[7]
                , (TextView) bindings[20]
                , (TextView) bindings[6]);
        // Clearing the tags removes the markers mapBindings used to locate each bound view.
        this.balanceText.setTag(null);
        this.dateText.setTag(null);
        this.refreshButton.setTag(null);
        this.contentLayout.setTag(null);
        this.actionButton.setTag(null);
        this.rightIcon.setTag(null);
        this.detailText.setTag(null);
        this.loaderFrame = (FrameLayout) bindings[1];
        this.loaderFrame.setTag(null);
        // Slot 13 holds the include's binding object, not a view. Its parent view is loaderFrame
        // at slot 1.
        this.loaderBinding = (LoaderLayoutBinding) bindings[13];
        // setLifecycleOwner(), executeBindings(), hasPendingBindings() and invalidateAll() below each also call into loaderBinding, so a change to the
        // include touches all four.
        setContainedBinding(this.loaderBinding);
        // Slot 2 holds the ConstraintLayout whose visibility is the opposite of the loader's.
        this.rootConstraint = (ConstraintLayout) bindings[2];
        this.rootConstraint.setTag(null);
        this.summaryCard.setTag(null);
        this.refreshLayout.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // executeBindings() gives sourceId 1 to actionButton, 2 to rightIcon and 3 to refreshButton.
        this.listener2 = new ClickListener(this, 2);
        this.listener3 = new ClickListener(this, 3);
        this.listener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (40 == variableId) {
            setViewModel((LanleNixViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateChanged0((MutableLiveData<CurrentLanleNixDetails>) object, fieldId);
            case 1:
                return onStateChanged1((LiveData<Boolean>) object, fieldId);
            case 2:
                return onStateChanged2((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets 0x1 and returns true. It shares its lock with the snapshot in executeBindings().
     */
    private boolean onStateChanged0(MutableLiveData<CurrentLanleNixDetails> CurrentDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * boostEnabled's bit 0x2 lies only in mask 0x1a. A change re-runs just the refreshButton,
     * contentLayout and summaryCard visibility block.
     */
    private boolean onStateChanged1(LiveData<Boolean> BoostEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * activeBoost's bit 0x4 lies only in mask 0x1c. A change touches just the loader root and
     * rootConstraint visibilities.
     */
    private boolean onStateChanged2(LiveData<Boolean> ActiveBoost, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(LanleNixViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View Target) {
        switch (sourceId) {
            case 1: {
                LanleNixViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.requestCancel();
                }
            }
            break;
            case 2: {
                LanleNixViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.requestCancel();
                }
            }
            break;
            case 3: {
                LanleNixViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    LiveData currentDetailsGetter = viewModel.getCurrentDetails();
                    boolean currentDetailsGetterNonNull = (currentDetailsGetter != null);
                    if (currentDetailsGetterNonNull) {
                        viewModel.updateDetails((CurrentLanleNixDetails) currentDetailsGetter.getValue());
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanleNixViewModel viewModel = this.mViewModel;
        String viewModelCurrentDetailsGetterFormattedDurationLeft = null;
        int viewModelActiveBoostGetValueGone = 0;
        double viewModelCurrentDetailsGetterLockedReward = 0;
        double viewModelCurrentDetailsGetterBoostReward = 0;
        String viewModelCurrentDetailsGetterCurrency = null;
        int viewModelBoostEnabledGetValueVisible = 0;
        boolean viewModelActiveBoostGetValueInt0x1 = false;
        CurrentLanleNixDetails viewModelCurrentDetailsGetterFCast = null;
        int viewModelActiveBoostGetValueVisible = 0;
        boolean viewModelBoostEnabledGetValueInt0x1 = false;
        int viewModelBoostEnabledGetValueGone = 0;
        int refreshButtonVisible = 0;
        String viewModelCurrentDetailsGetterBoostRewardDDC = null;
        String viewModelCurrentDetailsGetterLockedRewardDDC = null;
        LiveData viewModelCurrentDetails = null;
        LiveData<Boolean> viewModelBoostEnabled = null;
        LiveData<Boolean> viewModelActiveBoost = null;
        Boolean viewModelBoostEnabledGetValue = null;
        Boolean viewModelActiveBoostGetValue = null;

        if ((dirtyFlagsLocal & 0x1fL) != 0) {


            if ((dirtyFlagsLocal & 0x19L) != 0) {
                if(viewModel != null) {
                    // read viewModel.currentDetails
                    viewModelCurrentDetails = viewModel.getCurrentDetails();
                }
                // Slot 0 follows whatever LiveData the model returns now. A null LiveData drops
                // the previous observer.
                this.updateLiveDataRegistration(0, viewModelCurrentDetails);


                if(viewModelCurrentDetails != null) {
                    // read the currentDetails value
                    viewModelCurrentDetailsGetterFCast = (CurrentLanleNixDetails) viewModelCurrentDetails.getValue();
                }


                // When the details value is null, both rewards stay 0 and currency and duration
                // stay null. The text views below are then cleared rather than left with old
                // values.
                if(viewModelCurrentDetailsGetterFCast != null) {
                    viewModelCurrentDetailsGetterFormattedDurationLeft = viewModelCurrentDetailsGetterFCast.getFormattedDurationLeft();
                    viewModelCurrentDetailsGetterBoostReward = viewModelCurrentDetailsGetterFCast.getBoostReward();
                    viewModelCurrentDetailsGetterLockedReward = viewModelCurrentDetailsGetterFCast.getLockedReward();
                    viewModelCurrentDetailsGetterCurrency = viewModelCurrentDetailsGetterFCast.getCurrency();
                }


                // read String.format("%,.4f", boostReward)
                viewModelCurrentDetailsGetterBoostRewardDDC = String.format("%,.4f", Double.valueOf(viewModelCurrentDetailsGetterBoostReward));
                // read String.format("%,.4f", lockedReward)
                viewModelCurrentDetailsGetterLockedRewardDDC = String.format("%,.4f", Double.valueOf(viewModelCurrentDetailsGetterLockedReward));
            }
            if ((dirtyFlagsLocal & 0x1aL) != 0) {
                if(viewModel != null) {
                    // read viewModel.boostEnabled
                    viewModelBoostEnabled = viewModel.getBoostEnabled();
                }
                this.updateLiveDataRegistration(1, viewModelBoostEnabled);


                if(viewModelBoostEnabled != null) {
                    // read the boostEnabled value
                    viewModelBoostEnabledGetValue = viewModelBoostEnabled.getValue();
                }


                // A null value counts as false, which shows contentLayout and hides summaryCard
                // and refreshButton.
                viewModelBoostEnabledGetValueInt0x1 = ViewDataBinding.safeUnbox(viewModelBoostEnabledGetValue);
                if((dirtyFlagsLocal & 0x1aL) != 0) {
                    if(viewModelBoostEnabledGetValueInt0x1) {
                        dirtyFlagsLocal |= 0x40L;
                        dirtyFlagsLocal |= 0x1000L;
                        dirtyFlagsLocal |= 0x4000L;
                    }
                    else {
                        dirtyFlagsLocal |= 0x20L;
                        dirtyFlagsLocal |= 0x800L;
                        dirtyFlagsLocal |= 0x2000L;
                    }
                }
                // boostEnabled ? View.VISIBLE : View.GONE
                viewModelBoostEnabledGetValueVisible = ((viewModelBoostEnabledGetValueInt0x1) ? (View.VISIBLE) : (View.GONE));
                // boostEnabled ? View.GONE : View.VISIBLE
                viewModelBoostEnabledGetValueGone = ((viewModelBoostEnabledGetValueInt0x1) ? (View.GONE) : (View.VISIBLE));
                // the cancel button shows with the active boost's summary
                refreshButtonVisible = viewModelBoostEnabledGetValueVisible;
            }
            if ((dirtyFlagsLocal & 0x1cL) != 0) {
                if(viewModel != null) {
                    // read viewModel.activeBoost
                    viewModelActiveBoost = viewModel.getActiveBoost();
                }
                this.updateLiveDataRegistration(2, viewModelActiveBoost);


                if(viewModelActiveBoost != null) {
                    // read the activeBoost value
                    viewModelActiveBoostGetValue = viewModelActiveBoost.getValue();
                }


                // A null value counts as false, which shows rootConstraint and hides the loader
                // root.
                viewModelActiveBoostGetValueInt0x1 = ViewDataBinding.safeUnbox(viewModelActiveBoostGetValue);
                if((dirtyFlagsLocal & 0x1cL) != 0) {
                    if(viewModelActiveBoostGetValueInt0x1) {
                        dirtyFlagsLocal |= 0x100L;
                        dirtyFlagsLocal |= 0x400L;
                    }
                    else {
                        dirtyFlagsLocal |= 0x80L;
                        dirtyFlagsLocal |= 0x200L;
                    }
                }
                // activeBoost ? View.VISIBLE : View.GONE
                viewModelActiveBoostGetValueVisible = ((viewModelActiveBoostGetValueInt0x1) ? (View.VISIBLE) : (View.GONE));
                // activeBoost ? View.GONE : View.VISIBLE
                viewModelActiveBoostGetValueGone = ((viewModelActiveBoostGetValueInt0x1) ? (View.GONE) : (View.VISIBLE));
            }
        }
        if ((dirtyFlagsLocal & 0x19L) != 0) {
            // balanceText gets the boost reward, statusText the locked reward and detailText the
            // duration left. Currency is written to both dateText and nameText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, viewModelCurrentDetailsGetterBoostRewardDDC);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelCurrentDetailsGetterCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelCurrentDetailsGetterFormattedDurationLeft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelCurrentDetailsGetterCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelCurrentDetailsGetterLockedRewardDDC);
        }
        // Listeners are attached only on the 0x10 pass started by invalidateAll().
        if ((dirtyFlagsLocal & 0x10L) != 0) {
            this.refreshButton.setOnClickListener(this.listener3);
            this.actionButton.setOnClickListener(this.listener1);
            this.rightIcon.setOnClickListener(this.listener2);
        }
        // contentLayout and summaryCard take opposite visibilities from one boolean, so exactly
        // one is VISIBLE. refreshButton follows summaryCard.
        if((dirtyFlagsLocal & 0x1aL) != 0) {
            this.refreshButton.setVisibility(refreshButtonVisible);
            this.contentLayout.setVisibility(viewModelBoostEnabledGetValueGone);
            this.summaryCard.setVisibility(viewModelBoostEnabledGetValueVisible);
        }
        // Same rule for activeBoost: the view from loaderBinding.getRoot() and rootConstraint are never
        // both VISIBLE.
        if ((dirtyFlagsLocal & 0x1cL) != 0) {
            this.loaderBinding.getRoot().setVisibility(viewModelActiveBoostGetValueVisible);
            this.rootConstraint.setVisibility(viewModelActiveBoostGetValueGone);
        }
        // Runs on every pass, even when none of this binding's own bits were set. Pending work in
        // the include is flushed after this layout's views are written.
        ViewDataBinding.executeBindingsOn(this.loaderBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x10 lies in all three masks, so the first pass binds every value and attaches the
        // listeners. loaderBinding.invalidateAll() is called as well.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        loaderBinding.invalidateAll();
        requestRebind();
    }
}
