/*
 * Holds a hub item's name text, hub image and status icon. The hub model and a one-argument click
 * callback sit in protected fields that the two abstract setters, both accepting null, are there
 * to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.teldabex.teldabex.models.deviceMint.HubForSaleResponse;

public abstract class HubSaleBinding extends ViewDataBinding {
  protected HubForSaleResponse.HotspotHub mHub;

  /**
   * Receives the HotspotHub; since the setter allows null, it needs a null check before it is
   * invoked.
   */
  protected Function1<HubForSaleResponse.HotspotHub, Unit> mOnHubClick;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView hubImage;

  @NonNull
  public final ImageView statusIcon;

  protected HubSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView hubImage, ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.hubImage = hubImage;
    this.statusIcon = statusIcon;
  }

  public abstract void setHub(@Nullable HubForSaleResponse.HotspotHub hub);

  public abstract void setOnHubClick(@Nullable Function1<HubForSaleResponse.HotspotHub, Unit> onHubClick);
}
