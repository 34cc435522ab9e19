/*
 * Binds a list row that shows one DeviceManager's agent name. setManager stores the manager, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings later
 * snapshots and clears the flags under the lock and, if either bit was set, copies the name into
 * titleText. The dirty flags are the only state shared between callers and the binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.DeviceManager;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DeviceItemBinding extends DeviceInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, both slots are filled from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;
    public DeviceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: 0 for the LinearLayout container, 1 for the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DeviceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlagsCopy;
        synchronized(this) {
            // Snapshot and clear together under the lock, so a setManager call made during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0;
        }
        DeviceManager manager = this.mDeviceManager;

        String titleText = null;

        // 0x3 covers the manager bit 0x1 and the full-refresh bit 0x2; after construction flags
        // are 0x2, and 0x2 & 0x3 = 2, so the text is set on the first pass even with no manager.
        if (((dirtyFlagsCopy & 0x3L) != 0)) {

            String t1TextValue = null;
            // A null manager or a null agent name leaves titleText null, and setText then gets
            // null.
            if ((manager) != null) {
                t1TextValue = manager.getAgentName();
            }
            if (t1TextValue != null) {
                titleText = t1TextValue;
            }
        }
        if ((dirtyFlagsCopy & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return !(dirtyFlags == 0);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x2, distinct from the manager bit, yet still inside the 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int fieldId, Object object) {
        boolean variableSet = true;
        // Field id 15 is the only id accepted; any other id returns false and leaves the manager
        // unchanged.
        if (15 == fieldId) { // only one var in the class!!
            setManager((DeviceManager) object);
        }
        else variableSet = false;
    return variableSet;
    }
    /**
     * The field is written before the bit is set under the lock, so a pass that sees the bit also
     * sees the new manager.
     */
    public void setManager(DeviceManager manager) {
        this.mDeviceManager = manager;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
}
