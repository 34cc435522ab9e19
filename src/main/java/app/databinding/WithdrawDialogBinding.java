/*
 * Binds a withdrawal dialog layout, whose root is a ScrollView, to PaymentSummaryBinding. It hands
 * the superclass the header image, the title, the cancel button, the amount views, the account
 * details and the withdraw button. The layout has no binding variables, so the class only finds
 * views and keeps the usual dirty-flag bookkeeping.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public class WithdrawDialogBinding extends PaymentSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot in the twelve-slot array from mapBindings; slot 0 is left for
        // the root ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_header, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.cancel_btn, 3);
        sViewsWithIds.put(R.id.todoTextView, 4);
        sViewsWithIds.put(R.id.amount_text_layout, 5);
        sViewsWithIds.put(R.id.amountTextView, 6);
        sViewsWithIds.put(R.id.currency_code, 7);
        sViewsWithIds.put(R.id.todoTextView2, 8);
        sViewsWithIds.put(R.id.account_detailsTextview, 9);
        sViewsWithIds.put(R.id.account_name, 10);
        sViewsWithIds.put(R.id.withdrawButton, 11);
    }
    private final ScrollView scrollView;

    public WithdrawDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WithdrawDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order: slot 9
        // (account_detailsTextview) goes first, then slots 10, 5 and 6, and so on. Reordering
        // either side mismaps views of the same type and still compiles.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (Button) bindings[3]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (Button) bindings[11]
            );
        this.scrollView = (ScrollView) bindings[0];
        // Clears the root's tag, registers this binding on the root and schedules the first pass.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the flags, so hasPendingBindings becomes
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
