/*
 * Binds a withdrawal result dialog: three check boxes, a close button, a status icon and text, a
 * guideline, amount, fee, address and network texts, and six label/value TextView pairs. The
 * withdrawal info and a no-argument dismiss callback live in protected fields behind abstract
 * setters that a concrete subclass implements. Callers get an instance from inflate, which builds
 * the tree from R.layout.dialog_crypto_withdraw_success without attaching it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.cryptowithdraw.CryptoWithdrawResponse;

public abstract class CryptoWithdrawSuccessBinding extends ViewDataBinding {
  /**
   * Unassigned in this class, so it is null until a subclass sets it; setWithdrawInfo accepts a
   * nullable value of this type.
   */
  protected CryptoWithdrawResponse.CryptoWithdrawInfo mWithdrawInfo;

  /**
   * No-argument Kotlin callback; setOnDismiss accepts null, so code that invokes it needs a null
   * check first.
   */
  protected Function0<Unit> mOnDismiss;

  @NonNull
  public final CheckBox checkBoxOne;

  @NonNull
  public final CheckBox checkBoxTwo;

  @NonNull
  public final CheckBox checkBoxThree;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView networkText;

  /**
   * A layout Guideline kept as a field like the visible views, although it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView valueText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final TextView valueText4;

  @NonNull
  public final TextView labelText5;

  @NonNull
  public final TextView valueText5;

  @NonNull
  public final TextView labelText6;

  @NonNull
  public final TextView valueText6;

  @NonNull
  public final TextView statusText;

  /**
   * Arguments are positional: two swapped TextView arguments still compile but wire each field to
   * the wrong view.
   */
  protected CryptoWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBoxOne, CheckBox checkBoxTwo, CheckBox checkBoxThree, Button closeButton,
      TextView amountText, TextView feeText, TextView addressText, TextView networkText,
      Guideline guideline, ImageView statusIcon, TextView labelText1, TextView valueText1,
      TextView labelText2, TextView valueText2, TextView labelText3, TextView valueText3,
      TextView labelText4, TextView valueText4, TextView labelText5, TextView valueText5,
      TextView labelText6, TextView valueText6, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxOne = checkBoxOne;
    this.checkBoxTwo = checkBoxTwo;
    this.checkBoxThree = checkBoxThree;
    this.closeButton = closeButton;
    this.amountText = amountText;
    this.feeText = feeText;
    this.addressText = addressText;
    this.networkText = networkText;
    this.guideline = guideline;
    this.statusIcon = statusIcon;
    this.labelText1 = labelText1;
    this.valueText1 = valueText1;
    this.labelText2 = labelText2;
    this.valueText2 = valueText2;
    this.labelText3 = labelText3;
    this.valueText3 = valueText3;
    this.labelText4 = labelText4;
    this.valueText4 = valueText4;
    this.labelText5 = labelText5;
    this.valueText5 = valueText5;
    this.labelText6 = labelText6;
    this.valueText6 = valueText6;
    this.statusText = statusText;
  }

  public abstract void setWithdrawInfo(@Nullable CryptoWithdrawResponse.CryptoWithdrawInfo withdrawInfo);

  public abstract void setOnDismiss(@Nullable Function0<Unit> onDismiss);

  @NonNull
  public static CryptoWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's process-wide default component, which is null unless the app has set
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CryptoWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false yields a detached tree whose root layout params are
    // not resolved against a container; the cast holds because inflateInternal creates the binding
    // registered for this layout.
    return (CryptoWithdrawSuccessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_crypto_withdraw_success, null, false, component);
  }
}
