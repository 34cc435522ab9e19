/*
 * Binds a status layout whose four child views are looked up by id, while the root
 * ConstraintLayout is found by tag. The layout has no variables or expressions, yet the dirty flag
 * still cycles: invalidateAll sets it to 1 and executeBindings only clears it. hasPendingBindings
 * therefore reports true from construction until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public class ConfirmStatusBindingImpl extends ConfirmStatusBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    // Ids map to slots 1 to 4, and slot 0 is the root, which is why mapBindings gets a size of 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusIcon, 1);
    sViewsWithIds.put(R.id.header_text, 2);
    sViewsWithIds.put(R.id.description_text, 3);
    sViewsWithIds.put(R.id.confirm_action_btn, 4);
  }

  public ConfirmStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ConfirmStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes button, description, header, icon, so slots 4, 3, 2 and 1 are passed in
    // that order.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id without storing the value, since this binding has no variable
    // fields.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // There is nothing to push to the views, so a pass only clears the pending flag.
      mDirtyFlags = 0;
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
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }}
