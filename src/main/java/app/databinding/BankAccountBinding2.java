/*
 * Shows a BankAccount in one TextView. setAccount stores the account, sets a dirty bit and asks
 * for a rebind, and executeBindings then writes the account's toString into titleText. The bits in
 * mDirtyFlags record what changed; they are read and cleared under the object's lock, so a setter
 * on one thread and a binding pass on another see one consistent set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.BankAccount;

public class BankAccountBinding2 extends BankAccountBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout accountLayout;

    public BankAccountBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the root: slot 0 is the root LinearLayout and
        // slot 1 is the title TextView passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BankAccountBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.accountLayout = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views; setRootTag then lets the root
        // resolve back to this binding, and invalidateAll schedules the first pass.
        this.accountLayout.setTag(null);
        this.titleText.setTag(null);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 is the id setAccount announces through notifyPropertyChanged; any other id stores
        // nothing and returns false.
        if (15 == variableId) {
            setAccount((BankAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAccount(BankAccount Account) {
        this.bankAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags in one locked step means a setAccount that arrives
            // during this pass sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        BankAccount account = this.bankAccount;
        String accountToString = null;

        // 0x3 covers the account bit and the invalidate-all bit; a null account leaves the text
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (account != null) {
                    accountToString = account.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, accountToString);
        }
    }

    // dirty flags: 0x1 account, 0x2 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
