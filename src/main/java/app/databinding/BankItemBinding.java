/*
 * Connects a row layout to a Bank: setBank stores the bank in the inherited bank field and sets
 * dirty bit 0x1, and executeBindings later copies the bank's name into bankNameText. The long of
 * dirty bits is guarded by synchronized blocks and records changes between a setter and the next
 * pass; bit 0x2 stands for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.Bank;

public class BankItemBinding extends BankBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts at -1 so every bit counts as pending until the constructor's invalidateAll replaces it
   * with 2.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public BankItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a two-slot array from the layout's binding tags: slot 0 is the root
    // LinearLayout and slot 1 the name TextView.
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private BankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bankNameText.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the name view is set even if setBank is never called; with no bank
    // it receives null.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 15 is the same id setBank notifies. Any other id returns false, and a value that is not a
    // Bank throws ClassCastException.
    if (15 == variableId) {
      setBank((Bank) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBank(@Nullable Bank bank) {
    this.bank = bank;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a setter racing this pass sets fresh
      // bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Bank bank = this.bank;
    java.lang.String bankName = null;

    // Mask 0x3 covers the bank bit and the invalidate bit, so after invalidateAll alone (flags 2)
    // the name is still read again.
    if ((dirtyFlags & 0x3L) != 0) {

        if (bank != null) {
            // read bank.name
            bankName = bank.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameText, bankName);
    }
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
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }}
