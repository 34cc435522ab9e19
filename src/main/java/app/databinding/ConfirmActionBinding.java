/*
 * Binds a layout whose root LinearLayout holds two buttons and no data variables, so the binding
 * only maps views and tracks whether a first pass is still pending. The static id table names the
 * button slots, the public constructor maps the inflated tree into an array, and the private one
 * hands the buttons to the superclass and schedules the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public class ConfirmActionBinding extends ConfirmCancelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout mboundView0;

  /**
   * Initialised to -1, then replaced by 1 through invalidateAll at the end of the constructor;
   * either way it is nonzero, so a pass stays pending until executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.submit_btn, 1);
    sViewsWithIds.put(R.id.cancel_btn, 2);
  }

  public ConfirmActionBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at 0, and slots 1 and 2 from the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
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
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      // Accepts and ignores every id, because nothing here reads a variable.
      return true;
  }

  private ConfirmActionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (Button) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
