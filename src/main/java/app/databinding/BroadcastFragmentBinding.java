/*
 * Holds the views of the broadcast screen layout for a screen that binds no data variables. The
 * public constructor finds the views through `mapBindings`, and the private one passes them to
 * `BaseLayoutBinding`. The other methods keep only one dirty flag, so a rebind just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.teldabex.app.R;

import me.relex.circleindicator.CircleIndicator2;

public class BroadcastFragmentBinding extends BaseLayoutBinding {

    /**
     * There are no included layouts, so this stays null. The id table maps view ids to slots in
     * the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, but the constructor's `invalidateAll` replaces it with 1 before
     * any rebind can run.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.topBar, 3);
        sViewsWithIds.put(R.id.broadcastTextView, 4);
        sViewsWithIds.put(R.id.descTextView, 5);
        sViewsWithIds.put(R.id.linearLayout2, 6);
        sViewsWithIds.put(R.id.broadcastRecyclerView, 7);
        sViewsWithIds.put(R.id.indicator, 8);
        sViewsWithIds.put(R.id.broadcastBtn, 9);
    }

    public BroadcastFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots are used. Slots 0 and 1 are not in the id table, so they come from their
        // binding tags rather than from an id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private BroadcastFragmentBinding(DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        // The order of the casts must match the superclass parameter list. Slot 2 holds the
        // toolbar view, which is wrapped by `ToolbarBinding.bind` only when it exists.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1],
                (Button) bindings[9], (RecyclerView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[5], (CircleIndicator2) bindings[8],
                (LinearLayout) bindings[6], (ScrollView) bindings[0],
                (bindings[2]) != null ? ToolbarBinding.bind((View) bindings[2]) : null,
                (ConstraintLayout) bindings[3]);
        // Clears the binding tags that `mapBindings` used to locate these two views.
        this.appBar.setTag(null);
        this.scrollContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind is requested.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so nothing is stored, yet every id is reported as
        // handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
