/*
 * Keeps the views of a boost-activation layout in step with a RewardsHistoryViewModel and sends
 * their clicks back to it. Setters and observed StateFlow emissions only OR bits into mDirtyFlags
 * under the object lock and ask for a rebind. executeBindings later takes a snapshot of those
 * bits, re-reads only the values whose masks match, and writes them to the views. Clicks arrive
 * through the ClickListener instances as onItemClick(sourceId, view), which reads the view model
 * at click time, so a model set after the first bind is still used. The constructor's own
 * invalidateAll() pass is the one that attaches those listeners.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.flow.StateFlow;
import listeners.ClickListener;
import app.viewmodel2.RewardsHistoryViewModel;

/**
 * Binds a RewardsHistoryViewModel to five clickable views. Dirty bits: 0x1 is pendingFlagState
 * (slot 0), 0x2 is canSubmit (slot 1), 0x4 is pendingFlagState again (slot 2), 0x8 is the view
 * model, and 0x10 is set only by invalidateAll().
 */
public class ActivateBoostBinding extends OrderStatusBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry only an id go to fixed slots 6 to 8 of the nine-slot array that mapBindings
     * fills. Slots 0 to 5 are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teldabex.app.R.id.imageView27, 6);
        sViewsWithIds.put(com.teldabex.app.R.id.textView91, 7);
        sViewsWithIds.put(com.teldabex.app.R.id.textView92, 8);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Each listener is created once and reused. It wraps this binding with a fixed sourceId, so
     * the single onItemClick serves all five views.
     */
    private final View.OnClickListener listener5;
    private final View.OnClickListener listener3;
    private final View.OnClickListener listener2;
    private final View.OnClickListener listener4;
    private final View.OnClickListener listener1;
    /**
     * Starts with every bit set. The constructor's invalidateAll() call then replaces it with exactly 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree into an array of 9 slots, which must cover the
     * highest slot used, 8. The private constructor then casts each slot to its view type.
     */
    public ActivateBoostBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ActivateBoostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding registers (0, 1 and 2), matching
        // the cases in onFieldChange. Each cast throws ClassCastException if the layout puts a
        // different view type at that slot.
        super(bindingComponent, root, 3
                , (MaterialButton) bindings[1]
                , (Button) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[6]
                , (Button) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        // Clearing the tags removes the markers mapBindings used to find these views, so every
        // bound view ends up with no tag.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.messageText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // These numbers are the sourceId values switched on in onItemClick. executeBindings() gives 1 to
        // primaryButton, 2 to titleText, 3 to messageText, 4 to secondaryButton and 5 to
        // cancelButton.
        this.listener5 = new ClickListener(this, 5);
        this.listener3 = new ClickListener(this, 3);
        this.listener2 = new ClickListener(this, 2);
        this.listener4 = new ClickListener(this, 4);
        this.listener1 = new ClickListener(this, 1);
        // Called last, once every final view and listener field is assigned, because the 0x10 bit
        // it sets is what makes executeBindings() attach these listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((RewardsHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStateChanged0((StateFlow<Boolean>) object, fieldId);
            case 1:
                return onStateChanged1((StateFlow<Boolean>) object, fieldId);
            case 2:
                return onStateChanged2((StateFlow<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets 0x1 and returns true; other field ids are ignored. executeBindings() takes and clears
     * the flags under the same lock, so a bit set here is never lost between that read and clear.
     */
    private boolean onStateChanged0(StateFlow<Boolean> PendingFlagState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A canSubmit emission sets 0x2, which lies only in mask 0x1a. Only the secondaryButton
     * background and enabled state are refreshed.
     */
    private boolean onStateChanged1(StateFlow<Boolean> CanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies only in mask 0x1c, so this change refreshes just the enabled state of
     * messageText and titleText. Slot 0's bit 0x1 drives the visibilities.
     */
    private boolean onStateChanged2(StateFlow<Boolean> PendingFlagState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RewardsHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View Target) {
        switch (sourceId) {
            case 1: {
                RewardsHistoryViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> onSearchClickGetter = viewModel.getOnSearchClick();
                    boolean onSearchClickGetterNonNull = (onSearchClickGetter != null);
                    if (onSearchClickGetterNonNull) {
                        onSearchClickGetter.invoke();
                    }
                }
            }
            break;
            case 2: {
                RewardsHistoryViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    kotlin.jvm.functions.Function1<View, kotlin.Unit> onDateClickGetter = viewModel.getOnDateClick();
                    boolean onDateClickGetterNonNull = (onDateClickGetter != null);
                    if (onDateClickGetterNonNull) {
                        onDateClickGetter.invoke(Target);
                    }
                }
            }
            break;
            case 3: {
                RewardsHistoryViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    kotlin.jvm.functions.Function1<View, kotlin.Unit> onDateClickGetter = viewModel.getOnDateClick();
                    boolean onDateClickGetterNonNull = (onDateClickGetter != null);
                    if (onDateClickGetterNonNull) {
                        onDateClickGetter.invoke(Target);
                    }
                }
            }
            break;
            case 4: {
                RewardsHistoryViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> onApplyClickGetter = viewModel.getOnApplyClick();
                    boolean onApplyClickGetterNonNull = (onApplyClickGetter != null);
                    if (onApplyClickGetterNonNull) {
                        onApplyClickGetter.invoke();
                    }
                }
            }
            break;
            case 5: {
                RewardsHistoryViewModel viewModel = this.mViewModel;
                boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> onDismissClickGetter = viewModel.getOnDismissClick();
                    boolean onDismissClickGetterNonNull = (onDismissClickGetter != null);
                    if (onDismissClickGetterNonNull) {
                        onDismissClickGetter.invoke();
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
        RewardsHistoryViewModel viewModel = this.mViewModel;
        int viewModelPendingFlagStateGone = 0;
        int viewModelPendingFlagStateVisible = 0;
        Boolean viewModelPendingFlagStateGetValue = null;
        boolean viewModelPendingFlagStateGetValueInt0x1 = false;
        Boolean viewModelCanSubmitGetValue = null;
        boolean viewModelCanSubmitGetValueInt0x1 = false;
        Boolean viewModelPendingFlagStateInvertedGetValue = null;
        boolean viewModelPendingFlagStateInvertedGetValueInt0x1Tmp0 = false;
        Drawable secondaryButtonAndroidDrawableNotificationBtnEnabledSecondaryButtonAndroidDrawableNotificationBtnDisabled = null;
        StateFlow<Boolean> viewModelPendingFlagState = null;
        StateFlow<Boolean> viewModelCanSubmit = null;
        StateFlow<Boolean> viewModelPendingFlagState1 = null;

        if ((dirtyFlagsLocal & 0x1fL) != 0) {


            if ((dirtyFlagsLocal & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pendingFlagState
                    viewModelPendingFlagState = viewModel.getPendingFlagState();
                }
                // Registration runs even with a null flow, which drops any earlier subscription in
                // slot 0. A non-null flow is observed, so its emissions reach onStateChanged0.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelPendingFlagState);


                if (viewModelPendingFlagState != null) {
                    // read viewModel.pendingFlagState.getValue()
                    viewModelPendingFlagStateGetValue = viewModelPendingFlagState.getValue();
                }


                // safeUnbox turns a null value into false, whether the view model or the flow is
                // missing. The default is therefore secondaryButton VISIBLE and cancelButton GONE.
                viewModelPendingFlagStateGetValueInt0x1 = ViewDataBinding.safeUnbox(viewModelPendingFlagStateGetValue);
                if((dirtyFlagsLocal & 0x19L) != 0) {
                    if(viewModelPendingFlagStateGetValueInt0x1) {
                        dirtyFlagsLocal |= 0x100L;
                        dirtyFlagsLocal |= 0x400L;
                    }
                    else {
                        dirtyFlagsLocal |= 0x80L;
                        dirtyFlagsLocal |= 0x200L;
                    }
                }
                // pendingFlagState ? View.GONE : View.VISIBLE
                viewModelPendingFlagStateGone = ((viewModelPendingFlagStateGetValueInt0x1) ? (View.GONE) : (View.VISIBLE));
                // pendingFlagState ? View.VISIBLE : View.GONE
                viewModelPendingFlagStateVisible = ((viewModelPendingFlagStateGetValueInt0x1) ? (View.VISIBLE) : (View.GONE));
            }


            if ((dirtyFlagsLocal & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.canSubmit
                    viewModelCanSubmit = viewModel.getCanSubmit();
                }
                // Slot 1 tracks canSubmit, and a null flow likewise unregisters it.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelCanSubmit);


                if (viewModelCanSubmit != null) {
                    // read viewModel.canSubmit.getValue()
                    viewModelCanSubmitGetValue = viewModelCanSubmit.getValue();
                }

                viewModelCanSubmitGetValueInt0x1 = ViewDataBinding.safeUnbox(viewModelCanSubmitGetValue);
                if((dirtyFlagsLocal & 0x1aL) != 0) {
                    if(viewModelCanSubmitGetValueInt0x1) {
                        dirtyFlagsLocal |= 0x40L;
                    }
                    else {
                        dirtyFlagsLocal |= 0x20L;
                    }
                }

                // canSubmit true picks the primary drawable and enables the button. False or null
                // picks the unselected drawable and disables it.
                if(viewModelCanSubmitGetValueInt0x1) {
                    // read R.drawable.rounded_btn_primary
                    secondaryButtonAndroidDrawableNotificationBtnEnabledSecondaryButtonAndroidDrawableNotificationBtnDisabled = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondaryButton.getContext(),
                            com.teldabex.app.R.drawable.rounded_btn_primary);
                }
                else {
                    // read R.drawable.rounded_btn_primary_unselected
                    secondaryButtonAndroidDrawableNotificationBtnEnabledSecondaryButtonAndroidDrawableNotificationBtnDisabled = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondaryButton.getContext(),
                            com.teldabex.app.R.drawable.rounded_btn_primary_unselected);
                }
            }
            if ((dirtyFlagsLocal & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.pendingFlagState
                    viewModelPendingFlagState1 = viewModel.getPendingFlagState();
                }
                // pendingFlagState is registered a second time in slot 2, separately from slot 0.
                // This block therefore has its own change bit, 0x4.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelPendingFlagState1);

                if (viewModelPendingFlagState1 != null) {
                    // read viewModel.pendingFlagState.getValue()
                    viewModelPendingFlagStateInvertedGetValue = viewModelPendingFlagState1.getValue();
                }

                // read !pendingFlagState
                viewModelPendingFlagStateInvertedGetValueInt0x1Tmp0 = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelPendingFlagStateInvertedGetValue));
            }

        }
        // Only the 0x10 pass started by invalidateAll() attaches listeners. Setting a view model later never
        // reattaches them.
        if ((dirtyFlagsLocal & 0x10L) != 0) {
            this.primaryButton.setOnClickListener(this.listener1);
            this.secondaryButton.setOnClickListener(this.listener4);
            this.messageText.setOnClickListener(this.listener3);
            this.cancelButton.setOnClickListener(this.listener5);
            this.titleText.setOnClickListener(this.listener2);
        }
        if ((dirtyFlagsLocal & 0x1aL) != 0) {
            // Background and enabled state are written together from one canSubmit read, so they
            // always agree.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondaryButton, secondaryButtonAndroidDrawableNotificationBtnEnabledSecondaryButtonAndroidDrawableNotificationBtnDisabled);
            this.secondaryButton.setEnabled(viewModelCanSubmitGetValueInt0x1);
        }
        if((dirtyFlagsLocal & 0x19L) != 0) {
            // secondaryButton and cancelButton take opposite visibilities from one boolean, so
            // exactly one of them is VISIBLE.
            this.secondaryButton.setVisibility(viewModelPendingFlagStateGone);
            this.cancelButton.setVisibility(viewModelPendingFlagStateVisible);
        }
        if ((dirtyFlagsLocal & 0x1cL) != 0) {
            this.messageText.setEnabled(viewModelPendingFlagStateInvertedGetValueInt0x1Tmp0);
            this.titleText.setEnabled(viewModelPendingFlagStateInvertedGetValueInt0x1Tmp0);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
