/*
 * Holds typed references to the swap screen's views so callers use fields instead of lookups by
 * id. The constructor stores each child view and the two included layouts, the loader and the
 * toolbar, in public final fields. The inflate methods build an instance from the activity_swap
 * layout resource. A concrete subclass supplies setViewModel and setClickHandler, which fill the
 * protected mViewModel and mClickHandler fields that the layout's expressions read.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldabex.app.R;
import com.teldabex.teldabex.views.CryptoSwapperView;

import app.viewmodel2.SwapViewModel;

public abstract class ActivitySwapBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final Button swapButton;

  public final CryptoSwapperView swapperView;

  /**
   * Child binding for the included loader layout, not a plain view; its root view is reached
   * through loaderLayout.getRoot().
   */
  public final AnimationBinding loaderLayout;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView amountText;

  public final ToolbarBinding toolbar;

  public final TextView balanceText;

  public final TextView feeText;

  protected SwapViewModel mViewModel;

  /**
   * A Kotlin function of one View that returns Unit, so Kotlin callers can pass a lambda as the
   * click handler without wrapping it in a listener interface.
   */
  protected kotlin.jvm.functions.Function1<View, kotlin.Unit> mClickHandler;

  protected ActivitySwapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, Button swapButton, CryptoSwapperView swapperView,
      AnimationBinding loaderLayout, SwipeRefreshLayout refreshLayout, TextView amountText,
      ToolbarBinding toolbar, TextView balanceText, TextView feeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.swapButton = swapButton;
    this.swapperView = swapperView;
    this.loaderLayout = loaderLayout;
    this.refreshLayout = refreshLayout;
    this.amountText = amountText;
    this.toolbar = toolbar;
    this.balanceText = balanceText;
    this.feeText = feeText;
  }

  public abstract void setViewModel(SwapViewModel viewModel);

  public abstract void setClickHandler(
      kotlin.jvm.functions.Function1<View, kotlin.Unit> clickHandler);

  /**
   * The overload below passes null as the parent and false for attach, so the returned root has no
   * parent and gets no parent layout parameters until the caller adds it to a view hierarchy.
   */
  public static ActivitySwapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySwapBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_swap, null, false, component);
  }
}
