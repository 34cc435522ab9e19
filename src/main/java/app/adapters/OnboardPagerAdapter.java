/*
 * Feeds a ViewPager the intro pages. Each page is inflated on demand, bound to its OnboardItem
 * through variable 15 and added to the pager. The page's root view serves as its key, so
 * isViewFromObject and destroyItem work on that view directly.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.OnboardItem;

import java.util.ArrayList;

/**
 * The pages of the intro carousel, one onboarding_item layout bound to each OnboardItem.
 */
public class OnboardPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<OnboardItem> items;

    public OnboardPagerAdapter(Context context, ArrayList<OnboardItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToParent is false because the adapter adds the view to the container itself, just
        // below.
        ViewDataBinding item = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.onboarding_item, container, false);
        item.setVariable(15, items.get(position));

        container.addView(item.getRoot());
        // The returned key is the view itself, which is why destroyItem can cast it back to a
        // View.
        return item.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Compared by identity, since each key is the page's own root view.
        return view == object;
    }
}
