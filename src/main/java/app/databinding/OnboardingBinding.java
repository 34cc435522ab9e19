/*
 * Holds the onboarding screen views: an app bar, a skip button, a page indicator, a bottom bar, a
 * `ViewPager` and the included toolbar's own binding. A subclass supplies them all through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.rd.PageIndicatorView;

public abstract class OnboardingBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final Button skipButton;

    public final PageIndicatorView pageIndicator;

    public final LinearLayout bottomBar;

    /**
     * The toolbar is an included layout, so this field holds its binding rather than a plain view.
     */
    public final ToolbarBinding includedBinding;

    public final ViewPager pager;

    protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, Button skipButton, PageIndicatorView pageIndicator, LinearLayout bottomBar, ToolbarBinding includedBinding, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.skipButton = skipButton;
        this.pageIndicator = pageIndicator;
        this.bottomBar = bottomBar;
        this.includedBinding = includedBinding;
        this.pager = pager;
    }


}
