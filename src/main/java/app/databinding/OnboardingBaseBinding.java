/*
 * Declares the onboarding screen's views: app bar, get-started button, page indicator, dot
 * container and view pager, plus a nested ToolbarBinding for the included toolbar. It has no
 * bindable variables and gives only typed access. The constructor hands setup to ViewDataBinding
 * and stores each reference as given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OnboardingBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.Button getStartedButton;
    @NonNull
    public final com.rd.PageIndicatorView pageIndicatorView;
    @NonNull
    public final android.widget.LinearLayout pagerDots;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected OnboardingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.Button getStartedButton
        , com.rd.PageIndicatorView pageIndicatorView
        , android.widget.LinearLayout pagerDots
        , ToolbarBinding toolbarBinding
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.getStartedButton = getStartedButton;
        this.pageIndicatorView = pageIndicatorView;
        this.pagerDots = pagerDots;
        this.toolbarBinding = toolbarBinding;
        this.viewPager = viewPager;
    }

}
