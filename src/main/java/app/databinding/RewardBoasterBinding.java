/*
 * Declares the typed view references of the reward booster layout for a subclass to fill from the
 * inflated view tree. The fields are set once in the constructor and never change. The two static
 * inflate methods both build it from R.layout.activity_reward_boaster, and the one-argument form
 * supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.teldabex.app.R;

/**
 * Base binding for the reward booster screen: an app bar with the included toolbar, a header and
 * a tab layout over a pager. It has no variables.
 */
public abstract class RewardBoasterBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ConstraintLayout headerLayout;
    public final TabLayout tabLayout;
    public final TextView titleText;
    /**
     * The included toolbar comes as its own binding rather than a raw view, so its views are
     * reached through this object.
     */
    public final ToolbarBinding includedBinding;
    public final ViewPager2 viewPager;
    /**
     * Only the component, root and local field count go to ViewDataBinding; the six views are kept
     * here as public final fields.
     */
    protected RewardBoasterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout headerLayout, TabLayout tabLayout, TextView titleText, ToolbarBinding includedBinding, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.headerLayout = headerLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.includedBinding = includedBinding;
        this.viewPager = viewPager;
    }
    @Deprecated
    public static RewardBoasterBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent and attach false: the returned root is not in any hierarchy until the caller
        // adds it.
        return ViewDataBinding.<RewardBoasterBinding>inflateInternal(inflater, R.layout.activity_reward_boaster, null, false, bindingComponent);
    }
    public static RewardBoasterBinding inflate(LayoutInflater inflater) { return inflate(inflater, DataBindingUtil.getDefaultComponent()); }
}
