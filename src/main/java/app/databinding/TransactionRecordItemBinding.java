/*
 * Binds one DorneNorRecordsItem into a row layout. Its session timestamp goes through
 * ViewBindings.setDateTime and its transaction id through ViewBindings.setAbbreviatedText. setItem
 * raises a dirty bit and requests a rebind, and executeBindings then pushes both values together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.explorer.dorneNor.DorneNorRecordsItem;

import app.util.ViewBindings;

public class TransactionRecordItemBinding extends DeviceSessionItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final RelativeLayout mboundView0;

  /**
   * Bit 0x1 marks a new item and 0x2 a full invalidation. invalidateAll in the constructor
   * replaces the -1 start with 2, so a pass is pending from construction.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sessionCard, 3);
    sViewsWithIds.put(R.id.clockIcon, 4);
    sViewsWithIds.put(R.id.imageView7, 5);
  }

  public TransactionRecordItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DorneNorRecordsItem item = mItem;
    java.lang.String itemTransactionId = null;
    java.lang.Long itemSessionTimeStamp = null;

    // Mask 0x3 fires on either bit, so a new item or invalidateAll rewrites both views.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          itemTransactionId = item.getTransactionId();
          itemSessionTimeStamp = item.getSessionTimeStamp();
        }
    }
    // A null item passes null to both helpers.
    if ((dirtyFlags & 0x3L) != 0) {
      ViewBindings.setDateTime(this.timeText, itemSessionTimeStamp);
      ViewBindings.setAbbreviatedText(this.amountText, itemTransactionId);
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
        mDirtyFlags = 2;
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
    // Only id 30, the id that setItem notifies, is accepted; other ids return false and leave the
    // item unchanged.
    if (30 == variableId) {
      setItem((DorneNorRecordsItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each call replaces mItem, and the two views change only when the requested rebind runs
   * executeBindings, not during this call.
   */
  public void setItem(DorneNorRecordsItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  private TransactionRecordItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Six slots: the root at 0, the two bound text views at 1 and 2, and id-table views at 3 to 5.
    // Arguments follow the superclass parameter order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (CardView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.timeText.setTag(null);
    this.amountText.setTag(null);
    // The root tag is set before invalidateAll schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }

}
