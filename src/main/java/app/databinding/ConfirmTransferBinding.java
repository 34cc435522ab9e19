/*
 * Binds a transfer-confirmation dialog layout that has no bound variables and no observed data.
 * The public constructor asks mapBindings for a 26-slot array keyed by viewIndexes. The private
 * constructor casts each slot into the superclass fields, which callers then use directly. The
 * flags only track whether a rebind is pending: invalidateAll sets them, and executeBindings
 * clears them without touching any view.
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

import com.github.ybq.android.spinkit.SpinKitView;

public class ConfirmTransferBinding extends DialogPeerToPeerConfirmWithdrawBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 25 are keyed by view id; slot 0 is reserved for the root ScrollView, which the
     * constructor reads back as scrollRoot.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(com.teldabex.app.R.id.dialog_header, 1);
        viewIndexes.put(com.teldabex.app.R.id.confirm_label, 2);
        viewIndexes.put(com.teldabex.app.R.id.confirm_desc, 3);
        viewIndexes.put(com.teldabex.app.R.id.amount_label, 4);
        viewIndexes.put(com.teldabex.app.R.id.amount_input, 5);
        viewIndexes.put(com.teldabex.app.R.id.currency_text, 6);
        viewIndexes.put(com.teldabex.app.R.id.receive_label, 7);
        viewIndexes.put(com.teldabex.app.R.id.amount_to_receive_text, 8);
        viewIndexes.put(com.teldabex.app.R.id.converted_currency_text, 9);
        viewIndexes.put(com.teldabex.app.R.id.bankTransferLayout, 10);
        viewIndexes.put(com.teldabex.app.R.id.todoTextView2, 11);
        viewIndexes.put(com.teldabex.app.R.id.account_detailsTextview, 12);
        viewIndexes.put(com.teldabex.app.R.id.account_name, 13);
        viewIndexes.put(com.teldabex.app.R.id.walletAddressLayout, 14);
        viewIndexes.put(com.teldabex.app.R.id.infoText, 15);
        viewIndexes.put(com.teldabex.app.R.id.yellow_coin, 16);
        viewIndexes.put(com.teldabex.app.R.id.walletAddressTextview, 17);
        viewIndexes.put(com.teldabex.app.R.id.bankTransferLayout2, 18);
        viewIndexes.put(com.teldabex.app.R.id.bank_logo, 19);
        viewIndexes.put(com.teldabex.app.R.id.bank_transfer_label, 20);
        viewIndexes.put(com.teldabex.app.R.id.bank_transfer_desc, 21);
        viewIndexes.put(com.teldabex.app.R.id.ellipsis, 22);
        viewIndexes.put(com.teldabex.app.R.id.continue_btn, 23);
        viewIndexes.put(com.teldabex.app.R.id.progressLayout, 24);
        viewIndexes.put(com.teldabex.app.R.id.progressBar, 25);
    }
    // views
    private final ScrollView scrollRoot;
    // pending change bits; -1 until the first rebind
    private long dirtyFlags = -1L;

    public ConfirmTransferBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 is one more than the highest slot, 25, so every indexed view and the root fit in the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includes, viewIndexes));
    }
    private ConfirmTransferBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameters rather than slot order: slot
        // 12, the account details text, comes first and slot 16, yellow_coin, comes last. Each
        // cast must match the view type at its slot, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (ImageView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (Button) bindings[23]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[22]
            , (TextView) bindings[15]
            , (SpinKitView) bindings[25]
            , (ConstraintLayout) bindings[24]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[17]
            , (ImageView) bindings[16]
            );
        this.scrollRoot = (ScrollView) bindings[0];
        // The lookup tag is cleared before setRootTag, so afterwards the root carries only this
        // binding as its tag.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Starts with one pending bit, so a rebind is scheduled as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag word means a rebind is due; the lock pairs with the writes in
        // invalidateAll and executeBindings.
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only clears the pending bits under the lock.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
