/*
 * Binds a pin entry layout to a SellViewModel whose pin-entered, cancel and error actions run when
 * the matching view is tapped. The view model is stored when set and read again on each tap, so
 * its actions are looked up per click rather than copied into the views. executeBindings only
 * attaches the three ClickListener callbacks, which route back into onItemClick with their source
 * ids; there are no observed fields and no bound text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import listeners.ClickListener;
import app.p2p.order.SellViewModel;

/**
 * Routes three taps to SellViewModel actions. Source 1, the submit button, runs the pin-entered
 * action. Source 2, the text in slot 2, runs cancel. Source 3, the icon, runs the error action.
 */
public class PinEntryBinding5 extends PinEntryBinding4 implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener carries the source id given in the constructor: mCallback2 reports 1,
     * mCallback3 reports 2 and mCallback4 reports 3.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    public PinEntryBinding5(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-slot array; slots 0 to 3 are the bound views and slots 4 to 7
        // come from the id table in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PinEntryBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no LiveData or observable fields,
        // which is why onFieldChange always returns false.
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
        this.confirmButton.setTag(null);
        this.descriptionText.setTag(null);
        this.pinShowImage.setTag(null);
        this.pinLayout.setTag(null);
        setRootTag(root);
        mCallback2 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 2);
        mCallback4 = new ClickListener(this, 3);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setPinViewModel((SellViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPinViewModel(SellViewModel PinViewModel) {
        this.mPinViewModel = PinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // pinViewModel != null
        boolean pinViewModelJavaLangObjectNull = false;
        // pinViewModel
        SellViewModel pinViewModel = mPinViewModel;
        // pinViewModel.getOnPinEnteredAction() != null
        boolean pinViewModelGetOnPinEnteredActionJavaLangObjectNull = false;
        // pinViewModel.getOnErrorAction()
        Function0<Unit> pinViewModelOnTransactionErrorAction = null;
        // pinViewModelOnTransactionErrorAction != null
        boolean pinViewModelOnTransactionErrorActionJavaLangObjectNull = false;
        // pinViewModelOnTransactionErrorAction.invoke()
        Unit pinViewModelOnTransactionErrorActionInvoke = null;
        // pinViewModel.getOnCancelAction()
        Function0<Unit> pinViewModelOnCancelAction = null;
        // pinViewModelOnCancelAction != null
        boolean pinViewModelOnCancelActionJavaLangObjectNull = false;
        // pinViewModelOnCancelAction.invoke()
        Unit pinViewModelOnCancelActionInvoke = null;
        // pinViewModel.getOnPinEnteredAction()
        Function0<Unit> pinViewModelOnPinEnteredAction = null;
        // pinViewModelOnPinEnteredAction.invoke()
        Unit pinViewModelOnPinEnteredActionInvoke = null;

        switch(sourceId) {
            case 1: {
                pinViewModelJavaLangObjectNull = (pinViewModel) != (null);
                if (pinViewModelJavaLangObjectNull) {

                    // read pinViewModel.getOnPinEnteredAction()
                    pinViewModelOnPinEnteredAction = pinViewModel.getOnPinEnteredAction();

                    pinViewModelGetOnPinEnteredActionJavaLangObjectNull = (pinViewModelOnPinEnteredAction) != (null);
                    if (pinViewModelGetOnPinEnteredActionJavaLangObjectNull) {

                        pinViewModelOnPinEnteredActionInvoke = pinViewModelOnPinEnteredAction.invoke();
                    }
                }
                break;
            }
            case 2: {
                pinViewModelJavaLangObjectNull = (pinViewModel) != (null);
                if (pinViewModelJavaLangObjectNull) {

                    // read pinViewModel.getOnCancelAction()
                    pinViewModelOnCancelAction = pinViewModel.getOnCancelAction();

                    pinViewModelOnCancelActionJavaLangObjectNull = (pinViewModelOnCancelAction) != (null);
                    if (pinViewModelOnCancelActionJavaLangObjectNull) {

                        pinViewModelOnCancelActionInvoke = pinViewModelOnCancelAction.invoke();
                    }
                }
                break;
            }
            case 3: {
                pinViewModelJavaLangObjectNull = (pinViewModel) != (null);
                if (pinViewModelJavaLangObjectNull) {

                    // read pinViewModel.getOnErrorAction()
                    pinViewModelOnTransactionErrorAction = pinViewModel.getOnErrorAction();

                    pinViewModelOnTransactionErrorActionJavaLangObjectNull = (pinViewModelOnTransactionErrorAction) != (null);
                    if (pinViewModelOnTransactionErrorActionJavaLangObjectNull) {

                        pinViewModelOnTransactionErrorActionInvoke = pinViewModelOnTransactionErrorAction.invoke();
                    }
                }
                break;
            }
        }
    }

    /**
     * Executes bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Only the 0x2 bit from invalidateAll attaches the listeners, so they are set on the first
        // pass and stay in place afterwards.
        if (((dirtyFlags & 0x2L) != 0)) {
            this.confirmButton.setOnClickListener(mCallback2);
            this.descriptionText.setOnClickListener(mCallback3);
            this.pinShowImage.setOnClickListener(mCallback4);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all flags with 0x2, the bit that attaches the listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pinViewModel
        flag 1 (0x2L): null
    flag mapping end*/

    static {
        sIncludes = null;
        // textView26, textView28, textView30 and enter_pin take slots 4 to 7; the pin field at
        // slot 7 is handed to the superclass and has no binding code here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView26, 4);
        sViewsWithIds.put(R.id.textView28, 5);
        sViewsWithIds.put(R.id.textView30, 6);
        sViewsWithIds.put(R.id.enter_pin, 7);
    }
}
