/*
 * Holds final references to the views of a PIN entry layout, among them a CirclePinField, a Lottie
 * animation view and cancel and submit buttons. It declares four bindable values whose setters a
 * concrete subclass supplies: an enabled flag, the PIN code, an error message and an
 * AccountViewModel state. The constructor forwards binding component, root and local field count
 * to ViewDataBinding and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.poovam.pinedittextfield.CirclePinField;

import app.viewmodel2.AccountViewModel;

public abstract class PinEntryBinding9 extends ViewDataBinding {
  protected PinEntryBinding9(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button submitButton, CirclePinField pinField, TextView titleText,
      ImageView iconImage, ConstraintLayout rootLayout, LottieAnimationView animationView,
      TextView subtitleText, TextView hintText, TextView counterText, ImageView closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.pinField = pinField;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.animationView = animationView;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.counterText = counterText;
    this.closeImage = closeImage;
  }

  public final Button cancelButton;

  public final Button submitButton;

  public final CirclePinField pinField;

  public final TextView titleText;

  public final ImageView iconImage;

  public final ConstraintLayout rootLayout;

  public final LottieAnimationView animationView;

  public final TextView subtitleText;

  public final TextView hintText;

  public final TextView counterText;

  public final ImageView closeImage;

  /**
   * A boxed Boolean, so null is a third value beside true and false, and null is what the field
   * holds before anything assigns it.
   */
  protected Boolean enabled;

  protected String pinCode;

  protected String errorMessage;

  protected AccountViewModel state;

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setPinCode(@Nullable String pinCode);

  public abstract void setErrorMessage(@Nullable String errorMessage);

  public abstract void setState(@Nullable AccountViewModel state);
}
