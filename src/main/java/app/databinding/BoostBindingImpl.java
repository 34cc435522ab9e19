/*
 * Wires the layout's continue button to a Kotlin click action. The constructor finds the views and
 * builds one ClickListener with callback id 1 that points back at this object. executeBindings
 * attaches that listener only when invalidate bit 0x2 is set. A click reaches onItemClick, which
 * reads mClickAction at that moment, so a new action takes effect on the next click even though
 * executeBindings ignores its bit 0x1.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.teldabex.app.R;
import listeners.ClickListener;

public class BoostBindingImpl extends BoostBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final View.OnClickListener mCallback2;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    // These ids cover the plain views in slots 2 to 5. Slot 0 (root) and slot 1 (continue button)
    // are found by tag, which gives mapBindings a size of 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView2, 2);
    sViewsWithIds.put(R.id.textView14, 3);
    // The view with id boostDesc1 goes to slot 4, which the constructor passes on as
    // boostDescription.
    sViewsWithIds.put(R.id.boostDesc1, 4);
    sViewsWithIds.put(R.id.textView62, 5);
  }

  public BoostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private BoostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (Button) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
    );
    this.continueButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Listeners
    mCallback2 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 23 is the click action. Other ids return false, and a value that is not a Function0
    // throws ClassCastException.
    if (23 == variableId) {
      setClickAction(
          (Function0<Unit>) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickAction(@Nullable Function0<Unit> clickAction) {
    this.mClickAction = clickAction;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int _internalCallbackId, View _source) {
    // The action is copied to a local so the null check and the call see the same reference. With
    // no action set, the click is ignored.
    Function0<Unit> clickAction = this.mClickAction;
    boolean clickActionJavaLangObjectNull = (clickAction) != (null);

    if (clickActionJavaLangObjectNull) {
      Unit callbackInvokeClickAction = clickAction.invoke();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x2 attaches the listener, so setting the action (bit 0x1) alone leaves the button
    // untouched.
    if ((dirtyFlags & 0x2L) != 0) {
      this.continueButton.setOnClickListener(mCallback2);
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
      // Value 2 sets only the invalidate bit, which is the one executeBindings acts on.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
