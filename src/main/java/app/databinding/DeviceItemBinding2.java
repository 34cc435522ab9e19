/*
 * Binds one device list row. setDevice stores the Device, marks bit 0x1 dirty and schedules a
 * rebind, and executeBindings then copies the device name into nameText and its selected state
 * into the check box. Bit 0x2, set by invalidateAll, additionally attaches the click listener to
 * the check box; its clicks come back through onItemClick and are forwarded to the row layout.
 * Flags are read and cleared under the instance lock, so a change made during a rebind stays
 * pending for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.Device;

import listeners.ClickListener;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DeviceItemBinding2 extends DeviceItemBindingBase implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, all three views are found through their tags: slot 0 holds the row
        // layout, slot 1 nameText and slot 2 the check box.
        sViewsWithIds = null;
    }

    private final CheckBox selectionCheckBox;
    private final View.OnClickListener itemClickListener;
    private long dirtyFlags;

    public DeviceItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DeviceItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1]);
        dirtyFlags = -1L;
        this.itemLayout.setTag(null);
        this.selectionCheckBox = (CheckBox) bindings[2];
        this.selectionCheckBox.setTag(null);
        this.nameText.setTag(null);
        this.setRootTag(root);
        // listeners
        itemClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock; bits set after this point
            // remain for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        com.teldabex.teldabex.models.Device device = this.mDevice;

        java.lang.String deviceName = null;
        boolean devicegetSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null device leaves the name null and the check box unchecked.
            if (device != null) {
                deviceName = device.getName();
                devicegetSelected = device.getSelected();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectionCheckBox, devicegetSelected);
            TextViewBindingAdapter.setText(this.nameText, deviceName);
        }
        // Only bit 0x2 reattaches the listener. After setDevice alone the flags are 0x1, so 0x1 &
        // 0x2 is 0: the text and check state refresh without touching the listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.selectionCheckBox.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 15 is accepted; any other id returns false so the caller knows nothing
        // was set.
        if (15 == variableId) {
            setDevice((com.teldabex.teldabex.models.Device) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDevice(Device Device) {
        this.mDevice = Device;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceViewId, View callerView) {
        // clicking the check box forwards the click to the whole item row
        final LinearLayout itemLayout = this.itemLayout;
        if (itemLayout != null) {
            itemLayout.callOnClick();
        }
    }

}
