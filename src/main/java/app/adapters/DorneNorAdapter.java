/*
 * ListAdapter that shows DorneNorRecordsItem rows from item_device_session_list. The ListAdapter
 * base holds the submitted list and diffs it with the callback passed to the constructor. Binding
 * puts the record into binding variable 30 and wires the card, so a tap starts SessionActivity
 * with the record as the "deviceRecordItem" extra.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DeviceSessionItemBinding;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.explorer.dorneNor.DorneNorRecordsItem;
import com.teldabex.teldabex.ui.explorer.session.SessionActivity;

public class DorneNorAdapter extends ListAdapter<DorneNorRecordsItem, DorneNorAdapter.DeviceRecordViewHolder> {


    /**
     * Used only to obtain the LayoutInflater in onCreateViewHolder.
     */
    private final Context context;

    public DorneNorAdapter(@NonNull DiffUtil.ItemCallback<DorneNorRecordsItem> diffCallback, Context context) {
        super(diffCallback);


       this.context = context;
    }


    @Override
    public void onBindViewHolder(@NonNull DeviceRecordViewHolder holder, int position) {
        // getItem reads from the list most recently given to submitList.
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public DeviceRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's; attachToParent is false
        // because RecyclerView attaches the row.
        return new DeviceRecordViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_device_session_list, parent, false));
    }

    static class DeviceRecordViewHolder extends RecyclerView.ViewHolder {

        private final DeviceSessionItemBinding binding;

        public DeviceRecordViewHolder(DeviceSessionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(DorneNorRecordsItem deviceRecord, View ignored) {
            // Starts the activity from the row view's context. The record travels as an extra, so
            // it must be a type that putExtra accepts.
            Intent x = new Intent(itemView.getContext(), SessionActivity.class);
            x.putExtra("deviceRecordItem",  deviceRecord);
            itemView.getContext().startActivity(x);
        }

        public void bind(DorneNorRecordsItem deviceRecord) {
            // Record goes into binding variable 30. executePendingBindings isn't called, so the
            // values appear when data binding next runs its pending bindings.
            binding.setVariable(30, deviceRecord);
            binding.cardContainer.setOnClickListener(view -> onItemClick(deviceRecord, view));
        }


    }

    public static class DorneNorDiffCallback extends DiffUtil.ItemCallback<DorneNorRecordsItem> {

        @Override
        public boolean areItemsTheSame(@NonNull DorneNorRecordsItem oldItem, @NonNull DorneNorRecordsItem newItem) {
            return false;
        }

        @Override
        public boolean areContentsTheSame(@NonNull DorneNorRecordsItem oldItem, @NonNull DorneNorRecordsItem newItem) {
            return false;
        }
    }
}
