/*
 * Binds a PIN-entry layout to a CryptoWithdrawViewModel: the model's welcome text fills titleText,
 * and three buttons run the model's back, done and dismiss actions. setOtpViewModel or setVariable
 * stores the model, marks a dirty bit and requests a rebind. executeBindings then takes and clears
 * the bits under the object's lock before touching any view. Taps reach onItemClick through
 * ClickListener ids, and the model is fetched at tap time. The constructor's closing invalidateAll
 * makes the first pass attach the listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poovam.pinedittextfield.CirclePinField;
import com.teldabex.app.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function0;
import listeners.ClickListener;
import app.viewmodel2.CryptoWithdrawViewModel;

/**
 * The view fields and mViewModel belong to OtpVerificationBinding. Acting as the ClickCallback
 * lets one object serve all three listeners.
 */
public class OtpPinBinding extends OtpVerificationBinding
        implements ClickListener.ClickCallback {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places four views into slots 5 to 8 of the mapBindings array by view id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mRoot;

    /**
     * Callback id 1; attached to resendButton during the first pass.
     */
    @NonNull
    private final View.OnClickListener mOnClick1;

    /**
     * Callback id 3; attached to nextButton during the first pass.
     */
    @NonNull
    private final View.OnClickListener mOnClick3;

    /**
     * Callback id 2; attached to topInfoText during the first pass.
     */
    @NonNull
    private final View.OnClickListener mOnClick2;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView26, 5);
        sViewsWithIds.put(R.id.textView30, 6);
        sViewsWithIds.put(R.id.tv_noOTP, 7);
        sViewsWithIds.put(R.id.enter_otp, 8);
    }

    /**
     * Bit 1 marks a new view model and bit 2 marks a full refresh. The starting -1 is overwritten
     * with 2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Requests a 9-slot array, for indices 0 to 8, and forwards it to the private constructor.
     */
    public OtpPinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * The field is written before bit 1 is set, so the scheduled pass reads the new model. A null
     * model is handled by executeBindings, which then sets a null title. notifyPropertyChanged(41)
     * informs property observers that variable 41 changed.
     */
    @Override
    public void setOtpViewModel(@Nullable CryptoWithdrawViewModel otpViewModel) {
        this.mViewModel = otpViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * mViewModel is read on every tap rather than captured, so the same listeners keep working
     * after the model is replaced. Positions other than 1 to 3 are ignored.
     */
    @Override
    public final void onItemClick(int position, View view) {
        boolean flag;
        // Positions match the ClickListener ids: 1 is resendButton, which runs onBack; 2 is
        // topInfoText, which runs onDone; 3 is nextButton, which runs onDismiss. A null view model
        // or action makes the click do nothing.
        switch (position) {
            case 1: {
                CryptoWithdrawViewModel viewModel = mViewModel;
                flag = viewModel != null;
                if (flag) {
                    Function0 onBack = viewModel.getOnBack();
                    flag = onBack != null;
                    if (flag) {
                        onBack.invoke();
                    }
                }
                break;
            }
            case 2: {
                CryptoWithdrawViewModel viewModel = mViewModel;
                flag = viewModel != null;
                if (flag) {
                    Function0 onDone = viewModel.getOnDone();
                    flag = onDone != null;
                    if (flag) {
                        onDone.invoke();
                    }
                }
                break;
            }
            case 3: {
                CryptoWithdrawViewModel viewModel = mViewModel;
                flag = viewModel != null;
                if (flag) {
                    Function0 onDismiss = viewModel.getOnDismiss();
                    flag = onDismiss != null;
                    if (flag) {
                        onDismiss.invoke();
                    }
                }
                break;
            }
        }
    }

    /**
     * The read and the reset of mDirtyFlags happen together under the lock, so a bit set during
     * the pass is kept for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CryptoWithdrawViewModel otpViewModel = this.mViewModel;
        String str_verifyInfo = null;
        // Mask 3 means either a new model (bit 1) or a full refresh (bit 2) updates the title. For
        // example, flags equal to 1 refresh only the title, not the listeners.
        if (((dirtyFlags & 3L) != 0L)) {
            if (otpViewModel != null) {
                str_verifyInfo = otpViewModel.getWelcomeText();
            }
        }

        // Listeners are attached only on bit 2, from invalidateAll. The constructor's call covers
        // the first pass, and model changes need no reattachment.
        if ((dirtyFlags & 2L) != 0L) {
            nextButton.setOnClickListener(mOnClick3);
            resendButton.setOnClickListener(mOnClick1);
            topInfoText.setOnClickListener(mOnClick2);
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(titleText, str_verifyInfo);
        }
    }

    /**
     * Reports pending work whenever any dirty bit is still set.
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
     * Overwrites the flags with 2. Any pending bit 1 is dropped, but bit 2 drives every update
     * that bit 1 would.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * With 0 observable fields given to the superclass, field changes never require a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts only variable id 41, casting the value to CryptoWithdrawViewModel; a wrong type
     * throws ClassCastException. Every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean ret = true;
        if (41 == variableId) {
            setOtpViewModel((CryptoWithdrawViewModel) variable);
        } else {
            ret = false;
        }
        return ret;
    }

    /**
     * Casts array slots to the view types the superclass constructor expects. A mismatched view
     * type fails here.
     */
    private OtpPinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]   //nextButton
                , (Button) bindings[1]    // resendButton
                , (CirclePinField) bindings[8]    //enter_otp
                , (TextView) bindings[5]   //textView26
                , (TextView) bindings[6]    //textView30
                , (TextView) bindings[7]    //tv_noOTP
                , (TextView) bindings[3]   //topInfoText
                , (TextView) bindings[2]   //titleText
        );
        // Drops the tags of the views driven by this binding once mapBindings has placed them.
        this.nextButton.setTag(null);
        this.resendButton.setTag(null);
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        this.topInfoText.setTag(null);
        this.titleText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // The ids given here are the positions onItemClick switches on.
        mOnClick1 = new ClickListener(this, 1);
        mOnClick3 = new ClickListener(this, 3);
        mOnClick2 = new ClickListener(this, 2);
        // Sets bit 2 and requests a rebind, so the first pass wires the listeners and the title.
        invalidateAll();
    }
}
