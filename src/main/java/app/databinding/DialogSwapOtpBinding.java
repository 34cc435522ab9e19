/*
 * Declares the views of a swap OTP dialog: a CirclePinField for the code, submit and verify
 * buttons, and message, countdown, email, help and error texts. It also holds two variables that a
 * subclass binds, a Kotlin click callback and a SwapViewModel. Its static inflate helpers create
 * it from R.layout.dialog_swap_otp.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import app.viewmodel2.SwapViewModel;
import kotlin.jvm.functions.Function1;

import com.poovam.pinedittextfield.CirclePinField;
import com.teldabex.app.R;

public abstract class DialogSwapOtpBinding extends ViewDataBinding {

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CirclePinField pinField;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final Button verifyButton;

  @NonNull
  public final TextView errorText;

  /**
   * Kotlin function taking the clicked View; Java callers run it with invoke(view), and a Java
   * implementation must return Unit.INSTANCE.
   */
  protected Function1<View, Unit> clickListener;

  /**
   * Protected so subclass binding code can read it; nothing in this class assigns it.
   */
  protected SwapViewModel otpViewModel;

  protected DialogSwapOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, CirclePinField pinField, TextView messageText, TextView countdownText,
      TextView emailText, TextView helpText, Button verifyButton, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.pinField = pinField;
    this.messageText = messageText;
    this.countdownText = countdownText;
    this.emailText = emailText;
    this.helpText = helpText;
    this.verifyButton = verifyButton;
    this.errorText = errorText;
  }

  public abstract void setClickListener(@Nullable Function1<View, Unit> clickListener);

  /**
   * Both abstract setters accept null.
   */
  public abstract void setViewModel(@Nullable SwapViewModel viewModel);

  @NonNull
  public static DialogSwapOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSwapOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so whoever shows the dialog must supply the
    // returned root as its content.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_swap_otp, null, false, component);
  }
}
