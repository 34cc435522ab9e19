/*
 * Holds the views of a currency row: a selection CheckBox, the row LinearLayout, a code TextView,
 * a name TextView and an image. It also holds the PreferredCurrency shown and a
 * PreferredCurrencyAdapter.CurrencySelectionListener. The constructor only keeps the view
 * references, and the abstract setters are how subclasses receive the currency and the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.adapters.PreferredCurrencyAdapter;
import com.teldabex.teldabex.models.PreferredCurrency;

public abstract class CurrencyItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox currencySelected;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView currencyCode;

  @NonNull
  public final ImageView currencyImage;

  @NonNull
  public final TextView currencyName;

  /**
   * Both data fields are still null when this constructor returns; nothing here assigns them.
   */
  protected PreferredCurrency mCurrency;

  protected PreferredCurrencyAdapter.CurrencySelectionListener mCurrencyListener;

  protected CurrencyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox currencySelected, LinearLayout rowLayout, TextView currencyCode,
      ImageView currencyImage, TextView currencyName) {
    // The local field count is passed straight to ViewDataBinding without being checked.
    super(_bindingComponent, _root, _localFieldCount);
    this.currencySelected = currencySelected;
    this.rowLayout = rowLayout;
    this.currencyCode = currencyCode;
    this.currencyImage = currencyImage;
    this.currencyName = currencyName;
  }

  public abstract void setCurrency(@Nullable PreferredCurrency currency);

  public abstract void setCurrencyListener(
      @Nullable PreferredCurrencyAdapter.CurrencySelectionListener currencyListener);
}
