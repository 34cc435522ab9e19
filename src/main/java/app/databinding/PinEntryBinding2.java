/*
 * Binds a crypto-withdraw view model to a PIN entry layout with a submit button, a circle PIN
 * field, a title text, a logo image and static text views. Three ClickListener instances, with ids
 * 1 to 3, are attached once on invalidate-all. Each click goes to onItemClick, which reads the
 * view model at click time and invokes the matching callback. setViewModel marks bit 0x1 and
 * requests a rebind, but executeBindings only acts on the invalidate-all bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import app.viewmodel2.CryptoWithdrawViewModel;
import com.teldabex.app.R;
import listeners.ClickListener;

public class PinEntryBinding2 extends PinEntryBinding  implements ClickListener.ClickCallback{

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * The three text views and the PIN field have ids but no binding expressions, so they are
     * mapped by id into slots 4 to 7 of the 8-slot bindings array.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.textView26, 4);
        VIEWS_WITH_IDS.put(R.id.textView28, 5);
        VIEWS_WITH_IDS.put(R.id.textView30, 6);
        VIEWS_WITH_IDS.put(R.id.enter_pin, 7);
    }
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener thirdClickListener;
    // dirty flags: 0x1 viewModel, 0x2 invalidate all
    private  long dirtyFlags = -1l;

    public PinEntryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }
    private PinEntryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, is passed to the base class as a field. It is therefore
        // tagged like the other bound views, and no separate root reference is kept.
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
        this.logoImage.setTag(null);
        this.buttonContainer.setTag(null);
        setRootTag(root);
        // Ids are chosen per view. 1 goes to submitButton (onRetry), 2 to titleText (onOpenWallet)
        // and 3 to logoImage (onBack), and onItemClick switches on these ids.
        this.thirdClickListener = new ClickListener(this, 3);
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 41 is the view model variable id, the same value used by other bindings in this package.
        // Any other id returns false.
        if (41 == variableId) {
            setViewModel((CryptoWithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CryptoWithdrawViewModel viewModel) {
        // The reference is stored before the flag is set. Clicks read mViewModel directly, so a
        // new model takes effect for the next click even before the rebind runs.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the 0x2 bit is checked. A model change (0x1) runs an empty pass, because no view
        // text depends on the model, and the listeners, which are already attached, stay in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(this.firstClickListener);
            this.titleText.setOnClickListener(this.secondClickListener);
            this.logoImage.setOnClickListener(this.thirdClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // localize variables for thread safety
        CryptoWithdrawViewModel viewModel = this.mViewModel;

                boolean viewModelJavaLangObjectNull = false;

        // For each id the callback is read from the current model. Nothing happens when the model
        // or the callback is null, or when the id is unknown.
        switch(position) {
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Function0 is used as a raw type, so the callback's return value is
                    // discarded, and invoke only runs the side effect.
                    Function0 viewModelOnOpenWallet = null;

                    boolean callbackJavaLangObjectNull = false;
                    // viewModel.onOpenWallet
                    viewModelOnOpenWallet = viewModel.getOnOpenWallet();

                    callbackJavaLangObjectNull = (viewModelOnOpenWallet) != (null);
                    if (callbackJavaLangObjectNull) {
                        viewModelOnOpenWallet.invoke();
                    }
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    Function0 viewModelOnRetry = null;

                    boolean callbackJavaLangObjectNull = false;
                    // viewModel.onRetry
                    viewModelOnRetry = viewModel.getOnRetry();

                    callbackJavaLangObjectNull = (viewModelOnRetry) != (null);
                    if (callbackJavaLangObjectNull) {
                        viewModelOnRetry.invoke();
                    }
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    Function0 viewModelOnBack = null;

                    boolean callbackJavaLangObjectNull = false;
                    // viewModel.onBack
                    viewModelOnBack = viewModel.getOnBack();

                    callbackJavaLangObjectNull = (viewModelOnBack) != (null);
                    if (callbackJavaLangObjectNull) {
                        viewModelOnBack.invoke();
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the model bit that executeBindings ignores, counts as pending
            // work until the next pass clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the flags to the invalidate-all bit only, which is enough to reattach all
            // three listeners on the next pass.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
