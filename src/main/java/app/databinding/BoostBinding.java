/*
 * Holds references to five views of a layout, a description text, a continue button, an image and
 * two texts, plus a zero-argument Kotlin click action. Subclasses store the action through
 * setClickAction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BoostBinding extends ViewDataBinding {
  @NonNull
  public final TextView boostDescription;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView62;

  /**
   * BoostBindingImpl reads this on each continue-button click and skips the call when it is null.
   */
  protected Function0<Unit> mClickAction;

  protected BoostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView boostDescription, Button continueButton, ImageView imageView2, TextView textView14,
      TextView textView62) {
    // A local field count of 0 is what the shown subclass passes, since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.boostDescription = boostDescription;
    this.continueButton = continueButton;
    this.imageView2 = imageView2;
    this.textView14 = textView14;
    this.textView62 = textView62;
  }

  public abstract void setClickAction(@Nullable Function0<Unit> clickAction);
}
