/*
 * Binds the FAQ screen, which includes a loader layout. The loader's visibility follows a loading
 * `StateFlow` taken from `FaqViewModel`. Setting the view model or a change in the flow marks
 * dirty bits. `executeBindings` then reads the flow's value and shows or hides the loader root,
 * after which it rebinds the included loader binding. Invalidation, pending checks and the
 * lifecycle owner are all forwarded to the loader binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.viewmodel2.FaqViewModel;
import com.teldabex.app.R;

import kotlinx.coroutines.flow.StateFlow;

public class FaqFragmentBinding extends RewardBoosterFaqBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final FrameLayout mboundView1;
    // bit 0: loading flow, bit 1: loader layout, bit 2: view model, bit 3: full rebind
    private long mDirtyFlags = -1L;

    static {
        // Six slots in total. Slot 1, the `FrameLayout`, hosts the included `loader_layout`, whose
        // binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"loader_layout"}, new int[]{3},
                new int[]{R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.faq_rv, 5);
    }

    public FaqFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 2 is the toolbar view and slot 3 is the included loader binding; both are passed up
        // to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private FaqFragmentBinding(DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        // Two local fields are used: field 0 is the loading flow and field 1 is the loader.
        super(bindingComponent, root, 2, (RecyclerView) bindings[5],
                (bindings[2]) != null ? ToolbarBinding.bind((View) bindings[2]) : null,
                (LoaderLayoutBinding) bindings[3], (SwipeRefreshLayout) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the included loader binding to this one as its container.
        setContainedBinding(this.loaderLayout);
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
        // Pending work in the loader counts as pending for this screen too.
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, 8, and then invalidates the included loader as well.
            mDirtyFlags = 8L;
        }
        loaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 41, the view model, is accepted; any other id returns false.
        if (41 == variableId) {
            setViewModel((FaqViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included loader binding.
        this.loaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(FaqViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 marks the view model as changed, which falls inside the 13 mask that
            // `executeBindings` checks.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the loading flow and field 1 is the loader binding; any other
                // id is ignored.
                return onStateFlowChanged((StateFlow<java.lang.Boolean>) object, fieldId);
            case 1:
                return onLoaderChanged((AnimationBinding) object, fieldId);
        }
        return false;
    }

    private boolean onStateFlowChanged(StateFlow<Boolean> mViewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A new value in the loading flow sets bit 1 (value 1), so the next rebind
                    // reads the value again.
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoaderChanged(AnimationBinding loaderLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 2 (value 2) is not part of the 13 mask, so a loader change alone only
                    // reaches `executeBindingsOn(loaderLayout)`.
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and clears them under the lock. Changes that arrive during the
        // rebind then set fresh bits instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FaqViewModel viewModel = this.viewModel;
        Boolean viewModelGetLoadingGetValue = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        StateFlow<java.lang.Boolean> viewModel_getLoading = null;
        boolean ViewModelErrorBoolean = false;

        // 13 is 8, 4 and 1 together: a full rebind, a new view model, or a new loading value.
        if ((dirtyFlags & 13L) != 0) {

            if (viewModel != null) {
                // read viewModel.loading
                viewModel_getLoading = viewModel.getLoading();
            }
            // Registers the current flow as local field 0, so that its emissions reach
            // `onStateFlowChanged`. A null view model passes a null flow here.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModel_getLoading);

            if (viewModel_getLoading != null) {
                // read viewModel.loading.value
                viewModelGetLoadingGetValue = viewModel_getLoading.getValue();
            }

            // `safeUnbox` turns a null value into false, so a missing view model or flow hides the
            // loader.
            ViewModelErrorBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetLoadingGetValue);
            if ((dirtyFlags & 13L) != 0) {
                if (ViewModelErrorBoolean) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // read viewModel.loading ? View.VISIBLE : View.GONE
            viewModelLoadingViewVISIBLEViewGONE = ViewModelErrorBoolean ? View.VISIBLE : View.GONE;
        }
        // Applies the visibility to the included layout's root view, not to the `FrameLayout`
        // around it.
        if ((dirtyFlags & 13L) != 0) {
            // read viewModel.loading ? View.VISIBLE : View.GONE
            this.loaderLayout.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // Runs the included loader's own pending bindings after this one's.
        executeBindingsOn(loaderLayout);
    }
}
