/*
 * Declares the binding for the reward booster FAQ screen. It exposes a list, an included toolbar
 * binding, an included loader binding and a swipe-to-refresh layout as final fields, and it keeps
 * a FaqViewModel variable. The inflate methods create the concrete subclass from
 * R.layout.activity_reward_booster_faqactivity, and setViewModel is left to that subclass to store
 * the model and schedule a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel2.FaqViewModel;
import com.teldabex.app.R;

public abstract class RewardBoosterFaqBinding extends ViewDataBinding {
  /**
   * Subclasses write the bound model here. It is protected, so callers must go through
   * setViewModel.
   */
  protected FaqViewModel viewModel;

  public final RecyclerView faqList;

  /**
   * The toolbar and the loader are included layouts, so their fields hold nested bindings rather
   * than views.
   */
  public final ToolbarBinding toolbar;

  public final LoaderLayoutBinding loaderLayout;

  public final SwipeRefreshLayout refreshLayout;

  protected RewardBoosterFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView faqList, ToolbarBinding toolbar, LoaderLayoutBinding loaderLayout,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqList = faqList;
    this.toolbar = toolbar;
    this.loaderLayout = loaderLayout;
    this.refreshLayout = refreshLayout;
  }

  public static RewardBoosterFaqBinding inflate(LayoutInflater inflater) {
    return RewardBoosterFaqBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardBoosterFaqBinding inflate(LayoutInflater inflater,
      Object component) {
    // The root is inflated without a parent and left detached, so the caller decides where it is
    // attached.
    return (RewardBoosterFaqBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reward_booster_faqactivity, null, false, component);
  }

  /**
   * Concrete subclasses must store the model and mark it dirty. Otherwise the layout's expressions
   * never see it.
   */
  public abstract void setViewModel(FaqViewModel viewModel);
}
