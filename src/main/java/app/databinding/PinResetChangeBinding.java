/*
 * Abstract base binding for the activity_pin_reset_change layout. It holds three CirclePinField
 * inputs, a submit button, two text views and an included loader binding, and leaves an Enabled
 * variable for a subclass to implement. The static inflate methods build it without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.poovam.pinedittextfield.CirclePinField;
import com.teldabex.app.R;

public abstract class PinResetChangeBinding extends ViewDataBinding {
  public final Button submitButton2;

  public final CirclePinField pinField;

  public final TextView titleText;

  public final CirclePinField confirmPinField;

  public final AnimationBinding loaderBinding2;

  public final CirclePinField newPinField;

  public final TextView errorText;

  /**
   * Set only through a subclass's setEnabled; it can be null because it is a boxed Boolean.
   */
  protected Boolean mEnabled;

  protected PinResetChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton2, CirclePinField pinField, TextView titleText,
      CirclePinField confirmPinField, AnimationBinding loaderBinding2, CirclePinField newPinField,
      TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton2 = submitButton2;
    this.pinField = pinField;
    this.titleText = titleText;
    this.confirmPinField = confirmPinField;
    this.loaderBinding2 = loaderBinding2;
    this.newPinField = newPinField;
    this.errorText = errorText;
  }

  public abstract void setEnabled(Boolean enabled);

  /**
   * Delegates using the default binding component.
   */
  public static PinResetChangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PinResetChangeBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent and a false attach flag return a detached root that the caller places itself,
    // for example with setContentView.
    return (PinResetChangeBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_pin_reset_change, null, false, component);
  }
}
