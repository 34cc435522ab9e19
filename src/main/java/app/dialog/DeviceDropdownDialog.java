/*
 * Shows devices in a bottom sheet list, with dividers and a button that selects or deselects them
 * all. The adapter owns the items and the selection. setDevices swaps the items, and each
 * selection change goes through onSelectionChanged to the listener passed to the constructor.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.Device;

import app.adapters.DeviceSelectorAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeviceDropdownDialog extends BottomSheetDialog {

    private final DeviceSelectorAdapter adapter;

    public DeviceDropdownDialog(Context context, DeviceSelectorAdapter.SelectionListener view) {
        super(context);
        // Inflated with no parent because the dialog gets the view through setContentView below.
        View contentLayout = LayoutInflater.from(context).inflate(R.layout.dialog_device_dropdown, null);
        RecyclerView dropDownList = contentLayout.findViewById(R.id.dropdown_list);
        Button selectAllButton = contentLayout.findViewById(R.id.select_all_button);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // requireNonNull throws at construction if the colour resource yields no drawable, instead
        // of failing later inside the decoration.
        Drawable drawable = Objects.requireNonNull(ContextCompat.getDrawable(context, R.color.lightGrey));
        dividerItemDecoration.setDrawable(drawable);
        dropDownList.addItemDecoration(dividerItemDecoration);

        dropDownList.setLayoutManager(new LinearLayoutManager(context));
        // This same list instance goes to the adapter and is captured for the size comparison in
        // onSelectionChanged.
        List<Device> deviceList = new ArrayList<>();
        adapter = new DeviceSelectorAdapter(deviceList, selectedDevices -> onSelectionChanged(deviceList,selectAllButton, view, selectedDevices));
        dropDownList.setAdapter(adapter);
        selectAllButton.setOnClickListener(v -> toggleSelectAll(adapter, selectAllButton, v));
        setContentView(contentLayout);
    }

    /**
     * When fewer devices are selected than listed, the button is reset to the select-all label.
     * For example, 2 of 3 selected resets it, while 3 of 3 leaves the label as it was. The
     * listener is told in every case.
     */
    private static void onSelectionChanged(List<Device> deviceList, Button selectAllButton, DeviceSelectorAdapter.SelectionListener view, List<Device> selectedDevices) {
        if (selectedDevices.size() != deviceList.size()) {
            selectAllButton.setText(R.string.select_all_label);
        }
        view.onSelectionChanged(selectedDevices);
    }

    private static void toggleSelectAll(DeviceSelectorAdapter adapter, Button button, View v) {
        adapter.toggleSelectAll();
        // The label is read from the adapter after the toggle, so it shows the action the next tap
        // will perform.
        button.setText((adapter.isAllSelected()) ? "Deselect all" : "Select all");
    }

    /**
     * Clearing before adding makes this a replacement: calling it twice with the same list does
     * not duplicate rows.
     */
    public void setDevices(List<Device> devices) {
        adapter.clearItems();
        adapter.addItems(devices);
    }

    public DeviceSelectorAdapter getAdapter(){
        return adapter;
    }

    public int getDeviceCount(){
        return adapter.getItemCount();
    }

    public List<Device> getSelectedDevices() {
        return adapter.getSelectedDevices();
    }
}
