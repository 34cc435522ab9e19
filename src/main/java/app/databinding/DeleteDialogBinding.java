/*
 * Binds a delete confirmation dialog layout that has no data variables. It finds the dialog's
 * views by id and hands them to LottieDialogBinding, keeping only a dirty flag so the framework
 * sees one pending pass after creation. executeBindings has nothing to write and just clears that
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teldabex.app.R;

public class DeleteDialogBinding extends LottieDialogBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
   * mapBindings finds by tag.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_icon, 1);
    sViewsWithIds.put(R.id.cancel_btn, 2);
    sViewsWithIds.put(R.id.imageView15, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.description_text, 5);
    sViewsWithIds.put(R.id.delete_btn, 6);
    sViewsWithIds.put(R.id.progressbar, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags;

  public DeleteDialogBinding(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the root plus the seven ids in the table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DeleteDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go out of id order (2, 6, 5, 3, 7, 4, 1) to match the parent constructor's parameter
    // order; changing either the table or that order means updating this list too.
    super(bindingComponent, root, 0
        , (Button) bindings[2]
        , (Button) bindings[6]
        , (TextView) bindings[5]
        , (ImageView) bindings[3]
        , (LottieAnimationView) bindings[7]
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
        );
    mDirtyFlags = -1;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    // There is nothing to bind, so clearing the flag is the whole pass, and hasPendingBindings
    // returns false afterwards.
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
        // Any nonzero value makes hasPendingBindings report true until the next executeBindings.
        this.mDirtyFlags = 1;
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
      return variableSet;
  }
}
