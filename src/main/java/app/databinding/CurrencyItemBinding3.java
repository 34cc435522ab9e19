/*
 * Binds one Currency to the title text of a LinearLayout row. setCurrency stores the model, sets a
 * dirty bit and asks for a rebind; executeBindings later writes currency.toString() into
 * titleText. Dirty state is one long guarded by the object's lock, so setters and invalidateAll
 * can be called on any thread while a rebind reads and clears the flags in one step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.Currency;

public class CurrencyItemBinding3 extends CurrencyRowBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final LinearLayout rootLayout;
  // bit 0: currency changed, bit 1: everything invalidated
  private long mDirtyFlags;

  public CurrencyItemBinding3(DataBindingComponent bindingComponent, View root) {
    // With no includes and no id table, mapBindings collects only tagged views into 2 slots: slot
    // 0 is the root LinearLayout, slot 1 the TextView passed up as titleText.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CurrencyItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    // -1 marks every bit dirty until invalidateAll, just below, replaces it with 2.
    mDirtyFlags = -1;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock. A setCurrency that lands mid-pass sets a fresh
    // bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        java.lang.String currencyCurrencyItemAndroidString = null;
    Currency currency = this.currency;


    // Mask 0x3 covers both bits. After setCurrency the flags are 1, and 1 & 3 = 1; after
    // invalidateAll they are 2, and 2 & 3 = 2. Either way the title is recomputed. A null currency
    // leaves the string null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (currency != null) {
            // read currency.toString()
            currencyCurrencyItemAndroidString = currency.toString();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // A null string from a null currency is still passed to setText rather than skipped.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, currencyCurrencyItemAndroidString);
    }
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
        this.mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId , Object variable) {
      boolean variableSet = true;
      // Only id 15 is recognised; any other id returns false, so the caller learns this layout has
      // no such variable.
      if (15 == variableId) {
          setCurrency((com.teldabex.teldabex.models.Currency) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

      public void setCurrency(com.teldabex.teldabex.models.Currency Currency) {
        this.currency = Currency;
        synchronized(this) {
            // Sets bit 0 only; notifyPropertyChanged then informs observers of this binding, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
      }
}
