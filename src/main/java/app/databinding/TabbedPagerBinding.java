/*
 * Maps the views of a tabbed pager screen (toolbar, header, tab strip and ViewPager2) into the
 * fields of RewardBoasterBinding without binding any data. There are no expressions:
 * executeBindings only clears the dirty flags, invalidateAll sets one bit and requests a rebind,
 * and onFieldChange never reports a change. Construction runs mapBindings over seven slots and
 * hands the views it finds to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.teldabex.app.R;

public class TabbedPagerBinding extends RewardBoasterBinding {

    // Included Layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // Views
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lists ids for views without expressions. The app bar at index 1 is not listed, so
        // mapBindings locates it by its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.header_section, 3);
        sViewsWithIds.put(R.id.textView40, 4);
        sViewsWithIds.put(R.id.pager_tab, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Only bit 0x1 is ever set, by invalidateAll; the initial -1 is overwritten in the
     * constructor.
     */
    private long mDirtyFlags = -1;

    public TabbedPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        7,
                        sIncludes,
                        sViewsWithIds)
        );
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views. Clearing the flags is what makes
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private TabbedPagerBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // localFieldCount 0 means nothing is observed. The toolbar at index 2 is wrapped as an
        // included ToolbarBinding only when that view was found; otherwise null is passed.
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[1],
                (ConstraintLayout) bindings[3],
                (TabLayout) bindings[5],
                (TextView) bindings[4],
                (bindings[2] != null) ? ToolbarBinding.bind(
                        (View) bindings[2]) : null,
                (ViewPager2) bindings[6]
        );
        // Clears the tags that located the app bar and root, then tags the root with this binding
        // before the first invalidate.
        this.appBarLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
