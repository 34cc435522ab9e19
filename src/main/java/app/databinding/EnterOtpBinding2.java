/*
 * Binds an OTP entry layout to a TransferViewModel: three views get click listeners that call the
 * view model's callbacks, and the error text shows the view model's otpPlaceholder. setViewModel
 * (variable id 41) sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings reads the bits
 * under the lock, re-reads the placeholder when either bit is set and attaches the listeners only
 * for 0x2. Clicks reach onItemClick through ClickListener with a fixed position, and the view
 * model is read at click time, so replacing it needs no new listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.poovam.pinedittextfield.CirclePinField;
import com.teldabex.app.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.viewmodel2.TransferViewModel;
import listeners.ClickListener;

public class EnterOtpBinding2 extends PinEntryBaseBinding implements ClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;
    /**
     * Each ClickListener carries the position passed to onItemClick: 3 is set on resendButton, 1
     * on verifyButton and 2 on descriptionText.
     */
    private final View.OnClickListener resendClickListener;
    private final View.OnClickListener verifyClickListener;
    private final View.OnClickListener descriptionClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView26, 5);
        sViewsWithIds.put(R.id.textView30, 6);
        sViewsWithIds.put(R.id.tv_noOTP, 7);
        sViewsWithIds.put(R.id.enter_otp, 8);
    }

    public EnterOtpBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EnterOtpBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. errorText refreshes only when
        // setViewModel or invalidateAll sets a flag, not when otpPlaceholder changes on its own.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (Button) bindings[1]
                , (CirclePinField) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clearing these tags removes the markers mapBindings used to find the views that carry
        // bindings.
        this.resendButton.setTag(null);
        this.verifyButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        this.resendClickListener = new ClickListener(this, 3);
        this.verifyClickListener = new ClickListener(this, 1);
        this.descriptionClickListener = new ClickListener(this, 2);
        invalidateAll();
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
            // Replaces the flags rather than ORing them, so a pending 0x1 from setViewModel is
            // dropped. Nothing is lost, because 0x2 alone satisfies both masks in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
            // Only id 41 is accepted; any other id is ignored and returns false.
            if (41 == variableId) {
                setViewModel((TransferViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(TransferViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The model is stored in mViewModel before observers of property 41 are notified and the
        // rebind is queued, so executeBindings sees the new model.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Position 1 (verifyButton) runs retryCallback, 2 (descriptionText) runs resendCallback
        // and 3 (resendButton) runs otpRequest. A null view model or a null callback makes the
        // click do nothing.
        switch(position) {
            case 1: {
                    TransferViewModel viewModel1 = mViewModel;
                    boolean viewModelNotNull = viewModel1 != null;
                    if (viewModelNotNull) {
                        Function0<Unit> retryCallback = viewModel1.getRetryCallback();
                        if (retryCallback != null) {
                            retryCallback.invoke();
                        }
                    }
                    break;
            }
            case 2: {
                    TransferViewModel viewModel1 = mViewModel;
                    boolean viewModelNotNull = viewModel1 != null;
                    if (viewModelNotNull) {
                        Function0<Unit> resendCallback = viewModel1.getResendCallback();
                        if (resendCallback != null) {
                            resendCallback.invoke();
                        }
                    }
                    break;
            }
            case 3: {
                    TransferViewModel viewModel1 = mViewModel;
                    boolean viewModelNotNull = viewModel1 != null;
                    if (viewModelNotNull) {
                        Function0<Unit> otpRequest = viewModel1.getOtpRequest();
                        if (otpRequest != null) {
                            otpRequest.invoke();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and resetting under the lock means a flag set while binding is in progress
            // survives for the next pass instead of being cleared.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelOtpPlaceholder = null;
        TransferViewModel viewModel1 = this.mViewModel;

        // Example: after setViewModel alone the flags are 0x1, so the placeholder is re-read and
        // set on errorText but the listeners are not reassigned. A null view model gives a null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel1 != null) {
                    // read viewModel.otpPlaceholder
                    viewModelOtpPlaceholder = viewModel1.getOtpPlaceholder();
                }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.resendButton.setOnClickListener(this.resendClickListener);
            this.verifyButton.setOnClickListener(this.verifyClickListener);
            this.descriptionText.setOnClickListener(this.descriptionClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, viewModelOtpPlaceholder);
        }
    }
}
