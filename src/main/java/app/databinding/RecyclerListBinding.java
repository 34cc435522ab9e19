/*
 * Binds a purchase history screen to a PurchaseHistoryViewModel: two LiveData flags decide whether
 * the loader, the empty view, or the list and its title are shown, and the view model's adapter is
 * set on the RecyclerView. The included loader layout has its own binding. This class invalidates
 * that binding, passes it the lifecycle owner, counts it in hasPendingBindings and executes it at
 * the end of each pass. LiveData updates arrive through onFieldChange, which sets one dirty bit
 * per flag so only the affected views are redrawn. The bits are 0x1 loading changed, 0x2 empty
 * changed, 0x4 new view model and 0x8 full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.app.R;
import com.teldabex.teldabex.views.EmptyView;

import app.adapters.PurchaseHistoryAdapter;
import app.history.PurchaseHistoryViewModel;

public class RecyclerListBinding extends PurchaseHistoryFragmentBinding {

    /**
     * Five slots; the include sits on the root at slot 0 and places the loader_layout binding in
     * slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"loader_layout"}, new int[]{4}, new int[]{R.layout.loader_layout});
        sViewsWithIds = null;
    }

    private final FrameLayout mRootView;
    private final LoaderLayoutBinding mLoaderBinding;
    // dirty flag
    private long mDirtyFlags = -1L;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local observable fields, matching the loading and empty LiveData
        // registered in executeBindings under ids 0 and 1.
        super(bindingComponent, root, 2, (EmptyView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);
        this.emptyView.setTag(null);
        this.recyclerView.setTag(null);
        this.mRootView = (FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mLoaderBinding = (LoaderLayoutBinding) bindings[4];
        // Registering the loader binding as contained ties it to this binding's rebind handling.
        setContainedBinding(this.mLoaderBinding);
        this.titleText.setTag(null);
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
        // A pending rebind in the included loader counts too, so a caller waiting on this binding
        // also waits on the loader.
        if (mLoaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The loader is invalidated as well, so a full refresh redraws both layouts.
        mLoaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setViewModel((PurchaseHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PurchaseHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 for loading, 1 for empty;
        // any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeIsLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeIsEmpty((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsEmpty(LiveData<Boolean> viewModelIsEmpty, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets the bit and returns true so
        // a rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsLoading(LiveData<Boolean> viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The loader binding gets the same lifecycle owner, so both bindings follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mLoaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsEmptyViewGoneViewViListVisibili = 0;
        int viewModelIsEmptyViewVisibleViewViListVisibi = 0;
        PurchaseHistoryAdapter viewModelAdapter = null;
        boolean temp = false;
        LiveData<Boolean> viewModelIsEmpty = null;
        PurchaseHistoryViewModel viewModel_2 = this.mViewModel;
        LiveData<Boolean> viewModelIsLoading = null;
        boolean viewModelIsLoading_1 = false;
        int viewModelIsLoadingViewViLoadVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x8 | 0x4 | 0x1: the loading flag is reread on a full refresh, a new view
            // model or a loading change, but not when only the empty flag changed.
            if ((dirtyFlags & 0xdL) != 0) {
                viewModelIsLoading = viewModel_2 != null ? viewModel_2.getLoading() : null;
                // Registering under id 0 each time the loading LiveData is reread keeps
                // onChangeIsLoading tied to the current view model's LiveData.
                updateLiveDataRegistration(0, viewModelIsLoading);
                // safeUnbox turns a missing LiveData or a null value into false, so until a value
                // arrives the loader stays GONE.
                viewModelIsLoading_1 = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelIsLoading_1) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                viewModelIsLoadingViewViLoadVisibility = viewModelIsLoading_1 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                viewModelIsEmpty = viewModel_2 != null ? viewModel_2.getEmpty() : null;
                updateLiveDataRegistration(1, viewModelIsEmpty);
                temp = ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? viewModelIsEmpty.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (temp) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                    if (temp) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Example: empty true makes emptyView VISIBLE and the list and title GONE; false
                // or no value gives the reverse.
                viewModelIsEmptyViewVisibleViewViListVisibi = temp ? View.VISIBLE : View.GONE;
                viewModelIsEmptyViewGoneViewViListVisibili = temp ? View.GONE : View.VISIBLE;
            }
            // 0xc is 0x8 | 0x4, so the adapter is read only on a full refresh or a new view model,
            // never on a LiveData change.
            if ((dirtyFlags & 0xcL) != 0) {
                viewModelAdapter = viewModel_2 != null ? viewModel_2.getAdapter() : null;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.emptyView.setVisibility(viewModelIsEmptyViewVisibleViewViListVisibi);
            this.recyclerView.setVisibility(viewModelIsEmptyViewGoneViewViListVisibili);
            this.titleText.setVisibility(viewModelIsEmptyViewGoneViewViListVisibili);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerView.setAdapter(viewModelAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The loader's visibility is set on the root view of its binding.
            this.mLoaderBinding.getRoot().setVisibility(viewModelIsLoadingViewViLoadVisibility);
        }
        // The loader binding's own pending work runs after this layout's, on every pass.
        ViewDataBinding.executeBindingsOn(mLoaderBinding);
    }
}
