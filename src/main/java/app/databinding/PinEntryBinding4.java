/*
 * Exposes the views of a PIN entry layout, which include a circle PIN field, a confirm button, and
 * a show-PIN image and text. It also holds a bindable SellViewModel, the same model type that the
 * peer OTP binding uses. A concrete subclass supplies the views and implements setPinViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.poovam.pinedittextfield.CirclePinField;

import app.p2p.order.SellViewModel;

public abstract class PinEntryBinding4 extends ViewDataBinding {

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CirclePinField pinField;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView pinShowImage;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final TextView pinShowText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Stays null until setPinViewModel receives a model. It is protected so the subclass can store
   * the model there.
   */
  @Bindable
  protected SellViewModel mPinViewModel;

  /**
   * Views are matched to fields by position. Two TextView parameters are adjacent (subtitleText
   * and titleText), so swapping them would go unnoticed by the compiler.
   */
  protected PinEntryBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, CirclePinField pinField, TextView descriptionText,
      ImageView pinShowImage, LinearLayout pinLayout, TextView pinShowText,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.pinField = pinField;
    this.descriptionText = descriptionText;
    this.pinShowImage = pinShowImage;
    this.pinLayout = pinLayout;
    this.pinShowText = pinShowText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Accepts null, and the concrete subclass decides how the model is applied.
   */
  public abstract void setPinViewModel(@Nullable SellViewModel pinViewModel);
}
