/*
 * Binds a layout to a swap Data object and a Kotlin click callback. Two text views show the
 * formatted swap and receive amounts, and the submit button invokes the callback. Setters raise
 * dirty bits and request a rebind, executeBindings writes only what those bits cover, and
 * onItemClick reads the callback when the button is pressed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.swap.Data;

import listeners.ClickListener;

public class SwapDetailBinding extends SwapBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mboundView0;

  private final View.OnClickListener mCallback2;

  /**
   * Bits: 0x1 click handler set, 0x2 swap data set, 0x4 full invalidation; invalidateAll in the
   * constructor replaces the -1 start with 4.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView2, 4);
    sViewsWithIds.put(R.id.textView14, 5);
    sViewsWithIds.put(R.id.textView62, 6);
    sViewsWithIds.put(R.id.textView79, 7);
  }

  public SwapDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String swapDataReceiveAmount = null;
    Data swapData = mSwapData;
    java.lang.String swapDataSwapAmount = null;

    // Mask 0x6 covers swap data and invalidation but not bit 0x1. Setting only a new click handler
    // therefore leaves the views alone, which works because onItemClick reads mClickHandler on
    // each click.
    if ((dirtyFlags & 0x6L) != 0) {
        if (swapData != null) {
          // A null Data leaves both strings null, which clears the two texts.
          swapDataReceiveAmount = swapData.getFormattedReceiveAmount();
          swapDataSwapAmount = swapData.getFormattedSwapAmount();
        }
    }
    // The listener is attached once, on the invalidateAll pass from the constructor.
    if ((dirtyFlags & 0x4L) != 0) {
      this.submitButton.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateText, swapDataReceiveAmount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromText, swapDataSwapAmount);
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
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Accepts id 23 for the callback and id 36 for the data, matching the ids each setter
    // notifies; any other id returns false.
    if (23 == variableId) {
      setClickHandler((kotlin.jvm.functions.Function0) variable);
    }
    else if (36 == variableId) {
      setSwapData((Data) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(kotlin.jvm.functions.Function0<kotlin.Unit> ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setSwapData(Data SwapData) {
    this.mSwapData = SwapData;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Only one ClickListener exists, so sourceId is ignored; a null handler makes the click do
    // nothing.
    kotlin.jvm.functions.Function0<kotlin.Unit> clickHandler = mClickHandler;
    if (clickHandler != null) {
      clickHandler.invoke();
    }
  }

  private SwapDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Eight slots: the root at 0, tagged views at 1 to 3 and id-table views at 4 to 7. Arguments
    // follow the superclass parameter order.
    super(bindingComponent, root, 0
        , (Button) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    this.submitButton.setTag(null);
    this.rateText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.fromText.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so the first pass attaches a non-null listener.
    mCallback2 = new ClickListener(this, 1);
    invalidateAll();
  }
}
