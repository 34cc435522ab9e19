/*
 * Binds an OTP entry view to a BuyViewModel: a rebind shows the view model's welcome message and
 * attaches three click listeners. Each listener carries a source id that onItemClick maps to a
 * view-model callback. The callback is looked up at click time, so replacing the view model
 * changes which callbacks run without reattaching listeners.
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
import app.p2p.order.BuyViewModel;
import listeners.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class OtpEntryBinding extends OtpDialogBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * Each listener wraps this binding with its own source id and passes the id back to
     * onItemClick when its view is tapped.
     */
    private final View.OnClickListener secondActionListener;
    private final View.OnClickListener thirdActionListener;
    private final View.OnClickListener firstActionListener;
    // bit 0: view model, bit 1: invalidate all
    private long dirtyFlags = -1;
        static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 9 come from this table. Slots 0 to 4 are views with bindings, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.textView26, 5);
        sViewsWithIds.put(R.id.enter_otp_card, 6);
        sViewsWithIds.put(R.id.textView30, 7);
        sViewsWithIds.put(R.id.enter_otp, 8);
        sViewsWithIds.put(R.id.tv_noOTP, 9);
    }
    public OtpEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OtpEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (Button) bindings[1]
                , (CirclePinField) bindings[8]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.resendView.setTag(null);
        this.helpView.setTag(null);
        setRootTag(root);
        // Source ids 3, 1 and 2 later go to confirmButton, cancelButton and resendView in
        // executeBindings.
        thirdActionListener = new ClickListener(this, 3);
        firstActionListener = new ClickListener(this, 1);
        secondActionListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setViewModel(BuyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during the rebind
        // schedules another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BuyViewModel viewModel = mViewModel;
        java.lang.String welcomeMessage = null;

        long dirtyFlagsFinal = dirtyFlags;
        // The welcome message is read only when the view model changed (bit 0) or everything was
        // invalidated (bit 1).
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                welcomeMessage = viewModel.getWelcomeMessage();
            }
        }
        // Listeners are attached only on an invalidate-all pass. They never change, because they
        // read the view model on each click.
        if ((dirtyFlagsFinal & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(thirdActionListener);
            this.cancelButton.setOnClickListener(firstActionListener);
            this.resendView.setOnClickListener(secondActionListener);
        }
        if ((dirtyFlagsFinal & 0x3L) != 0) {
            // With a null view model the welcome message stays null and helpView is given null
            // text.
            TextViewBindingAdapter.setText(this.helpView, welcomeMessage);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public final void onItemClick(int sourceId, @Nullable View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing if it or its callback is null.
        // For example, a tap on cancelButton, source 1, invokes getOnPaymentFailure.
        switch (sourceId) {
            case 1: {
                BuyViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    Function0<Unit> viewModelOnPaymentFailure = viewModel.getOnPaymentFailure();
                    if (viewModelOnPaymentFailure != null) {
                        viewModelOnPaymentFailure.invoke();
                    }
                }
                break;
            }
            case 2: {
                BuyViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    Function0<Unit> viewModelOnPinRequested = viewModel.getOnPinRequested();
                    if (viewModelOnPinRequested != null) {
                        viewModelOnPinRequested.invoke();
                    }
                }
                break;
            }
            case 3: {
                BuyViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    Function0<Unit> viewModelOnPaymentSuccess = viewModel.getOnPaymentSuccess();
                    if (viewModelOnPaymentSuccess != null) {
                        viewModelOnPaymentSuccess.invoke();
                    }
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;
        // Property id 40 is the only variable this binding accepts; any other id returns false.
        if (40 == variableId) {
            setViewModel((BuyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
