/*
 * Exposes the views of the peer-to-peer OTP dialog layout, along with a bindable SellViewModel.
 * These views are a PIN field, a pinRoot container, next and resend buttons, and info texts. The
 * inflate methods build the dialog_peer_to_peer_otp_verification layout through ViewDataBinding
 * and cast the result to this type. Callers then attach the model with setPinViewModel, which the
 * subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.poovam.pinedittextfield.CirclePinField;
import com.teldabex.app.R;

import app.p2p.order.SellViewModel;

public abstract class PeerOtpVerificationBinding extends ViewDataBinding {

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final CirclePinField pinField;

  @NonNull
  public final ConstraintLayout pinRoot;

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
   * Protected so the concrete subclass setter can store it, and null until setPinViewModel
   * receives a model.
   */
  @Bindable
  protected SellViewModel mPinViewModel;

  protected PeerOtpVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button nextButton, Button resendButton, CirclePinField pinField, ConstraintLayout pinRoot,
      TextView otpFieldInfoText, TextView otpFieldPasteText, TextView subtitleText,
      TextView titleText, TextView topInfoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.resendButton = resendButton;
    this.pinField = pinField;
    this.pinRoot = pinRoot;
    this.otpFieldInfoText = otpFieldInfoText;
    this.otpFieldPasteText = otpFieldPasteText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.topInfoText = topInfoText;
  }

  public abstract void setPinViewModel(@Nullable SellViewModel pinViewModel);

  @NonNull
  public static PeerOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers pass only the inflater, the parent
    // and the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PeerOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // If attachToRoot is false, root only supplies layout parameters and the caller adds the view
    // later. If it is true, the inflated view is added to root at once. With a null root, no
    // layout parameters are taken from a parent.
    return (PeerOtpVerificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_peer_to_peer_otp_verification, root, attachToRoot, _bindingComponent);
  }
}
