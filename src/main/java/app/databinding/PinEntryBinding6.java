/*
 * Holds the views of a PIN entry screen: a submit button, circle PIN field, title, icon,
 * container, and hint, error and timer texts. It has one bound variable, a TransferViewModel kept
 * in mViewModel. The abstract setViewModel accepts null, so any binding logic reading mViewModel
 * has to handle a missing model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.TransferViewModel;
import com.poovam.pinedittextfield.CirclePinField;

public abstract class PinEntryBinding6 extends ViewDataBinding {
  protected TransferViewModel mViewModel;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CirclePinField pinField;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout pinContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView timerText;

  /**
   * Views reach fields purely by position, so the argument order decides which view each field
   * holds.
   */
  protected PinEntryBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, CirclePinField pinField, TextView titleText, ImageView iconImage,
      LinearLayout pinContainer, TextView hintText, TextView errorText, TextView timerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.pinField = pinField;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.pinContainer = pinContainer;
    this.hintText = hintText;
    this.errorText = errorText;
    this.timerText = timerText;
  }

  public abstract void setViewModel(@Nullable TransferViewModel viewModel);
}
