/*
 * Concrete binding for a layout with a toolbar include, a search EditText and a RecyclerView,
 * which it passes up to SelectRegionBinding. It binds no variables. The dirty flag is set on
 * construction and by invalidateAll, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.app.R;

public class CountryListBinding extends SelectRegionBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slot 0 is the root
     * LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    public CountryListBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 4 slots: the root plus the three ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search_tv, 2);
        sViewsWithIds.put(R.id.country_list_view, 3);
    }

    private CountryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar binding is created only when its view was found; otherwise it is null.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (EditText) bindings[2], bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 with 1 and schedules a first pass, which only clears the
        // flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int foldID, Object data, int tableID) {
        return false;
    }

    @Override
    public boolean setVariable(int fieldId, Object object) {
        // Reports every variable id as set while storing nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

}
