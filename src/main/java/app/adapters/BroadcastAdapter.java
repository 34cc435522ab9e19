/*
 * Shows broadcast banner images through a ListAdapter, with one ImageView per row from
 * item_broadcast_list. setItems hands the list to submitList, which diffs it against the current
 * list using the callback given to the constructor and then updates the changed rows. Each row's
 * drawable comes straight from the model, and nothing is loaded or decoded here.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.BroadcastModel;

import java.util.List;

/**
 * The shareable broadcast banners, one image per page.
 */
public class BroadcastAdapter extends ListAdapter<BroadcastModel, BroadcastAdapter.BroadcastViewHolder> {

    public BroadcastAdapter(@NonNull DiffUtil.ItemCallback<BroadcastModel> diffCallback) {
        super(diffCallback);
    }

    public void setItems(List<BroadcastModel> items) {
        // submitList ignores the list instance it already holds, so changes must come as a new
        // List, not as an edited one.
        submitList(items);
    }

    @NonNull
    @Override
    public BroadcastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the adapter keeps no context of its own.
        return new BroadcastViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_broadcast_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BroadcastViewHolder holder, int position) {
        holder.image.setImageDrawable(getItem(position).getImages());
    }

    static class BroadcastViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        BroadcastViewHolder(android.view.View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.bannerImageView);
        }
    }

    public static class BroadcastDiff extends DiffUtil.ItemCallback<BroadcastModel> {
        @Override
        public boolean areItemsTheSame(@NonNull BroadcastModel oldItem, @NonNull BroadcastModel newItem) {
            // Rows match only when they hold the same model object.
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(@NonNull BroadcastModel oldItem, @NonNull BroadcastModel newItem) {
            // Compares drawable references. Two models holding the same Drawable instance count as
            // unchanged even if that drawable's content has changed.
            return oldItem.getImages() == newItem.getImages();
        }
    }
}
