/*
 * Concrete binding for a load-state layout that has an empty-state icon and text, a progress bar
 * and a retry button. It maps the inflated views into a six-slot array, passes slots 1 to 5 to the
 * LoadStateItemBinding constructor and keeps slot 0 as the root. The layout declares no variables,
 * so the dirty-flag methods only record and clear one pending rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public class NoTransactionBinding extends LoadStateItemBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 belongs to the
     * root, so the ids take slots 1 to 5 and the array size is 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.noTransactionLayout, 1);
        sViewsWithIds.put(R.id.emptyScreenIcon, 2);
        sViewsWithIds.put(R.id.empty_text, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.retry_button, 5);
    }
    /**
     * Starts with every bit set, so the object counts as dirty until the constructor's
     * invalidateAll replaces the value with the single flag bit.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootLayout;

    public NoTransactionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NoTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table: for example, slot 2 is emptyScreenIcon and becomes the
        // ImageView argument, and slot 1 is noTransactionLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag now that mapping is done, and setRootTag then attaches
        // this binding to the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
}
