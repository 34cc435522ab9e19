/*
 * Binds a bank-transfer confirmation layout rooted at a ScrollView, handing its labels, amount and
 * currency texts, bank details, continue button and Lottie progress view to the base class. No
 * variables or expressions are bound. The constructor maps 22 slots, passes slots 1 to 21 in the
 * base constructor's parameter order and calls invalidateAll. executeBindings only clears the
 * dirty flag that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.teldabex.app.R;

public class BankTransferConfirmBinding extends ConfirmPeerToPeerDialogBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView rootScrollView;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The count 22 passed to mapBindings must stay one more than the highest slot listed here,
        // since slot 0 is the root ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_header, 1);
        sViewsWithIds.put(R.id.confirm_label, 2);
        sViewsWithIds.put(R.id.confirm_desc, 3);
        sViewsWithIds.put(R.id.amount_label, 4);
        sViewsWithIds.put(R.id.amount_input, 5);
        sViewsWithIds.put(R.id.currency_text, 6);
        sViewsWithIds.put(R.id.receive_label, 7);
        sViewsWithIds.put(R.id.amount_to_receive_text, 8);
        sViewsWithIds.put(R.id.converted_currency_text, 9);
        sViewsWithIds.put(R.id.bankTransferLayout, 10);
        sViewsWithIds.put(R.id.todoTextView2, 11);
        sViewsWithIds.put(R.id.account_detailsTextview, 12);
        sViewsWithIds.put(R.id.account_name, 13);
        sViewsWithIds.put(R.id.bankTransferLayout2, 14);
        sViewsWithIds.put(R.id.bank_logo, 15);
        sViewsWithIds.put(R.id.bank_transfer_label, 16);
        sViewsWithIds.put(R.id.bank_transfer_desc, 17);
        sViewsWithIds.put(R.id.ellipsis, 18);
        sViewsWithIds.put(R.id.continue_btn, 19);
        sViewsWithIds.put(R.id.progressLayout, 20);
        sViewsWithIds.put(R.id.progressBar, 21);
    }

    public BankTransferConfirmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private BankTransferConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go by slot, not by listing order: the first argument is slot 12
        // (account_detailsTextview). Reordering either side without the other hands a view to the
        // wrong parameter or throws ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (ImageView) bindings[15]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[14]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (Button) bindings[19]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (ImageView) bindings[1]
                , (ImageView) bindings[18]
                , (LottieAnimationView) bindings[21]
                , (ConstraintLayout) bindings[20]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
        );
        // Slot 0 is the layout's root view; clearing its tag drops the marker mapBindings read,
        // and setRootTag then stores this binding on root.
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Queues the initial rebind. Until it runs, hasPendingBindings reports true because the
        // flag is 0x1.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Accepts any variable id, stores nothing and reports the variable as set.
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
