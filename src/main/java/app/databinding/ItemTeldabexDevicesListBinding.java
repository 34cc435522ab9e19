/*
 * Holds one list row's icon, name and detail views and the DeviceRecordsItem that the row's layout
 * expressions read from mItem. No setter for that item is declared here. The inflate overloads
 * create rows from the item_teldabex_devices_list resource with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.explorer.DeviceRecordsItem;

public abstract class ItemTeldabexDevicesListBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView nameText;

  public final TextView detailText;

  protected DeviceRecordsItem mItem;

  protected ItemTeldabexDevicesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, TextView nameText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  /**
   * With a null parent, the root's layout_width and layout_height attributes are dropped, so a row
   * inflated this way relies on whatever layout parameters its eventual parent assigns.
   */
  public static ItemTeldabexDevicesListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeldabexDevicesListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_teldabex_devices_list, null, false, component);
  }
}
