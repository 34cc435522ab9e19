/*
 * Holds a list layout made of an included loader exposed as a LoaderLayoutBinding, a RecyclerView
 * and a SwipeRefreshLayout. It also holds a BoosterViewModel in mAdapter, which subclasses set
 * through setAdapter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel2.BoosterViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {
  protected BoosterViewModel mAdapter;

  /**
   * The included layout is its own binding object, so its views are reached through it.
   */
  @NonNull
  public final LoaderLayoutBinding include;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoaderLayoutBinding include, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setAdapter(@Nullable BoosterViewModel adapter);
}
