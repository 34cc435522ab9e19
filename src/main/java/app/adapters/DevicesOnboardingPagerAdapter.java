/*
 * ViewPager adapter that builds one onboarding page per OnboardItemDevices entry. Each page is
 * inflated from item_devices_onboarding, given its item through binding variable 15, and added to
 * the container. The page root itself is the key that isViewFromObject compares and destroyItem
 * removes.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.OnboardItemDevices;

import java.util.ArrayList;

public class DevicesOnboardingPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<OnboardItemDevices> devices;

    public DevicesOnboardingPagerAdapter(Context context, ArrayList<OnboardItemDevices> devices) {
        this.context = context;
        this.devices = devices;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToParent is false so that the addView call below adds the root exactly once.
        ViewDataBinding item = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_devices_onboarding, container, false);
        item.setVariable(15, devices.get(position));

        container.addView(item.getRoot());
        return item.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Casts the key back to ConstraintLayout, so the layout root must be that type or this
        // throws ClassCastException.
        container.removeView((ConstraintLayout) object);
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returned the page root as its key.
        return view == object;
    }
}
