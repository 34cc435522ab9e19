/*
 * Binds a transfer view model to a dialog layout with a confirm button, an input field and three
 * text views. setViewModel or setVariable(41, ...) stores the model, marks it dirty and asks for a
 * rebind. executeBindings then copies the amount, the selected currency name, the transaction
 * label and the email into the views. Clicks go through two ClickListener instances to
 * onItemClick, which reads the current model at click time and invokes its pin or success
 * callback. A single dirtyFlags field, guarded by synchronized(this), connects the setters,
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function0;
import app.model.Currency2;
import app.viewmodel2.TransferViewModel;
import listeners.ClickListener;

/**
 * Implements ClickListener.ClickCallback so that one onItemClick method, switched on a listener
 * id, can serve both buttons.
 */
public class AmountEntryBinding extends EditTextDialogBinding  implements ClickListener.ClickCallback{

    /**
     * Both tables are null because the layout has no included layouts and no views that are mapped
     * only by id. Every view that mapBindings finds carries a binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Slot 0 of the bindings array is the root LinearLayout. The base class does not expose it, so
     * this subclass keeps its own reference.
     */
    private final android.widget.LinearLayout container;
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    // dirty flags: 0x1 viewModel, 0x2 invalidate all
    private  long dirtyFlags = -1l;

    public AmountEntryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills an array of 7 slots, one for each tagged view.
        // The private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private AmountEntryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        // Each tagged view has its tag cleared after mapping, so the layout's binding tags do not
        // remain as view tags for app code to find.
        this.confirmButton.setTag(null);
        this.inputField.setTag(null);
        this.titleText.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.messageText.setTag(null);
        this.hintText.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // Id mapping: 1 is confirmButton (pinCallback) and 2 is cancelButton (successCallback).
        this.secondClickListener = new ClickListener(this, 2);
        this.firstClickListener = new ClickListener(this, 1);
        // The dirtyFlags initializer of -1 already sets every bit, and invalidateAll then replaces
        // it with 0x2. The first executeBindings therefore wires the click listeners and fills all
        // texts.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 41 is the generated id of the viewModel variable. Any other id leaves the binding
        // unchanged and returns false, which lets the data binding runtime try other bindings.
        if (41 == variableId) {
            setViewModel((TransferViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TransferViewModel viewModel) {
        this.mViewModel = viewModel;
        // The model reference is written before the flag. A rebind that sees the 0x1 flag will
        // therefore also see the new model.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them under the lock lets setters running during this pass
        // set new bits. Those bits schedule a later rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double viewModelAmount = 0;
        java.lang.String javaLangStringViewModelAmount = null;
        java.lang.String javaLangStringViewModelTransactionLabel = null;
        TransferViewModel viewModel = this.mViewModel;
        Currency2 viewModelSelectedCurrencyType = null;
        java.lang.String viewModelSelectedCurrencyTypeName = null;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelTransactionLabel = null;

        // 0x3 covers a model change (0x1) and invalidate-all (0x2), so both refresh all four
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every getter is skipped and the locals keep their defaults.
                // inputField then shows "0.0", from String.valueOf(0.0), and titleText and
                // hintText receive null.
                if (viewModel != null) {
                    // read viewModel.selectedCurrencyType
                    viewModelSelectedCurrencyType = viewModel.getSelectedCurrencyType();
                    // read viewModel.transactionLabel
                    viewModelTransactionLabel = viewModel.getTransactionLabel();
                    // read viewModel.amount
                    viewModelAmount = viewModel.getAmount();
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail3();
                }

                // name() suggests that the currency is an enum, so titleText shows the constant's
                // declared name, not a formatted label.
                if (viewModelSelectedCurrencyType != null) {
                    // read viewModel.selectedCurrencyType.name
                    viewModelSelectedCurrencyTypeName = viewModelSelectedCurrencyType.name();
                }

                // read String.valueOf(viewModel.transactionLabel)
                javaLangStringViewModelTransactionLabel = java.lang.String.valueOf(viewModelTransactionLabel);
                // read String.valueOf(viewModel.amount)
                javaLangStringViewModelAmount = java.lang.String.valueOf(viewModelAmount);
        }
        // The listener objects are final and created once in the constructor, so they are attached
        // only on invalidate-all. A model change does not need to reattach them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(this.firstClickListener);
            this.cancelButton.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, javaLangStringViewModelAmount);
            TextViewBindingAdapter.setText(this.titleText, viewModelSelectedCurrencyTypeName);
            TextViewBindingAdapter.setText(this.messageText, javaLangStringViewModelTransactionLabel);
            TextViewBindingAdapter.setText(this.hintText, viewModelEmail);
        }
    }

    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // localize variables for thread safety
        TransferViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;

        // position is the id given to each ClickListener: 2 runs the success callback and 1 runs
        // the pin callback. Other ids do nothing, and so does a null model or callback.
        switch(position) {
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    Function0<Unit> viewModelSuccessCallback = null;

                    boolean callbackJavaLangObjectNull = false;
                    // viewModel.successCallback
                    viewModelSuccessCallback = viewModel.getSuccessCallback();

                    callbackJavaLangObjectNull = (viewModelSuccessCallback) != (null);
                    if (callbackJavaLangObjectNull) {
                        viewModelSuccessCallback.invoke();
                    }
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    Function0<Unit> viewModelPinCallback = null;

                    boolean callbackJavaLangObjectNull = false;
                    // viewModel.pinCallback
                    viewModelPinCallback = viewModel.getPinCallback();

                    callbackJavaLangObjectNull = (viewModelPinCallback) != (null);
                    if (callbackJavaLangObjectNull) {
                        viewModelPinCallback.invoke();
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that the setters and executeBindings use, so
            // any set bit is reported as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so every older bit is dropped. This is harmless because the
            // invalidate-all bit is in each mask that executeBindings checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
