/*
 * Binds the onboarding layout, which has no variables. The constructor maps seven views, wraps the
 * toolbar with ToolbarBinding.bind and passes everything to OnboardingBaseBinding. Its dirty-flag
 * methods use a single bit, 0x1, set by invalidateAll. executeBindings only clears the flags,
 * since nothing is written to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.rd.PageIndicatorView;
import com.teldabex.app.R;

public class OnboardingBinding4 extends OnboardingBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 6 are found by id. Slots 0 (the root) and 1 (the app bar) come from binding
        // tags, which is why only those two get setTag(null).
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.pager_dots, 4);
        sViewsWithIds.put(R.id.pageIndicatorView, 5);
        sViewsWithIds.put(R.id.getStartedButton, 6);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public OnboardingBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OnboardingBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables. A missing toolbar view gives null here
        // instead of letting ToolbarBinding.bind throw.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (Button) bindings[6]
                , (PageIndicatorView) bindings[5]
                , (LinearLayout) bindings[4]
                , bindings[2] != null ? ToolbarBinding.bind((View) bindings[2]) : null
                , (ViewPager) bindings[3]
        );
        this.appBar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all this pass does; afterwards hasPendingBindings reports false
        // until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
