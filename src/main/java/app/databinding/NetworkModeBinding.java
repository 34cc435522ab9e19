/*
 * Holds an icon ImageView and a name TextView for a network mode item, plus a protected
 * NetworkMode field that this abstract class never assigns; no setter or inflate helper is
 * declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.NetworkMode;

public abstract class NetworkModeBinding extends ViewDataBinding {
  protected NetworkMode mNetworkMode;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  protected NetworkModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.nameText = nameText;
  }
}
