/*
 * Binds a PIN entry dialog to a SwapViewModel and a click function. The view model's otpFlow
 * StateFlow drives the pin field's text and the verify button's background and enabled state, and
 * otpPrompt fills errorText. mDirtyFlags records what changed: bit 0 is a flow emission, 1 the
 * listener, 2 the model and 3 a full refresh. executeBindings snapshots and clears those bits and
 * updates only the views whose masks are hit. Three clickable views share one click function, each
 * through a listener that carries a distinct id, and onItemClick forwards the clicked view to the
 * clickListener that is current at click time.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.teldabex.app.R;

import listeners.ClickListener;
import app.viewmodel2.SwapViewModel;

/**
 * Implementing ClickCallback lets the ClickListener instances built in the constructor call back
 * into onItemClick.
 */
public class PinEntryBinding8 extends DialogSwapOtpBinding implements ClickListener.ClickCallback {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no expressions, placed at slots 6–8 of the nine-slot array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView26, 6);
        sViewsWithIds.put(R.id.textView30, 7);
        sViewsWithIds.put(R.id.tv_noOTP, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public PinEntryBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PinEntryBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; only otpFlow is observed, through slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (com.poovam.pinedittextfield.CirclePinField) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // These are the views that carry expressions or listeners; their lookup tags are cleared
        // once the views sit in their fields.
        this.submitButton.setTag(null);
        this.pinField.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        this.verifyButton.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 3);
        // Each listener gets this binding as its callback and its own id (3, 2 and 1); onItemClick
        // switches on that id. They are built once here and attached during the first full pass,
        // under bit 0x8.
        mCallback3 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 1);
        // With no model yet, the first pass sets pinField's text and errorText to null and leaves
        // the verify button enabled with the unselected background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone reaches every block, because 0xd, 0xc and 0x8 all contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 25 takes the click function and id 41 the view model; any other id returns false.
        if (25 == variableId) {
            setClickListener((kotlin.jvm.functions.Function1) variable);
        }
        else if (41 == variableId) {
            setViewModel((SwapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable kotlin.jvm.functions.Function1<View, kotlin.Unit> ClickListener) {
        this.clickListener = ClickListener;
        // Bit 1 (0x2) is in no mask in executeBindings: onItemClick reads the clickListener field
        // at click time, so swapping the function needs no view update.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SwapViewModel ViewModel) {
        this.otpViewModel = ViewModel;
        // Bit 2 is in both 0xd and 0xc, so a new model refreshes the pin-derived views and the
        // prompt text.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Slot 0 is the otpFlow StateFlow registered in executeBindings, so its emissions set
            // bit 0; other slots return false.
            switch (localFieldId) {
            case 0 :
                return onPinTextChanged((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onPinTextChanged(kotlinx.coroutines.flow.StateFlow<java.lang.String> PinTextFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean otpViewModelPinTextEmpty = false;
        java.lang.String viewModelOtpPrompt = null;
        java.lang.String otpViewModelPinTextGetValue = null;
        boolean otpViewModelPinTextLength = false;
        int otpViewModelPinTextLength1 = 0;
        SwapViewModel viewModel = otpViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> otpViewModelPinText = null;
        android.graphics.drawable.Drawable verifyButtonAndroidDrawableDrawableVerifyButtonGetContextOtpViewModelPinTextLengthViewAndroidTeldabexAppR1bindingsverifyButton = null;

        // 0xd is the flow bit plus the model and full-refresh bits. The prompt is read only under
        // 0xc, so a flow emission alone does not re-read otpPrompt.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.otpPrompt
                    viewModelOtpPrompt = viewModel.getOtpPrompt();
                }
            }

                // otpFlow is re-read and re-registered in slot 0 on every pass that hits the outer
                // mask, so a new model's flow replaces the old one; a null model registers null
                // and ends observation.
                if (viewModel != null) {
                    // read viewModel.otpFlow
                    otpViewModelPinText = viewModel.getOtpFlow();
                }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, otpViewModelPinText);


            if (otpViewModelPinText != null) {
                // read viewModel.otpFlow.getValue()
                otpViewModelPinTextGetValue = otpViewModelPinText.getValue();
            }


            // For a non-null value, isEmpty and length are taken; a null value leaves them at
            // false and 0. For example, "123" is non-empty with length 3, so the button is enabled
            // with the unselected background, while "123456" has length 6 and gets
            // rounded_btn_primary.
            if (otpViewModelPinTextGetValue != null) {
                // read viewModel.otpFlow.getValue().isEmpty()
                otpViewModelPinTextEmpty = otpViewModelPinTextGetValue.isEmpty();
                // read viewModel.otpFlow.getValue().length()
                otpViewModelPinTextLength1 = otpViewModelPinTextGetValue.length();
            }


                // read !viewModel.otpFlow.getValue().isEmpty()
                otpViewModelPinTextEmpty = !otpViewModelPinTextEmpty;


                // read viewModel.otpFlow.getValue().length() != 6
                otpViewModelPinTextLength = otpViewModelPinTextLength1 != 6;
            if((dirtyFlags & 0xdL) != 0) {
                if(otpViewModelPinTextLength) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // read viewModel.otpFlow.getValue().length() != 6 ? @drawable/rounded_btn_primary_unselected : @drawable/rounded_btn_primary
                    verifyButtonAndroidDrawableDrawableVerifyButtonGetContextOtpViewModelPinTextLengthViewAndroidTeldabexAppR1bindingsverifyButton = androidx.appcompat.content.res.AppCompatResources.getDrawable(verifyButton.getContext(), (otpViewModelPinTextLength) ? R.drawable.rounded_btn_primary_unselected : R.drawable.rounded_btn_primary);


        }
        // Listeners are attached only on a full refresh; the listener objects never change, so
        // later model or listener changes need no re-attaching.
        if ((dirtyFlags & 0x8L) != 0) {

            this.submitButton.setOnClickListener(mCallback5);
            this.messageText.setOnClickListener(mCallback3);
            this.verifyButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Writes the flow's current value into pinField on each pass, so the field reflects
            // every emission.
            this.pinField.setText(otpViewModelPinTextGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.verifyButton, verifyButtonAndroidDrawableDrawableVerifyButtonGetContextOtpViewModelPinTextLengthViewAndroidTeldabexAppR1bindingsverifyButton);
            // Enabled follows the negated isEmpty result, not the length. Any non-empty value, and
            // also a null value, leaves the button enabled, while the background switches to the
            // selected drawable only at exactly six characters.
            this.verifyButton.setEnabled(otpViewModelPinTextEmpty);
        }
        // errorText gets otpPrompt only on a model change or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, viewModelOtpPrompt);
        }
    }

    /**
     * Ids 1, 2 and 3 behave the same: each reads the current clickListener and passes it the
     * clicked view, or does nothing while the listener is null. Callers tell the sources apart by
     * the view, and any other id is ignored.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        int id = sourceId;
        switch(id) {
            case 1 : {
                    kotlin.jvm.functions.Function1<View, kotlin.Unit> clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.invoke(view);
                }
                break;
            }
            case 2 : {
                    kotlin.jvm.functions.Function1<View, kotlin.Unit> clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.invoke(view);
                }
                break;
            }
            case 3 : {
                    kotlin.jvm.functions.Function1<View, kotlin.Unit> clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.invoke(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otpViewModel.otpFlow
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): otpViewModel
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): otpViewModel.otpFlow.getValue().length() == 6
        flag 5 (0x20L): otpViewModel.otpFlow.getValue().length() != 6
    flag mapping end*/
}
