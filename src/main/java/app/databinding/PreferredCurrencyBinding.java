/*
 * Abstract binding for a screen with a RecyclerView and a search EditText. It stores the two
 * views, declares the setter for a PreferredCurrency list, and offers inflate helpers that build
 * the layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.PreferredCurrency;

import java.util.ArrayList;

public abstract class PreferredCurrencyBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final EditText searchEditText;

  /**
   * Nothing in this class assigns it, so it is null unless a subclass stores a list.
   */
  protected ArrayList<PreferredCurrency> currencies;

  protected PreferredCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, EditText searchEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
  }

  /**
   * Sets the currency list.
   */
  public abstract void setCurrencies(ArrayList<PreferredCurrency> currencies);

  public static PreferredCurrencyBinding inflate(LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreferredCurrencyBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and attachToParent false mean the returned root has no parent; the caller must
    // attach it, for example through setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_preferred_currency, null, false, component);
  }
}
