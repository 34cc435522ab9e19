/*
 * Shows the user's devices as two-line rows of name and rate and passes a tapped device to a
 * Listener set by the screen. The adapter holds and mutates the caller's list. clear and addAll
 * refresh every row, while remove drops a single row found by id. The click handler is set again
 * on each bind, so every listener captures the device now at that position.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.teldabex.models.Device;

import java.util.List;

/** Rows of the user's hubs: name and rate; a tap opens the hub. */
public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.DeviceHolder> {
    public interface Listener {
        void openDevice(Device device);
    }

    private final Context context;
    private final List<Device> devices;
    /**
     * May stay null, and taps then do nothing.
     */
    private Listener listener;

    public DevicesAdapter(Context context, List<Device> devices) {
        this.context = context;
        this.devices = devices;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void clear() {
        devices.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<Device> newDevices) {
        devices.addAll(newDevices);
        notifyDataSetChanged();
    }

    /** Removes the row with the same id: the device comes back from another screen as a copy. */
    public void remove(Device device) {
        for (int i = 0; i < devices.size(); i++) {
            // Matching by id, not by object, lets a copy coming from another screen find its row.
            // The loop stops at the first match, so if an id appears twice only one row is
            // removed.
            if (devices.get(i).getId().equals(device.getId())) {
                devices.remove(i);
                // Notifying only the removed position lets the rows below shift up without
                // rebinding the whole list.
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {
        Device device = devices.get(position);
        holder.title.setText(device.getName());
        // The rate is printed in its plain string form, followed by USD/GB.
        holder.detail.setText(device.getRate() + " USD/GB");
        // Set on every bind so the captured device stays in step with the row after removals shift
        // positions.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.openDevice(device);
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    static class DeviceHolder extends RecyclerView.ViewHolder {
        final TextView title, detail;

        DeviceHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            detail = itemView.findViewById(android.R.id.text2);
        }
    }
}
