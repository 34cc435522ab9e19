/*
 * Binds a tabbed screen layout to the MintDeviceActivityBinding fields: an app bar, header
 * section, tab layout, a text view, an optional toolbar include and a ViewPager2. It binds no
 * expressions. executeBindings only clears the dirty flag, and the one variable, a
 * TabPagerAdapter, is stored in mPresenter without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.ui.home.dashboard.mintDevice.MintDeviceActivity;

public class TabbedPagerBinding2 extends MintDeviceActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views take indices 2 to 6; the app bar at 1 and the root at 0 are found by tag,
     * giving the 7 slots passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.header_section, 3);
        sViewsWithIds.put(R.id.textView40, 4);
        sViewsWithIds.put(R.id.pager_tab, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TabbedPagerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TabbedPagerBinding2(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not index order; the toolbar goes
        // through ToolbarBinding.bind only when its view exists, otherwise null is passed.
        super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
          ,bindings[2] != null ? ToolbarBinding.bind((android.view.View) bindings[2]) : null
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        );
        this.appBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            mDirtyFlags = 0x2L;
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
        // Variable id 20 is the only one accepted; any other id returns false.
        if (20 == variableId) {
            setMintDevice((MintDeviceActivity.TabPagerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns mPresenter, with no dirty bit, property notification or rebind, so no view
     * reacts to this call.
     */
    public void setMintDevice(@Nullable MintDeviceActivity.TabPagerAdapter MintDevice) {
        mPresenter = MintDevice;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
