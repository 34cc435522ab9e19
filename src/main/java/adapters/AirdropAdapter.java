/*
 * Shows airdrop rewards as rows, each bound from one item's description, amount and status. Lists
 * arrive through ListAdapter.submitList. DiffCallback decides which rows to keep, move or rebind:
 * rows match by id, and a matched row is rebound only when its status, amount or description
 * changed. The caller builds the DiffCallback and passes it in, together with the Context used to
 * inflate item_airdrop_reward.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.AirdropModels.AirdropActivityUserAirdropItem;

import java.util.Locale;
import java.util.Objects;

/**
 * Rows of the airdrop rewards list: what the reward was for, its amount and status.
 */
public class AirdropAdapter extends ListAdapter<AirdropActivityUserAirdropItem, AirdropAdapter.ViewHolder> {
    /**
     * Used only for the inflater. Rows are inflated once per ViewHolder and then reused for other
     * positions.
     */
    private final Context context;

    public AirdropAdapter(@NonNull DiffCallback diffCallback, Context context) {
        super(diffCallback);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_airdrop_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AirdropActivityUserAirdropItem item = getItem(position);
        holder.description.setText(item.getDescription());
        // Uses one decimal in the default locale, so 12.34 shows as 12.3 WNT, or as 12,3 WNT in a
        // locale with a decimal comma.
        holder.amount.setText(String.format(Locale.getDefault(), "%.1f WNT", item.getAmonut()));
        holder.status.setText(item.getStatus());
    }

    public static class DiffCallback extends DiffUtil.ItemCallback<AirdropActivityUserAirdropItem> {
        @Override
        public boolean areItemsTheSame(@NonNull AirdropActivityUserAirdropItem oldItem, @NonNull AirdropActivityUserAirdropItem newItem) {
            // Identity is decided by id, so a refreshed copy of the same reward keeps its row.
            // Objects.equals also lets two null ids match instead of throwing.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull AirdropActivityUserAirdropItem oldItem, @NonNull AirdropActivityUserAirdropItem newItem) {
            // Only the three fields the row shows are compared, so a change in any other field of
            // the item triggers no rebind.
            return Objects.equals(oldItem.getStatus(), newItem.getStatus()) && oldItem.getAmonut() == newItem.getAmonut()
                    && Objects.equals(oldItem.getDescription(), newItem.getDescription());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView description, amount, status;

        ViewHolder(View view) {
            super(view);
            description = view.findViewById(R.id.airdrop_description);
            amount = view.findViewById(R.id.airdrop_amount);
            status = view.findViewById(R.id.airdrop_status);
        }
    }
}
