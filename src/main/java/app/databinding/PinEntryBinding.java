/*
 * Holds the PIN entry screen's submit button, circular PIN field, logo, title, label, hint and
 * error texts and a button container. It also keeps the CryptoWithdrawViewModel that its
 * expressions read. A subclass implements setViewModel to store the model in mViewModel. No
 * inflate helpers are declared, so an instance comes from DataBindingUtil or the subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.poovam.pinedittextfield.CirclePinField;

import app.viewmodel2.CryptoWithdrawViewModel;

public abstract class PinEntryBinding extends ViewDataBinding {
  public final Button submitButton;

  public final CirclePinField pinField;

  public final TextView titleText;

  public final ImageView logoImage;

  public final LinearLayout buttonContainer;

  public final TextView labelText;

  public final TextView hintText;

  public final TextView errorText;

  protected CryptoWithdrawViewModel mViewModel;

  protected PinEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, CirclePinField pinField, TextView titleText, ImageView logoImage,
      LinearLayout buttonContainer, TextView labelText, TextView hintText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.pinField = pinField;
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.buttonContainer = buttonContainer;
    this.labelText = labelText;
    this.hintText = hintText;
    this.errorText = errorText;
  }

  public abstract void setViewModel(CryptoWithdrawViewModel viewModel);
}
