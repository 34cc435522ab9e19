/*
 * Holds the single ImageView of the broadcast list item and inflates that layout through the data
 * binding runtime, using the app's default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public abstract class ItemBroadcastListBinding extends ViewDataBinding {
  public final ImageView broadcastImage;

  protected ItemBroadcastListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView broadcastImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcastImage = broadcastImage;
  }

  public static ItemBroadcastListBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBroadcastListBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Inflates R.layout.item_broadcast_list with no parent and without attaching it, so the caller
    // must add the returned root itself.
    return (ItemBroadcastListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_broadcast_list, null, false, component);
  }
}
