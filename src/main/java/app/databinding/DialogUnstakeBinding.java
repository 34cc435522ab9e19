/*
 * Gives typed access to the unstake dialog's views: a card with title and description texts, a
 * password field with its TextInputLayout, amount, balance, fee and total texts, a Lottie
 * animation, status and error texts, and cancel and confirm buttons. The constructor stores the
 * twenty views in the order the subclass passes them. The inflate overloads create an instance
 * from the dialog_unstake resource, using the default binding component unless one is given. No
 * binding variables are declared, so callers set each view's content directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogUnstakeBinding extends ViewDataBinding {
  public final CardView cardView;

  public final TextView titleText;

  public final Button cancelButton;

  public final TextView subtitleText;

  public final TextView descriptionText;

  public final ImageView iconImage;

  public final TextInputEditText passwordInput;

  public final TextView passwordHint;

  public final TextInputLayout passwordLayout;

  public final TextView amountText;

  public final TextView balanceText;

  public final TextView feeText;

  public final TextView totalText;

  public final LottieAnimationView lottieAnimation;

  public final ConstraintLayout contentPanel;

  public final TextView statusText;

  public final View topDivider;

  public final View bottomDivider;

  public final Button confirmButton;

  public final TextView errorText;

  /**
   * Parameter order must line up with the subclass's arguments. Many parameters share a type such
   * as TextView or View, so a swap would compile and only show up as wrong text in the wrong
   * place.
   */
  protected DialogUnstakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView titleText, Button cancelButton, TextView subtitleText,
      TextView descriptionText, ImageView iconImage, TextInputEditText passwordInput,
      TextView passwordHint, TextInputLayout passwordLayout, TextView amountText,
      TextView balanceText, TextView feeText, TextView totalText, LottieAnimationView lottieAnimation,
      ConstraintLayout contentPanel, TextView statusText, View topDivider, View bottomDivider,
      Button confirmButton, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.passwordInput = passwordInput;
    this.passwordHint = passwordHint;
    this.passwordLayout = passwordLayout;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.lottieAnimation = lottieAnimation;
    this.contentPanel = contentPanel;
    this.statusText = statusText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.confirmButton = confirmButton;
    this.errorText = errorText;
  }

  /**
   * Uses the default binding component. With attachToRoot false the caller adds the returned root
   * itself, for example as a dialog's content view; root then only provides layout parameters.
   */
  public static DialogUnstakeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnstakeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.teldabex.app.R.layout.dialog_unstake, root, attachToRoot, component);
  }
}
