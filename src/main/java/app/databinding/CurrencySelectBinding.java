/*
 * Binds a currency-picker screen and shows or hides an included loading layout from the view
 * model's loading LiveData. setViewModel stores the model and marks a bit. executeBindings then
 * reads loading, registers it as observed field 0 and sets the loader root to VISIBLE or GONE. A
 * later change of that LiveData comes back through onFieldChange, sets another bit and triggers
 * the same pass. The included binding shares invalidation, pending checks, lifecycle owner and
 * execution with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

public class CurrencySelectBinding extends FragmentSelectCurrencyBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIndexes;

    static {
        // Five slots: 0 is the root FrameLayout, 1 is the included loader binding, and 2 to 4 are
        // the views keyed by id below; setIncludes places the include named loader_layout inside
        // slot 0 and stores its binding at slot 1.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(
                0
                , new String[] {"loader_layout"}
                , new int[] {1}
                , new int[] {com.teldabex.app.R.layout.loader_layout});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(com.teldabex.app.R.id.dialog_header, 2);
        viewIndexes.put(com.teldabex.app.R.id.selectCurrencyLabel, 3);
        viewIndexes.put(com.teldabex.app.R.id.currencyTypeRecyclerView, 4);
    }
    // views
    private final FrameLayout rootLayout;
    private final AnimationBinding loaderLayout;
    // pending change bits; -1 until the first rebind
    private long dirtyFlags = -1L;

    public CurrencySelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIndexes));
    }
    private CurrencySelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observed slot that executeBindings fills with
        // the loading LiveData.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.loaderLayout = (AnimationBinding) bindings[1];
        setContainedBinding(this.loaderLayout);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh, while 0x1 and 0x2 come from a LiveData change and
                // from setViewModel, so the 0x7 mask in executeBindings catches any of the three.
                dirtyFlags = 0x4L;
        }
        // The loader is invalidated as well, because its bindings are executed from this binding's
        // pass.
        loaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the loader the same owner, so both bindings follow one lifecycle.
        loaderLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reached through onFieldChange case 0, which is the id that updateLiveDataRegistration uses
     * below; returning true tells the base class a rebind is needed.
     */
    private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
        // field id 0 stands for a change of the whole LiveData value
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(wallet.transaction.CurrencyListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false, so the caller knows the
        // variable does not belong to this layout.
        if (40 == variableId) {
            setViewModel((wallet.transaction.CurrencyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue = false;
        Boolean viewModelLoadingValue = null;
        LiveData<Boolean> viewModelLoading = null;

        // Snapshots the flags and clears them under the lock, so a change made during this pass
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        wallet.transaction.CurrencyListViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Ties the LiveData read in this pass to field 0, so its later value changes reach
                // onLoadingChanged.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingValue = viewModelLoading.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue = ViewDataBinding.safeUnbox(viewModelLoadingValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingValue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With loading holding true the loader root becomes VISIBLE; with false, a null value
            // or no view model, safeUnbox yields false and the root becomes GONE.
            this.loaderLayout.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // Runs the loader's own pending bindings after this layout's, even when none of this
        // binding's flags were set.
        ViewDataBinding.executeBindingsOn(loaderLayout);
    }

}
