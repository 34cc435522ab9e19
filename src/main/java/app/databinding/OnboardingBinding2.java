/*
 * Concrete binding for the onboarding layout. It maps the views into a seven-slot array and hands
 * the app bar, the get-started button, the page indicator, the dots layout, a toolbar binding and
 * the view pager to the OnboardingBinding constructor. Slot 0 is the RelativeLayout root. Slot 1,
 * the app bar, has no entry in the id table, so mapBindings finds it by its binding tag. The
 * layout has no variables, so rebinding only clears one dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public class OnboardingBinding2 extends OnboardingBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.pager_dots, 4);
        sViewsWithIds.put(R.id.pageIndicatorView, 5);
        sViewsWithIds.put(R.id.getStartedButton, 6);
    }
    private long mDirtyFlags = -1L;

    private final RelativeLayout mRootLayout;

    public OnboardingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OnboardingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar slot holds the root of an included layout, so it is wrapped with
        // ToolbarBinding.bind. If that view is absent, the result is a null binding rather than an
        // exception.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[6]
            , (com.rd.PageIndicatorView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , bindings[2] != null ? ToolbarBinding.bind((View) bindings[2]) : null
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Clears the app bar's binding tag, just as the root's is cleared, once mapping is
        // complete.
        this.appBar.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Sets the single dirty bit and asks the library to schedule a rebind. executeBindings
        // then resets the flags to zero, which makes hasPendingBindings return false.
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
