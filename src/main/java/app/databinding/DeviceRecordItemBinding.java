/*
 * Shows one device record in a list row: its name, its token id as text, and a click handler on
 * the row. setDeviceRecord stores the item and marks bit 0x1. executeBindings reads both fields,
 * converts the token id with String.valueOf and writes the texts and the click listener to the
 * views. Full invalidation uses bit 0x2, and the 0x3 mask reruns the same writes for either cause.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.explorer.DeviceRecordsItem;

public class DeviceRecordItemBinding extends ItemTeldabexDevicesListBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the image is found by id, at slot 4; slots 0 to 3 are tagged views the constructor
     * reads directly, with slot 0 the outer RelativeLayout.
     */
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(com.teldabex.app.R.id.deviceImage, 4);
    }
    // views
    private final ConstraintLayout constraintRoot;
    private final RelativeLayout relativeRoot;
    // pending change bits; -1 until the first rebind
    private long dirtyFlags = -1L;

    public DeviceRecordItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIndexes));
    }
    private DeviceRecordItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // The tags used to find slots 0 to 3 are cleared once the views are in hand.
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        this.relativeRoot = (RelativeLayout) bindings[0];
        this.relativeRoot.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDeviceRecord(DeviceRecordsItem DeviceRecord) {
        this.mItem = DeviceRecord;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable checks, then requests a rebind so the row refreshes on
        // the next pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setDeviceRecord((DeviceRecordsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String deviceRecordTokenIdAndroidDatabindingLibArrayConverterConvertIntToString = null;
        java.lang.String deviceRecordDeviceName = null;
        int deviceRecordTokenId = 0;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeviceRecordsItem deviceRecord = this.mItem;
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record the name stays null and the token id stays 0, so the detail
                // text shows "0".
                if (deviceRecord != null) {
                    // read deviceRecord.deviceName
                    deviceRecordDeviceName = deviceRecord.getDeviceName();
                    // read deviceRecord.tokenId
                    deviceRecordTokenId = deviceRecord.getTokenId();
                }


                // For example, token id 42 becomes "42".
                deviceRecordTokenIdAndroidDatabindingLibArrayConverterConvertIntToString = String.valueOf(deviceRecordTokenId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, deviceRecordDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, deviceRecordTokenIdAndroidDatabindingLibArrayConverterConvertIntToString);
            // The listener is set on every pass that matches the mask, and receives the record
            // even when it is null.
            app.util.ViewBindings.setDeviceClickListener(this.constraintRoot, deviceRecord);
        }
    }

}
