/*
 * Holds typed references to the views of an app bar screen with a pager, plus a nested
 * ToolbarBinding and a ViewPager, so callers reach them without looking views up. It declares no
 * variables and no binding logic; concrete subclasses supply those.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.rd.PageIndicatorView;

public abstract class AppBarPagerBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final LinearLayout container;

  /**
   * The subclass passes in each view it has already found in the inflated layout, and each one is
   * stored unchanged in a final field. The count goes straight to ViewDataBinding, which sizes its
   * observable-field slots from it.
   */
  protected AppBarPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button submitButton, PageIndicatorView pageIndicator,
      LinearLayout container, ToolbarBinding loaderInclude, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.submitButton = submitButton;
    this.pageIndicator = pageIndicator;
    this.container = container;
    this.loaderInclude = loaderInclude;
    this.viewPager = viewPager;
  }

  @NonNull
  public final ToolbarBinding loaderInclude;

  @NonNull
  public final ViewPager viewPager;
}
