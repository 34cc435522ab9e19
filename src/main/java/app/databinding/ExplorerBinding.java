/*
 * Connects a scroll-view layout to its views. The public constructor collects nine view slots from
 * the root with mapBindings, and the private one casts each slot to its type and passes it up to
 * ToolbarContentBinding. The layout has no variables and no observed fields, so setVariable stores
 * nothing, onFieldChange ignores changes, and executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ExplorerBinding extends ToolbarContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot indexes for views found by id. Slots 0 and 1, the root ScrollView and the app bar,
        // are not listed here and are found by their binding tags instead.
        sViewsWithIds.put(com.teldabex.app.R.id.toolbar, 2);
        sViewsWithIds.put(com.teldabex.app.R.id.topBar, 3);
        sViewsWithIds.put(com.teldabex.app.R.id.explorer_label, 4);
        sViewsWithIds.put(com.teldabex.app.R.id.explorer_desc, 5);
        sViewsWithIds.put(com.teldabex.app.R.id.cubeIcon, 6);
        sViewsWithIds.put(com.teldabex.app.R.id.getStartedText, 7);
        sViewsWithIds.put(com.teldabex.app.R.id.connectBtn, 8);
    }
    // views
    private final android.widget.ScrollView scrollView;

    public ExplorerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExplorerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the included toolbar's root view, which is wrapped with
        // ToolbarBinding.bind; if that view is absent, the toolbar field gets null rather than an
        // exception being thrown.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (bindings[2] != null) ? app.databinding.ToolbarBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the tag that mapBindings used to locate the app bar, once the view is held.
        this.appBar.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because, with no variables, a full invalidate is the only
                // reason to rebind. The constructor's call replaces the all-ones start value with
                // this bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
