/*
 * Holds the views of a square-cell PIN screen: a PIN layout, submit button, title, two icons,
 * hint, a SquarePinField and error text. It declares no bound variables, setters or inflate
 * helpers, so it only gives typed access to views that a subclass maps and passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.poovam.pinedittextfield.SquarePinField;

public abstract class SquarePinBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final SquarePinField pinField;

  @NonNull
  public final TextView errorText;

  /**
   * Arguments are positional, and two swapped ImageViews or TextViews still compile, so the order
   * here decides each field's view.
   */
  protected SquarePinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout pinLayout, Button submitButton, TextView titleText, ImageView iconOne,
      ImageView iconTwo, TextView hintText, SquarePinField pinField, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinLayout = pinLayout;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.hintText = hintText;
    this.pinField = pinField;
    this.errorText = errorText;
  }
}
