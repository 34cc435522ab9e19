/*
 * Binds a PIN-entry layout to a TransferViewModel and turns taps on three views into calls on
 * function callbacks that the model exposes. The constructor collects eight view slots, creates
 * three ClickListener objects with this binding as their callback and source ids 1 to 3, and
 * schedules a full pass that attaches them to submitButton, titleText and iconImage. onItemClick
 * switches on the source id, reads the current model and invokes the matching callback; a null
 * model or null callback makes the tap do nothing. setViewModel stores the model and marks bit
 * 0x1, which changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

public class PinEntryBinding7 extends PinEntryBinding6 implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only indexes 4 to 7 have id entries. Index 0 is the root LinearLayout, and indexes 1 to
        // 3 are the three clickable views, found by binding tag and untagged in the constructor.
        sViewsWithIds.put(com.teldabex.app.R.id.textView26, 4);
        sViewsWithIds.put(com.teldabex.app.R.id.textView28, 5);
        sViewsWithIds.put(com.teldabex.app.R.id.textView30, 6);
        sViewsWithIds.put(com.teldabex.app.R.id.enter_pin, 7);
    }
    // listeners
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener nextClickListener;
    private final android.view.View.OnClickListener resendClickListener;

    public PinEntryBinding7(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PinEntryBinding7(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.poovam.pinedittextfield.CirclePinField) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.pinContainer.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickListener(this, 2);
        nextClickListener = new ClickListener(this, 3);
        resendClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops a pending 0x1 bit, which is harmless because
                // no step in executeBindings reads that bit.
                mDirtyFlags = 0x2L;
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
        // Id 41 is the same id setViewModel passes to notifyPropertyChanged. Any object that is
        // neither a TransferViewModel nor null throws ClassCastException.
        if (41 == variableId) {
            setViewModel((app.viewmodel2.TransferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel2.TransferViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only on a full-invalidate pass (0x2). A new view model sets only
        // 0x1 and needs no reattaching, because the handlers read this.mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(this.resendClickListener);
            this.titleText.setOnClickListener(this.backClickListener);
            this.iconImage.setOnClickListener(this.nextClickListener);
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Each case copies mViewModel to a local before the null check, so the model that was
        // checked is the one whose callback is invoked, even if setViewModel runs in between.
        switch(sourceId) {
            // Source id 1 comes from submitButton and invokes the function returned by
            // getOtpCallback.
            case 1: {
                app.viewmodel2.TransferViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean booleanViewModelJavaLangObjectNull = (viewModel) != (null);

                if (booleanViewModelJavaLangObjectNull) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelSubmitCallback = viewModel.getOtpCallback();
                    if (viewModelSubmitCallback != null) {
                        viewModelSubmitCallback.invoke();
                    }
                }
                break;
            }
            // Source id 2 comes from titleText and invokes the function returned by
            // getCancelCallback; a null model or null function makes the tap a no-op.
            case 2: {
                app.viewmodel2.TransferViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean booleanViewModelJavaLangObjectNull = (viewModel) != (null);

                if (booleanViewModelJavaLangObjectNull) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCancelCallback = viewModel.getCancelCallback();
                    if (viewModelCancelCallback != null) {
                        viewModelCancelCallback.invoke();
                    }
                }
                break;
            }
            // Source id 3 comes from iconImage and invokes the function returned by
            // getFailureCallback. An id outside 1 to 3 matches no case and is ignored.
            case 3: {
                app.viewmodel2.TransferViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean booleanViewModelJavaLangObjectNull = (viewModel) != (null);

                if (booleanViewModelJavaLangObjectNull) {
                    kotlin.jvm.functions.Function0<kotlin.Unit> viewModelFailureCallback = viewModel.getFailureCallback();
                    if (viewModelFailureCallback != null) {
                        viewModelFailureCallback.invoke();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
