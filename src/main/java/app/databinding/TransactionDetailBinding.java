/*
 * Binds a DummyTransaction to the transaction detail layout. setTransaction stores it and raises
 * dirty bit 0x1, and executeBindings copies its busdRecieved and wntSent strings into the two
 * value texts. Rows, titles and guidelines are found by id and only passed to the base class. The
 * root and the two value texts are found by binding tags, and the value texts are the only views
 * written. A long of dirty flags, guarded by synchronizing on the binding, connects the setter,
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldabex.app.R;

public class TransactionDetailBinding extends TransactionDetailBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Ids fill slots 3 to 8. Slots 0 to 2, the root and the two value texts, come from tags,
        // matching the three setTag(null) calls.
        sViewsWithIds.put(R.id.wnt_sent_detail_row, 3);
        sViewsWithIds.put(R.id.wnt_sent_title, 4);
        sViewsWithIds.put(R.id.guideline32, 5);
        sViewsWithIds.put(R.id.busd_recieved_detail_row, 6);
        sViewsWithIds.put(R.id.busd_recieved_title, 7);
        sViewsWithIds.put(R.id.guideline33, 8);
    }

    public TransactionDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the six id-mapped views plus the root and the two tagged value texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TransactionDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.busdRecievedValue.setTag(null);
        this.rootLayout.setTag(null);
        this.wntSentValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone forces a full pass: 0x2 & 0x3 is nonzero, so both value texts are
            // written.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 38 is the one setTransaction notifies with; any other id returns false and the value
        // is not used.
        if (38 == variableId) {
            setTransaction((com.teldabex.teldabex.models.DummyTransaction) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTransaction(@Nullable com.teldabex.teldabex.models.DummyTransaction Transaction) {
        // Bit 0x1 is the only bit a new transaction raises, and it passes the 0x3 test used by
        // executeBindings.
        this.mTransaction = Transaction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, since the super constructor gets a local field count of
        // 0.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen together under the lock, so a setTransaction during binding leaves
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transactionBusdRecieved = null;
        com.teldabex.teldabex.models.DummyTransaction transaction = this.mTransaction;
        java.lang.String transactionWntSent = null;

        // Example: right after construction the flags are 0x2 with no transaction set. Both
        // strings stay null, and setText receives null for each value text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (transaction != null) {
                    // read transaction.busdRecieved
                    transactionBusdRecieved = transaction.getBusdRecieved();
                    // read transaction.wntSent
                    transactionWntSent = transaction.getWntSent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are rewritten on any change, because a single bit covers the whole
            // transaction.
            TextViewBindingAdapter.setText(this.busdRecievedValue, transactionBusdRecieved);
            TextViewBindingAdapter.setText(this.wntSentValue, transactionWntSent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transaction
        flag 1 (0x2L): null
        flag mapping end*/
}
