/*
 * Declares the views of the mint device activity's layout as public fields and inflates that
 * layout through the data binding library. The constructor only stores the views it receives. The
 * class is abstract, so any binding behavior comes from a subclass. Both inflate overloads pass
 * activity_mint_device to inflateInternal with no parent and no attachment, so the caller must
 * place the returned root itself.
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
import com.teldabex.teldabex.ui.home.dashboard.mintDevice.MintDeviceActivity;

public abstract class MintDeviceActivityBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final ConstraintLayout contentLayout;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final ToolbarBinding toolbar;
    public final ViewPager2 viewPager;
    protected MintDeviceActivity.TabPagerAdapter mPresenter;
    protected MintDeviceActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ConstraintLayout contentLayout, TabLayout tabLayout, TextView titleText, ToolbarBinding toolbar, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
    @Deprecated
    public static MintDeviceActivityBinding inflate( LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<MintDeviceActivityBinding>inflateInternal(inflater, R.layout.activity_mint_device, null, false, bindingComponent );
    }
    /**
     * Uses whatever default component DataBindingUtil holds, then takes the same path as the
     * two-argument overload.
     */
    public static MintDeviceActivityBinding inflate(LayoutInflater inflater) { return inflate(inflater, DataBindingUtil.getDefaultComponent()); }
}
