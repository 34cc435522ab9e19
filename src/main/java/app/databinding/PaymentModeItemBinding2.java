/*
 * Holds the name, detail and amount text views and the logo image of a payment mode row, plus a
 * protected PaymentMode field for subclass binding code. It declares no setter or inflate helper
 * of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.PaymentMode;

public abstract class PaymentModeItemBinding2 extends ViewDataBinding {

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView amountText;

  /**
   * Nothing in this class assigns it.
   */
  protected PaymentMode paymentMode;

  protected PaymentModeItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView detailText, ImageView logoImage, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.detailText = detailText;
    this.logoImage = logoImage;
    this.amountText = amountText;
  }
}
