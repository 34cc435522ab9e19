/*
 * Shows hubs in a list where each tap flips one hub's selected flag and then hands the listener
 * the full list of selected hubs. The flag is stored on the Device objects themselves. The list
 * passed to the constructor is kept and changed in place by addItems, clearItems and the toggles.
 * toggleSelectAll and isAllSelected read and write the same flags, and each change ends in a
 * notify call so bound rows redraw.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Hubs with a check box each. A tap on a row flips its selection and reports the selected hubs.
 */
public class DeviceSelectorAdapter extends RecyclerView.Adapter<DeviceSelectorAdapter.DeviceViewHolder> {

    public interface SelectionListener {
        void onSelectionChanged(List<Device> selectedDevices);
    }

    /**
     * Held by reference, not copied, and it must be mutable because addItems and clearItems change
     * it.
     */
    private final List<Device> devices;
    private final SelectionListener listener;

    public DeviceSelectorAdapter(List<Device> devices, SelectionListener listener) {
        this.devices = devices;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.device_selector_item, parent, false);
        return new DeviceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        Device device = devices.get(position);
        // Binding variable 15 receives the device, and executePendingBindings applies it at once
        // so a recycled row is up to date before it is drawn.
        holder.binding.setVariable(15, device);
        holder.binding.executePendingBindings();
        // The position is read when the tap happens rather than captured here, because rows above
        // may be inserted or removed after binding.
        holder.binding.getRoot().setOnClickListener(v -> toggle(holder.getAdapterPosition()));
    }

    private void toggle(int position) {
        // NO_POSITION comes back while the row is being removed or before a layout pass, and such
        // taps are ignored.
        if (position == RecyclerView.NO_POSITION) return;
        Device device = devices.get(position);
        device.setSelected(!device.getSelected());
        // Only this row is redrawn, and the listener then gets a fresh list built by scanning
        // every device.
        notifyItemChanged(position);
        listener.onSelectionChanged(getSelectedDevices());
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public void addItems(List<Device> items) {
        devices.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        devices.clear();
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        for (Device device : devices) {
            if (!device.getSelected()) return false;
        }
        // With three devices of which two are selected, the loop returns false at the unselected
        // one. With no devices the loop never runs and this returns false.
        return !devices.isEmpty();
    }

    /** Selects every hub, or clears them all when all are already selected. */
    public void toggleSelectAll() {
        // Example: with one of three hubs unselected, isAllSelected is false, so select is true
        // and all three become selected; a second call clears all three.
        boolean select = !isAllSelected();
        for (Device device : devices) {
            device.setSelected(select);
        }
        notifyDataSetChanged();
        listener.onSelectionChanged(getSelectedDevices());
    }

    /**
     * Builds a new list on each call, in adapter order, so changing it leaves the adapter's list
     * alone. The Device objects in it are the same ones the adapter holds.
     */
    public List<Device> getSelectedDevices() {
        List<Device> selected = new ArrayList<>();
        for (Device device : devices) {
            if (device.getSelected()) selected.add(device);
        }
        return selected;
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        DeviceViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
