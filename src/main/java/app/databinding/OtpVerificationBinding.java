/*
 * Exposes the views of an OTP entry screen: a circle PIN field, next and resend buttons, and
 * several info texts. It also holds a bindable CryptoWithdrawViewModel. A concrete subclass
 * supplies the views to the constructor and implements setOtpViewModel, which callers use to
 * attach the model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.poovam.pinedittextfield.CirclePinField;

import app.viewmodel2.CryptoWithdrawViewModel;

public abstract class OtpVerificationBinding extends ViewDataBinding {

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final CirclePinField pinField;

  @NonNull
  public final TextView otpFieldInfoText;

  @NonNull
  public final TextView otpFieldPasteText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topInfoText;

  /**
   * Stored by the subclass's setOtpViewModel, and null until a model is supplied.
   */
  @Bindable
  protected CryptoWithdrawViewModel mViewModel;

  /**
   * The eight views are stored unchanged in the order received. A change to the parameter order
   * needs the same change in the subclass's super call.
   */
  protected OtpVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, Button resendButton, CirclePinField pinField, TextView otpFieldInfoText,
      TextView otpFieldPasteText, TextView subtitleText, TextView titleText,
      TextView topInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.resendButton = resendButton;
    this.pinField = pinField;
    this.otpFieldInfoText = otpFieldInfoText;
    this.otpFieldPasteText = otpFieldPasteText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.topInfoText = topInfoText;
  }

  /**
   * Accepts null, and the concrete subclass decides how the model drives the views.
   */
  public abstract void setOtpViewModel(@Nullable CryptoWithdrawViewModel otpViewModel);
}
