/*
 * Shows one balance object in a row of three text views under a LinearLayout root. setBalance, or
 * setVariable with id 15, stores the balance, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later reads the balance's three preformatted strings and writes them into the
 * labels. invalidateAll and the initial dirty value of -1 make the first pass fill every label.
 * hasPendingBindings reports whether any dirty bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BalanceBinding2 extends BalanceBinding  {

    /**
     * No includes and no id-only views: the 4 binding slots are the root (0) and three tagged text
     * views (1 to 3).
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final android.widget.LinearLayout container;
    // dirty flags: 0x1 balance, 0x2 invalidate all
    private  long dirtyFlags = -1l;

    public BalanceBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private BalanceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots reach the base constructor in the order 2, 1, 3, so the base class's field
        // order does not follow the layout's tag numbers.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.nameLabel.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.valueLabel.setTag(null);
        this.symbolLabel.setTag(null);
        setRootTag(root);
        // The first rebind is requested here, so the labels get a value even if no balance is ever
        // set. That value is null, because balance starts null.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 15 is the generated id of the balance variable. Other ids return false and leave the
        // binding unchanged.
        if (15 == variableId) {
            setBalance((com.teldabex.teldabex.models.Balance) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBalance(com.teldabex.teldabex.models.Balance balance) {
        this.balance = balance;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and reset under the lock, so a setBalance call that runs during this
        // pass schedules another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String balanceFormattedType = null;
        java.lang.String balanceFormattedAmount = null;
        java.lang.String balanceFormattedWCEstimate = null;
        com.teldabex.teldabex.models.Balance balance = this.balance;

        // A null balance leaves all three strings null, and the labels are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (balance != null) {
                    // read balance.formattedWCEstimate
                    balanceFormattedWCEstimate = balance.getFormattedWCEstimate();
                    // read balance.formattedType
                    balanceFormattedType = balance.getFormattedType();
                    // read balance.formattedAmount
                    balanceFormattedAmount = balance.getFormattedAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // nameLabel receives the formatted amount and valueLabel the formatted type. A change
            // to the layout's expressions or the model getters must keep this pairing in mind.
            TextViewBindingAdapter.setText(this.nameLabel, balanceFormattedAmount);
            TextViewBindingAdapter.setText(this.valueLabel, balanceFormattedType);
            TextViewBindingAdapter.setText(this.symbolLabel, balanceFormattedWCEstimate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of ORing them. The 0x2 bit is in the 0x3 mask, so the next
        // pass still refreshes every label.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
