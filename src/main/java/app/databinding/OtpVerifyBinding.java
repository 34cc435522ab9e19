/*
 * Holds the views of a one-time code screen: a circle PIN field, confirm button, title, resend and
 * timer texts, message, hint and error texts, a keypad layout, icons and a nested loader binding.
 * A boxed Boolean in mVerified is the only bound variable, and the abstract setVerified is where a
 * subclass stores it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.poovam.pinedittextfield.CirclePinField;

public abstract class OtpVerifyBinding extends ViewDataBinding {
  /**
   * Boxed Boolean, so null is possible and differs from false; any code that unboxes it needs a
   * null-safe path.
   */
  protected Boolean mVerified;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CirclePinField pinField;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView backIcon;

  /**
   * A nested binding for an included loader layout rather than a plain view; its own views are
   * reached through it.
   */
  @NonNull
  public final LoaderLayoutBinding loaderBinding;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout keypadLayout;

  @NonNull
  public final TextView keypadText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Arguments are positional, and the loader binding must already exist when passed, since the
   * field is final and non-null.
   */
  protected OtpVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, TextView titleText, CirclePinField pinField, TextView resendText,
      TextView timerText, ConstraintLayout rootLayout, ImageView logoImage, ImageView backIcon,
      LoaderLayoutBinding loaderBinding, TextView messageText, TextView hintText, TextView errorText,
      LinearLayout keypadLayout, TextView keypadText, ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.pinField = pinField;
    this.resendText = resendText;
    this.timerText = timerText;
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
    this.backIcon = backIcon;
    this.loaderBinding = loaderBinding;
    this.messageText = messageText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.keypadLayout = keypadLayout;
    this.keypadText = keypadText;
    this.closeIcon = closeIcon;
  }

  public abstract void setVerified(@Nullable Boolean verified);
}
