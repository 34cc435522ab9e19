/*
 * Binds a HelpViewModel to the support screen's list. Setting the item marks a dirty bit and
 * requests a rebind, and executeBindings later hands the list the view model's menu adapter. Dirty
 * bits are read and cleared under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewBindings;
import app.viewmodel2.HelpViewModel;

/**
 * Binds the support screen: the list gets the help view model's menu adapter. Bit 0x1 is the item
 * and 0x2 a full invalidation.
 */
public class ActivitySupportBinding extends RecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Every bit is set at first, so hasPendingBindings is true even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivitySupportBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root and slot 1 the tagged list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivitySupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        // Clears the tag that mapBindings used to find the list.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than adding to them. The full-invalidation bit
            // alone is enough to make executeBindings rebind the list.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 15 is taken, as the item. Any other id returns false so the caller knows nothing
        // was set, and a value of another type throws ClassCastException.
        if (15 == variableId) {
            setItem((HelpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable HelpViewModel item) {
        this.item = item;
        synchronized (this) {
            // ORed in, so bits already pending stay set until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared together, so a setter called during the rebind marks
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HelpViewModel item = this.item;
        // Either the item bit or the full-invalidation bit rebinds the list. Example: after
        // setItem alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no item the list is given a null adapter.
            ViewBindings.setupRecyclerView(this.recyclerView, item != null ? item.getMenuAdapter() : null);
        }
    }
}
