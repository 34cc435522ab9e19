/*
 * ViewPager adapter that builds one onboarding page per OnBoardItemExplorer entry from
 * item_explorer_onboarding and uses each page root as its key. The first page takes its detailed
 * description from an HTML string resource with tappable links. Later pages use the item's own
 * detailed description. The item is then passed to the layout through binding variable 15.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.OnBoardItemExplorer;

import java.util.ArrayList;

public class OnboardingExplorerPagerAdapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<OnBoardItemExplorer> explorerItems;
    /**
     * Overwritten by every instantiateItem call, so it holds the description view of the page
     * built most recently. ViewPager may build that page ahead of the one on screen.
     */
    private TextView detailedDescriptionView;

    public OnboardingExplorerPagerAdapter(Context context, ArrayList<OnBoardItemExplorer> explorerItems) {
        this.context = context;
        this.explorerItems = explorerItems;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewDataBinding item = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_explorer_onboarding, container, false);
        OnBoardItemExplorer explorerItem = explorerItems.get(position);
        detailedDescriptionView = item.getRoot().findViewById(R.id.detailedDescription);
        if (position == 0) {
            // Html.fromHtml turns the resource's markup into spans, and LinkMovementMethod makes
            // any link spans respond to taps.
            detailedDescriptionView.setText(Html.fromHtml(context.getString(R.string.buy_wnt_device_hyperlink)));
            detailedDescriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            detailedDescriptionView.setText(explorerItem.getDetailedDescription());
        }
        // Set after the description text. executePendingBindings isn't called, so the bound values
        // are applied on a later pass.
        item.setVariable(15, explorerItem);
        container.addView(item.getRoot());
        return item.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Casts the key to ConstraintLayout, so the layout root must be that type.
        container.removeView((ConstraintLayout) object);
    }

    @Override
    public int getCount() {
        return explorerItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
