/*
 * Shows dashboard banners as data-bound cards in a ListAdapter. Each row inflates
 * item_dashboard_info_list2 through DataBindingUtil. bind sets the banner on a binding variable
 * and flushes it at once. Lists arrive by submitList and are diffed with the callback passed to
 * the constructor, such as BannerDiff.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.bannerall.BannerDataItemAll;

import java.util.Objects;

/**
 * The dashboard's promotion banners, one item_dashboard_info_list2 card each.
 */
public class BannerAdapter extends ListAdapter<BannerDataItemAll, BannerAdapter.BannerViewHolder> {

    /**
     * Used only as the inflater's context.
     */
    private final Activity activity;

    public BannerAdapter(Activity activity, @NonNull DiffUtil.ItemCallback<BannerDataItemAll> diffCallback) {
        super(diffCallback);
        this.activity = activity;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_dashboard_info_list2, parent, false);
        return new BannerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        BannerViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(BannerDataItemAll banner) {
            // Sets the banner on the binding variable with id 3. executePendingBindings applies it
            // immediately, so a recycled card does not show the previous banner for a frame.
            binding.setVariable(3, banner);
            binding.executePendingBindings();
        }
    }

    public static class BannerDiff extends DiffUtil.ItemCallback<BannerDataItemAll> {
        @Override
        public boolean areItemsTheSame(@NonNull BannerDataItemAll oldItem, @NonNull BannerDataItemAll newItem) {
            // Identity comparison: a banner counts as the same item only when it is the very same
            // object. Equal banners from a new response are therefore handled as removed and
            // inserted.
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull BannerDataItemAll oldItem, @NonNull BannerDataItemAll newItem) {
            // Delegates to the banner model's equals.
            return Objects.equals(oldItem, newItem);
        }
    }
}
