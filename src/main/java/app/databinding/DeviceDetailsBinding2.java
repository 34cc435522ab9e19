/*
 * Binds a card layout with sixteen identified child views and no data variables, so binding only
 * locates views and tracks a pending-pass flag. The id table assigns slots 1 to 16, and
 * mapBindings fills a 17-entry array with the root CardView at slot 0. The private constructor
 * then passes the children to the superclass in that superclass's parameter order and schedules
 * the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public class DeviceDetailsBinding2 extends PaymentDetailsBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final CardView mboundView0;

  /**
   * Initialised to -1 and replaced by 1 through invalidateAll in the constructor; both are
   * nonzero, so a pass is pending until executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.label_text, 1);
    sViewsWithIds.put(R.id.name_text, 2);
    sViewsWithIds.put(R.id.managed_label, 3);
    sViewsWithIds.put(R.id.managed_text, 4);
    sViewsWithIds.put(R.id.rate_label, 5);
    sViewsWithIds.put(R.id.rate_text, 6);
    sViewsWithIds.put(R.id.device_mode_layout, 7);
    sViewsWithIds.put(R.id.modeLabel, 8);
    sViewsWithIds.put(R.id.deviceModeText, 9);
    sViewsWithIds.put(R.id.device_loaction_layout, 10);
    sViewsWithIds.put(R.id.locationLabel, 11);
    sViewsWithIds.put(R.id.locationText, 12);
    sViewsWithIds.put(R.id.update_location_btn, 13);
    sViewsWithIds.put(R.id.usage_layout, 14);
    sViewsWithIds.put(R.id.session_text, 15);
    sViewsWithIds.put(R.id.setup_btn, 16);
  }

  public DeviceDetailsBinding2(DataBindingComponent bindingComponent, View root) {
    // The count 17 must stay one above the highest slot in sViewsWithIds, or slot 16 would fall
    // outside the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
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
      return true;
  }

  private DeviceDetailsBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 10 goes first and slot
    // 14 last. Each cast must match the view actually inflated at that id, or construction fails
    // with a ClassCastException.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[1]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[15]
        , (Button) bindings[16]
        , (Button) bindings[13]
        , (LinearLayout) bindings[14]
        );
    // The root has no id-table entry; mapBindings always puts it at slot 0.
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
