/*
 * Binds a list layout that has no variables: mapBindings finds a root LinearLayout plus an
 * EditText, a TextView and a RecyclerView, and hands the last three to SearchListBinding.
 * executeBindings only clears the dirty flag, so a binding pass never changes a view, while
 * invalidateAll sets the flag and requests that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.app.R;

public class SearchListBinding2 extends SearchListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the three child views into slots 1 to 3 of the mapBindings array by view id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_tv, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.dropdown_list, 3);
    }

    /**
     * A single bit is used, set by invalidateAll and cleared by executeBindings. The starting -1
     * is replaced with 1 by the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * Returns true for any id and ignores the value; nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public SearchListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * With no variables there is nothing to compute, so the pass only resets the flag under the
     * lock.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Sets the one bit and schedules a pass that just clears it again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @NonNull
    private final LinearLayout mRoot;

    /**
     * Slot 0 is the root, and slots 1 to 3 hold the RecyclerView, EditText and TextView passed to
     * the superclass.
     */
    private SearchListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (EditText) bindings[1]
                , (TextView) bindings[2]
        );
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        // Leaves a pending flag until the first pass runs.
        invalidateAll();
    }
}
