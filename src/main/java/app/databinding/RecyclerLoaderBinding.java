/*
 * Binds a RecyclerView and an included loader layout to a HotspotHubViewModel. A rebind sets the
 * list adapter from the view model and shows or hides the loader root according to the view
 * model's loading LiveData, which it observes so that emissions mark the binding dirty. The loader
 * child binding gets the lifecycle owner, the invalidations and the rebinds together with this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.app.R;
import app.hotspot.HotspotHubViewModel;
import app.adapters.HubForSaleAdapter;

public class RecyclerLoaderBinding extends SelectHotspotHubBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout recyclerContainer;
    /**
     * The included loader layout's binding, rebound and invalidated along with this binding.
     */
    private final LoaderLayoutBinding loaderBinding;
    // bit 0: loading, bit 1: view model, bit 2: invalidate all
    private long dirtyFlags = -1;
        static {
        // Three slots in total. The loader_layout include inside root slot 0 fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0,
                new String[] {"loader_layout"},
                new int[] {2},
                new int[] {R.layout.loader_layout});
        sViewsWithIds = null;
    }
    public RecyclerLoaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerLoaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field: the loading LiveData under id 0.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        this.hubList.setTag(null);
        this.recyclerContainer = (FrameLayout) bindings[0];
        this.recyclerContainer.setTag(null);
        this.loaderBinding = (LoaderLayoutBinding) bindings[2];
        // Registers the loader as a child binding so that its changes reach this binding.
        setContainedBinding(loaderBinding);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(HotspotHubViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 triggers both the adapter and the loading updates, because both are read from
            // the view model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HotspotHubViewModel viewModel = mViewModel;
        int viewModelLoadingIViewBooleanVisibleElseGone = 0;

        HubForSaleAdapter viewModelHubItems = null;

        long dirtyFlagsFinal = dirtyFlags;
        // The mask 0x6 is view model or invalidate-all. A loading emission (bit 0) therefore
        // leaves the adapter untouched and does not reset the list.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelHubItems = viewModel.getHubItems();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Boolean> viewModelLoading = null;

            if (viewModel != null) {
                viewModelLoading = viewModel.getLoadingLiveData();
            }

            // Observes the current view model's loading LiveData under field id 0, replacing any
            // earlier registration, so its emissions reach onLoadingChanged.
            updateLiveDataRegistration(0, viewModelLoading);

            // safeUnbox maps a null value to false, so a missing view model or unset LiveData
            // hides the loader.
            boolean viewModelLoadingIViewBoolean = ViewDataBinding.safeUnbox(
                    (viewModelLoading != null ? viewModelLoading.getValue() : null)
            );

            if ((dirtyFlagsFinal & 0x7L) != 0) {

                if(dirtyFlagsFinal != 0) {

                    // For example, when loading is true the loader root becomes VISIBLE, and when
                    // it is false or null it becomes GONE.
                    if (viewModelLoadingIViewBoolean) {
                    dirtyFlagsFinal |= 0x10L;
                viewModelLoadingIViewBooleanVisibleElseGone = (viewModelLoadingIViewBoolean) ? View.VISIBLE : View.GONE;
                    }
                    else {
                    dirtyFlagsFinal |= 0x8L;
                viewModelLoadingIViewBooleanVisibleElseGone = (viewModelLoadingIViewBoolean) ? View.VISIBLE : View.GONE;
                    }
                }

            }
        }
        if ((dirtyFlagsFinal & 0x6L) != 0) {
            // A null view model sets a null adapter.
            this.hubList.setAdapter(viewModelHubItems);
        }
        if ((dirtyFlagsFinal & 0x7L) != 0) {
            this.loaderBinding.getRoot().setVisibility(viewModelLoadingIViewBooleanVisibleElseGone);
        }
        // The child's pending bindings run after this binding's own updates.
        ViewDataBinding.executeBindingsOn(this.loaderBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loader child also counts, so callers don't skip a needed rebind.
        if (loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh reaches the loader layout.
        loaderBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;
        if (21 == variableId) {
            setViewModel((HotspotHubViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
