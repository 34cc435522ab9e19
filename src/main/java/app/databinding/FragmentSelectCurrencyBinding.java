/*
 * Holds the currency picker layout's list, icon and title views, plus the CurrencyListViewModel
 * that its expressions read. A subclass implements setViewModel to store that model in mViewModel.
 * The inflate overloads build an instance from the fragment_select_currency resource, using the
 * default binding component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.app.R;

import wallet.transaction.CurrencyListViewModel;

public abstract class FragmentSelectCurrencyBinding extends ViewDataBinding {
  public final RecyclerView currencyList;

  public final ImageView icon;

  public final TextView titleText;

  protected CurrencyListViewModel mViewModel;

  protected FragmentSelectCurrencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView currencyList, ImageView icon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyList = currencyList;
    this.icon = icon;
    this.titleText = titleText;
  }

  public abstract void setViewModel(CurrencyListViewModel viewModel);

  /**
   * Inside a fragment's onCreateView, attachToRoot is normally false, because the fragment manager
   * adds the returned view to the container itself.
   */
  public static FragmentSelectCurrencyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCurrencyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_currency, root, attachToRoot, component);
  }
}
