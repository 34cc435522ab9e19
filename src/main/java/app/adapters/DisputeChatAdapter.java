/*
 * Shows dispute comments in a ListAdapter, which diffs each submitted list with DisputeChatDiff
 * and updates only the rows that changed. Rows are inflated from the context given at construction
 * and bound through binding variable 3.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.teldabex.models.peer2peer.submitappeal.DisputeChatItem;

import java.util.Objects;

import app.databinding.SubmitAppealItemBindingBase;

/**
 * The comments of a dispute, one item_submit_appeal_layout row each.
 */
public class DisputeChatAdapter extends ListAdapter<DisputeChatItem, DisputeChatAdapter.ViewHolder> {

    /**
     * Rows are inflated from this context rather than from the parent's.
     */
    private final Context context;

    public DisputeChatAdapter(@NonNull DisputeChatDiff diff, Context context) {
        super(diff);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so its root gets no RecyclerView layout params. The
        // next line sets them so each row spans the list's width and wraps its height.
        SubmitAppealItemBindingBase binding = SubmitAppealItemBindingBase.inflate(LayoutInflater.from(context));
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItem reads from the list the ListAdapter currently shows, after the last diff was
        // applied.
        holder.binding.setVariable(3, getItem(position));
        holder.binding.executePendingBindings();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SubmitAppealItemBindingBase binding;

        ViewHolder(SubmitAppealItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class DisputeChatDiff extends DiffUtil.ItemCallback<DisputeChatItem> {
        @Override
        public boolean areItemsTheSame(@NonNull DisputeChatItem oldItem, @NonNull DisputeChatItem newItem) {
            // Rows are matched by id, so an edited comment keeps its row and is only rebound. Two
            // null ids count as the same item.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull DisputeChatItem oldItem, @NonNull DisputeChatItem newItem) {
            // Only the message and the attachment URL decide a rebind. A change to any other field
            // of a comment with the same id leaves its row as it was.
            return Objects.equals(oldItem.getMessage(), newItem.getMessage())
                    && Objects.equals(oldItem.getAttachmentUrl(), newItem.getAttachmentUrl());
        }
    }
}
