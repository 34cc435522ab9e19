/*
 * Abstract binding for a screen that combines a Mapbox map with a tab row and a ViewPager2 pager,
 * plus an image, a card and a nested ToolbarBinding. It declares no bound variables, and the
 * constructor only stores what it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class MapTabsBinding extends ViewDataBinding {

    public final MapView mapView;
    public final ImageView imageView;
    public final TabLayout tabLayout;
    public final CardView cardView;
    /**
     * A nested binding object, not a view; its own views are reached through it.
     */
    public final ToolbarBinding loaderBinding;
    public final ViewPager2 viewPager;

    protected MapTabsBinding(Object component, View view, int index, MapView mapView, ImageView imageView, TabLayout tabLayout, CardView cardView, ToolbarBinding loaderBinding, ViewPager2 viewPager) {
        super(component, view, index);
        this.mapView = mapView;
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.cardView = cardView;
        this.loaderBinding = loaderBinding;
        this.viewPager = viewPager;
    }
}
