/*
 * Abstract binding for a row holding one ShippingInfo, a title and two icons, plus edit and delete
 * callbacks; the subclass implements the three setters and decides how the stored values reach the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse;
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse.ShippingDetailsData.ShippingInfo;

import kotlin.Unit;

public abstract class ShippingInfoBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView titleText;

  /**
   * Nothing in this class assigns it, so it is null unless a subclass sets it.
   */
  protected ShippingDetailsResponse.ShippingDetailsData.ShippingInfo shippingInfo;

  /**
   * Both handlers take the ShippingInfo they act on and return a Unit.
   */
  protected Function1<ShippingInfo, Unit> onEditCallback;

  /**
   * Kept apart from onEditCallback, so each action can be set, replaced or left null on its own.
   */
  protected Function1<ShippingInfo, Unit> onDeleteCallback;

  protected ShippingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
  }

  /**
   * Abstract, like the two callback setters below, so the subclass controls storing and rebinding.
   */
  public abstract void setShippingInfo(ShippingInfo shippingInfo);

  public abstract void setOnEditCallback(
      Function1<ShippingInfo, Unit> onEditCallback);

  public abstract void setOnDeleteCallback(
      Function1<ShippingInfo, Unit> onDeleteCallback);
}
