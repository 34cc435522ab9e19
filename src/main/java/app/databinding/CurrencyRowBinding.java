/*
 * Abstract data-binding base for a row layout. Its constructor hands the component, root view and
 * observer slot count to ViewDataBinding and keeps the single title view, and subclasses bind the
 * protected currency.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.Currency;

public abstract class CurrencyRowBinding extends ViewDataBinding {
  
  @NonNull
  public final TextView titleText;

  protected Currency currency;

  protected CurrencyRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
