/*
 * Binds a PIN-entry layout to a SellViewModel: the model's welcome message goes into titleText,
 * and taps on resendButton, topInfoText and nextButton run the model's skip, dismiss and reject
 * actions. Setting the model through setPinViewModel or setVariable only marks a dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits under the object's lock and
 * then updates the views. Each click listener is a ClickListener that calls back into onItemClick
 * with its id, so the model is looked up at tap time. The private constructor must end with
 * invalidateAll so that the first pass attaches the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poovam.pinedittextfield.CirclePinField;
import com.teldabex.app.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function0;
import listeners.ClickListener;
import app.p2p.order.SellViewModel;

/**
 * The view fields and mPinViewModel come from PeerOtpVerificationBinding. Implementing
 * ClickCallback lets this one object receive the callbacks of all three ClickListener instances.
 */
public class EnterOtpBinding extends PeerOtpVerificationBinding implements ClickListener.ClickCallback {

    /**
     * Null because the layout includes no other binding layouts; it is passed straight to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tells mapBindings which views to place in slots 5 to 9 of its array by view id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mRoot;

    /**
     * Callback id 1; executeBindings attaches it to resendButton.
     */
    @NonNull
    private final View.OnClickListener mOnClick1;

    /**
     * Callback id 2; executeBindings attaches it to topInfoText.
     */
    @NonNull
    private final View.OnClickListener mOnClick2;

    /**
     * Callback id 3; executeBindings attaches it to nextButton.
     */
    @NonNull
    private final View.OnClickListener mOnClick3;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView26, 5);
        sViewsWithIds.put(R.id.enter_otp_card, 6);
        sViewsWithIds.put(R.id.textView30, 7);
        sViewsWithIds.put(R.id.enter_otp, 8);
        sViewsWithIds.put(R.id.tv_noOTP, 9);
    }

    /**
     * Bit 1 means the view model changed and bit 2 means a full refresh. The starting -1 is
     * replaced with 2 by the constructor's invalidateAll before any pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for a 10-slot array, since index 9 is the highest slot used, and hands it
     * to the private constructor.
     */
    public EnterOtpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * The model is stored before bit 1 is set under the lock, so the pass that requestRebind
     * schedules sees the new model. notifyPropertyChanged(40) tells this binding's property
     * observers that variable 40 changed.
     */
    @Override
    public void setPinViewModel(@NonNull SellViewModel pinViewModel) {
        this.mPinViewModel = pinViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * The model is read from mPinViewModel on each tap, so listeners attached once still reach a
     * model set later. A position outside 1 to 3 matches no case and does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        boolean flag;
        // Positions match the ids given to each ClickListener: 1 is resendButton, 2 is topInfoText
        // and 3 is nextButton. A null view model or a null action makes the click do nothing.
        switch (position) {
            case 1: {
                SellViewModel viewModel = mPinViewModel;
                flag = viewModel != null;
                if (flag) {
                    Function0<?> onSkipAction = viewModel.getOnSkipAction();
                    flag = onSkipAction != null;
                    if (flag) {
                        onSkipAction.invoke();
                    }
                }
                break;
            }
            case 2: {
                SellViewModel viewModel = mPinViewModel;
                flag = viewModel != null;
                if (flag) {
                    Function0<?> onDismissAction = viewModel.getOnDismissAction();
                    flag = onDismissAction != null;
                    if (flag) {
                        onDismissAction.invoke();
                    }
                }
                break;
            }
            case 3: {
                SellViewModel viewModel = mPinViewModel;
                flag = viewModel != null;
                if (flag) {
                    Function0<?> onRejectAction = viewModel.getOnRejectAction();
                    flag = onRejectAction != null;
                    if (flag) {
                        onRejectAction.invoke();
                    }
                }
                break;
            }
        }
    }

    /**
     * The flags are copied and zeroed in one locked step. A bit set by another thread during the
     * pass therefore survives for the next pass instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SellViewModel pinViewModel = this.mPinViewModel;
        String str_height = null;
        // Mask 3 covers both bits, so the title is refreshed after setPinViewModel and after
        // invalidateAll. For example, flags equal to 1 skip the listener block but still set the
        // title. A null model leaves the string null.
        if (((dirtyFlags & 3L) != 0L)) {
            if (pinViewModel != null) {
                str_height = pinViewModel.getWelcomeMessage();
            }
        }

        // Only bit 2, set by invalidateAll, attaches the listeners. They read the model at tap
        // time, so a model change alone needs no reattachment.
        if ((dirtyFlags & 2L) != 0L) {
            nextButton.setOnClickListener(mOnClick3);
            resendButton.setOnClickListener(mOnClick1);
            topInfoText.setOnClickListener(mOnClick2);
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(titleText, str_height);
        }
    }

    /**
     * Returns true while any bit is set: from construction until the first pass, and again after
     * each setter call or invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Assigns 2 instead of OR-ing it in, so a pending bit 1 is dropped. Bit 2 already triggers
     * every update that bit 1 would.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * The superclass is given 0 observable fields, so no field change is ever reported here that
     * could need a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Only variable id 40 is accepted, and its value is cast to SellViewModel; a value of another
     * type throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean ret = true;
        if (40 == variableId) {
            setPinViewModel((SellViewModel) variable);
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * Each slot is cast to the view type the superclass expects. A layout whose view in a slot has
     * another type fails here with ClassCastException.
     */
    private EnterOtpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]   //nextButton
                , (Button) bindings[1]    // resendButton
                , (CirclePinField) bindings[8]    //enter_otp
                , (ConstraintLayout) bindings[6]  // enter_otp_card
                , (TextView) bindings[5]   //textView26
                , (TextView) bindings[7]    //textView30
                , (TextView) bindings[9]    //tv_noOTP
                , (TextView) bindings[3]   //topInfoText
                , (TextView) bindings[2]   //titleText
        );
        // Clears the tags on the views this binding drives now that mapBindings has placed them in
        // the array.
        this.nextButton.setTag(null);
        this.resendButton.setTag(null);
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        this.topInfoText.setTag(null);
        this.titleText.setTag(null);
        // Links this binding to its root view so the binding can be found from that view.
        setRootTag(root);
        // Ids 1 to 3 are the positions onItemClick switches on.
        mOnClick1 = new ClickListener(this, 1);
        mOnClick2 = new ClickListener(this, 2);
        mOnClick3 = new ClickListener(this, 3);
        // Sets bit 2 and requests a rebind, so the first pass attaches the three listeners and
        // sets the title.
        invalidateAll();
    }
}
