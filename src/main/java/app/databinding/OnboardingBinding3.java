/*
 * Concrete binding for an onboarding screen with an app bar, toolbar, view pager, page-dot row,
 * page indicator and start button. It has no bindable variables, so a bind pass only clears the
 * dirty state. The public constructor maps the root's views into a seven-slot array, and the
 * private one hands typed entries to AppBarPagerBinding and clears view tags. It then calls
 * invalidateAll, which sets the single flag and requests a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.rd.PageIndicatorView;
import com.teldabex.app.R;

public class OnboardingBinding3 extends AppBarPagerBinding  {

    /**
     * No included layouts, so no slot holds a nested binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 6 are found by view id; slots 0 and 1 (root and app bar) are not listed, so
     * mapBindings finds them through tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.pager_dots, 4);
        sViewsWithIds.put(R.id.pageIndicatorView, 5);
        sViewsWithIds.put(R.id.getStartedButton, 6);
    }

    // views
    private final RelativeLayout mboundView0;

    public OnboardingBinding3(DataBindingComponent bindingComponent, View root) {
        // 7 is the array length, slots 0 to 6 as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OnboardingBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is registered. Slot 2 is the included toolbar; it is
        // wrapped with ToolbarBinding.bind only when present, otherwise null is passed.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (Button) bindings[6]
                , (PageIndicatorView) bindings[5]
                , (LinearLayout) bindings[4]
                , (bindings[2] != null) ? ToolbarBinding.bind((View) bindings[2]) : null
                , (ViewPager) bindings[3]
        );
        // Clears the tags that let mapBindings find the app bar and root, after they have served
        // that purpose.
        this.appBar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, the invalidate-all bit; assigning it
            // replaces the initial all-ones value.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields exist, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to write to the views; clearing the flags is enough to make
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
