/*
 * Binds one BoosterPlan to a card of text views and a button, and routes button clicks to a Kotlin
 * callback. Each setter stores its value, sets a bit in mDirtyFlags under the instance lock and
 * requests a rebind. executeBindings() later takes and clears those bits, reads the plan's getters
 * and writes the texts, the status color and the days-left visibility. The click listener is built
 * once in the constructor, and its onItemClick reads the plan and callback fields at click time.
 * The constructor's invalidateAll() is what gets the listener attached on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.rewardBooster.BoosterPlan;
import listeners.ClickListener;

/**
 * A card for one BoosterPlan. Clicking the button hands the current plan to mOnPlanClick.
 */
public class BoosterPlanItemBinding extends BoosterPlanBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // Views with these ids are located by id into slots 7 to 10 and reach the base class as
        // plain text views; the other slots are located by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView83, 7);
        sViewsWithIds.put(R.id.textView85, 8);
        sViewsWithIds.put(R.id.textView87, 9);
        sViewsWithIds.put(R.id.textView89, 10);
    }
    /**
     * Bits: 1 is plan, 2 is the click callback, 4 is full refresh. 8 and 16 are set only on the
     * local copy in executeBindings() to mark the closed or open branch.
     */
    private long mDirtyFlags = -1L;
    private final CardView mboundView0;
    private final MaterialButton mboundView5;
    private final android.view.View.OnClickListener mCallback19;
    public BoosterPlanItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, 0 to 10, hold the root card, the five bound text views, the button at slot
        // 5 and the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, sViewsWithIds));
    }
    private BoosterPlanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
        );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.priceText.setTag(null);
        this.descriptionText.setTag(null);
        this.featureText2.setTag(null);
        this.featureText4.setTag(null);
        this.buttonText.setTag(null);
        setRootTag(root);
        // Callback id 1 is the only one this class creates, and onItemClick ignores both the id
        // and the view it receives.
        this.mCallback19 = new ClickListener(this, 1);
        // Overwrites the initial -1 flags with 4, so the first pass attaches the click listener
        // and applies the plan fields even before a plan is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 15 stores the plan and id 1 stores the click callback; any other id leaves state
        // untouched and returns false.
        boolean variableSet = true;
        if (15 == variableId) {
            setPlan((BoosterPlan) variable);
        }
        else if (1 == variableId) {
            setOnPlanClick((kotlin.jvm.functions.Function1<BoosterPlan, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnPlanClick(kotlin.jvm.functions.Function1<BoosterPlan, kotlin.Unit> OnPlanClick) {
        this.mOnPlanClick = OnPlanClick;
        synchronized(this) {
            // No mask in executeBindings() tests bit 2. onItemClick reads the callback when the click happens,
            // so swapping it needs no view update.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPlan(BoosterPlan Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            // With bit 1 alone, the next pass rewrites every plan-driven view (1 & 5 is 1) but
            // does not reattach the listener (1 & 4 is 0).
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        // requestRebind() schedules the pass rather than running it, so setters called before it
        // runs share one pass.
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // Both fields are read when the click happens, so the plan passed is the last one set,
        // even if its views have not been rebound yet. A null plan is passed as null, and with no
        // callback the click does nothing. The returned Unit is unused.
        BoosterPlan boosterPlan = this.mPlan;
        kotlin.jvm.functions.Function1<BoosterPlan, kotlin.Unit> OnPlanClick = this.mOnPlanClick;
        if (OnPlanClick != null) {

            kotlin.Unit result = OnPlanClick.invoke(boosterPlan);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and gets a later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BoosterPlan boosterPlan = this.mPlan;

        String boosterPlanLockDuration = null;
        String boosterPlanFormattedLockedReward = null;
        String boosterPlanFormattedInterest = null;
        int boosterPlanStatusColor = 0;
        int buttonTextVisibility = 0;
        String boosterPlanStatus = null;
        boolean boosterPlanHasBoosterPlanBeenClosed = false;
        String boosterPlanFormattedDaysLeft = null;
        int statusTextColor = 0;

        // Mask 5 matches a plan change or a full refresh. With a null plan every value keeps its
        // default: the strings stay null, the color stays 0 and the plan counts as not closed.
        if ((dirtyFlags & 5) != 0) {

            if (boosterPlan != null) {
                // read boosterPlan.lockDuration
                boosterPlanLockDuration = boosterPlan.getLockDuration();
                // read boosterPlan.formattedInterest
                boosterPlanFormattedInterest = boosterPlan.getFormattedInterest();
                // read boosterPlan.formattedLockedReward
                boosterPlanFormattedLockedReward = boosterPlan.getFormattedLockedReward();
                // read boosterPlan.formattedDaysLeft
                boosterPlanFormattedDaysLeft = boosterPlan.getFormattedDaysLeft();
                // read boosterPlan.statusColor
                boosterPlanStatusColor = boosterPlan.getStatusColor();
                // read boosterPlan.hasBoosterPlanBeenClosed()
                boosterPlanHasBoosterPlanBeenClosed = boosterPlan.hasBoosterPlanBeenClosed();
                // read boosterPlan.status
                boosterPlanStatus = boosterPlan.getStatus();
            }
            if((dirtyFlags & 5) != 0) {
                if(boosterPlanHasBoosterPlanBeenClosed) {
                        dirtyFlags |= 16;
                }
                else {
                        dirtyFlags |= 8;
                }
            }

                // resolve the status color resource against the root view's context
                if (boosterPlanStatusColor != 0) {
                    // Runs only for a non-zero status color, so with a zero color or a null plan
                    // the status text is given color 0.
                    statusTextColor = ContextCompat.getColor(getRoot().getContext(), boosterPlanStatusColor);
                }

                // hide the days-left text once the plan is closed
                buttonTextVisibility = ((boosterPlanHasBoosterPlanBeenClosed) ? (8) : (0));
        }
        // The listener is attached only on a full refresh, which the constructor's invalidateAll() triggers.
        // The callback object never changes, so attaching it once is enough.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView5.setOnClickListener(this.mCallback19);
        }
        if ((dirtyFlags & 5) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, boosterPlanFormattedLockedReward);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, boosterPlanFormattedInterest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.featureText2, boosterPlanLockDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.featureText4, boosterPlanStatus);
            this.featureText4.setTextColor(statusTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonText, boosterPlanFormattedDaysLeft);
            // 8 is View.GONE and 0 is View.VISIBLE, so a closed plan hides buttonText while an
            // open or null plan shows it.
            this.buttonText.setVisibility(buttonTextVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bit 2 from setOnPlanClick, even though the
            // pass applies nothing for it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 4 alone, which both the 4 and 5 masks in executeBindings() match.
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor receives 0 local fields, so nothing is observed here and every
        // change reports false.
        return false;
    }

}
