/*
 * Binds a CurrencyBalance and a show-amount flag onto a currency row. Each setter sets one bit in
 * mDirtyFlags and requests a rebind: bit 1 for the balance, bit 2 for the flag, and bit 4 for a
 * full invalidation. executeBindings later takes and clears those bits, then pushes only the
 * affected values into the views. When the amounts are not to be shown, masked text replaces both
 * balance figures.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.walletscreen.CurrencyBalance;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindings;

public class CurrencyBalanceBinding3 extends CurrencyBalanceBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 4. The
     * first executeBindings therefore sees the invalidation bit, which every mask below includes.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public CurrencyBalanceBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's six views into an array, and the private constructor
        // casts each slot to its typed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int index, final Object error, final int fieldId) {
        // With a local field count of 0, no observable is ever registered, so there is never a
        // field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 7 and 32 route to the two setters. Any other id returns false, so the
        // caller knows this binding does not own that variable.
        if (7 == variableId) {
            setBalance((CurrencyBalance) variable);
        } else if (32 == variableId) {
            setShowAmount((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBalance(@Nullable CurrencyBalance balance) {
        this.balance = balance;
        // The lock guards mDirtyFlags against executeBindings, which reads and clears it under the
        // same monitor.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setShowAmount(@Nullable Boolean showAmount) {
        this.showAmount = showAmount;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String balanceWithUsd;
        String balanceString;
        String name;
        String symbol;
        String iconUrlPng;
        CurrencyBalance balance;
        boolean showAmount;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setter call during this pass
            // lands in a fresh set. That triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        balance = this.balance;
        Boolean showAmountValue = this.showAmount;
        // Mask 5 covers the balance bit and the invalidation bit. A change to showAmount alone
        // leaves name, symbol and icon unread.
        if ((dirtyFlags & 5L) != 0L && balance != null) {
            name = balance.getName();
            symbol = balance.getSymbol();
            iconUrlPng = balance.getIconUrlPng();
        } else {
            name = null;
            symbol = null;
            iconUrlPng = null;
        }
        if ((dirtyFlags & 7L) != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset flag hides the amounts.
            showAmount = ViewDataBinding.safeUnbox(showAmountValue);
            if ((dirtyFlags & 7L) != 0) {
                // Bits 16 and 64 mark the shown branch and gate the formatting below; bits 8 and
                // 32 mark the hidden branch.
                dirtyFlags |= showAmount ? 16L | 64L : 8L | 32L;
            }
        } else {
            showAmount = false;
        }
        if ((dirtyFlags & 80L) != 0L) {
            // Both strings are formatted only when showAmount is true. A null balance gives "0.0"
            // and "$0.000000", and %f always prints six decimals, so 12.5 becomes "$12.500000".
            balanceString = ((dirtyFlags & 16L) != 0L) ? String.valueOf(
                    (balance == null) ? 0.0 : balance.getRoundedDownBalance()) : null;
            balanceWithUsd = ((dirtyFlags & 64L) != 0L) ? String.format(
                    "$%f", Double.valueOf((balance == null) ? 0.0 : balance.getUsdBalances())) : null;
        } else {
            balanceWithUsd = null;
            balanceString = null;
        }
        if ((dirtyFlags & 7L) != 0L) {
            // hide the amounts unless they are to be shown
            if (!showAmount) {
                // In the hidden case the real figures are never computed, so only these masks
                // reach the views.
                balanceString = "****";
                balanceWithUsd = "**** ****";
            }
        } else {
            balanceWithUsd = null;
            balanceString = null;
        }
        if ((dirtyFlags & 7L) != 0L) {
            // The USD figure goes to titleText and the rounded balance to valueText. Both are
            // rewritten when the balance, the flag or an invalidation is dirty.
            TextViewBindingAdapter.setText(this.titleText, balanceWithUsd);
            TextViewBindingAdapter.setText(this.valueText, balanceString);
        }
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, name);
            ViewBindings.loadImage(this.iconImage, iconUrlPng);
            TextViewBindingAdapter.setText(this.currencyText, symbol);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    private CurrencyBalanceBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,
                (TextView) bindings[5]
                ,
                (TextView) bindings[3]
                ,
                (ImageView) bindings[1]
                ,
                (TextView) bindings[2]
                ,
                (TextView) bindings[4]);
        // Clears the layout tags that mapBindings used to find views. setRootTag then marks root
        // as belonging to this binding.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.currencyText.setTag(null);
        this.valueText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
