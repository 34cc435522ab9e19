/*
 * Binds a reward history screen to a RewardsHistoryViewModel whose two Boolean StateFlows drive
 * the visibility of a loader, a card and an empty view. setViewModel stores the model and requests
 * a rebind. executeBindings reads both flows, registers them for observation in local slots 0 and
 * 2, and sets the visibilities. A later emission reaches onFieldChange, which sets a dirty bit and
 * schedules another pass. The nested LoaderLayoutBinding is kept in step: lifecycle owner,
 * invalidation, pending state and execution are all forwarded to it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel2.RewardsHistoryViewModel;
import com.teldabex.app.R;
import com.teldabex.teldabex.views.EmptyView;

public class RewardHistoryBinding2 extends RewardHistoryBinding {

    /**
     * The include inside view index 1, the frame layout, puts loader_layout at binding index 5.
     * Ids map the toolbar include to 4, the refresh layout to 6 and the list to 7. With the root,
     * frame, card and empty view at 0 to 3, that fills the 8 slots passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            1, new String[]{"loader_layout"},
            new int[]{5}, new int[]{R.layout.loader_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include, 4);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.reward_history_rv, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final EmptyView emptyView;

    /**
     * Bits: 0x1 loading flow emitted, 0x2 loader binding changed, 0x4 empty flow emitted, 0x8 view
     * model set, 0x10 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public RewardHistoryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RewardHistoryBinding2(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots 0 to 2 for onFieldChange; the toolbar
        // include is bound only if its view exists, otherwise the field gets null.
        super(bindingComponent, root, 3
          ,bindings[4] != null ? ToolbarBinding.bind((android.view.View) bindings[4]) : null
        , (LoaderLayoutBinding) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.cardView = (CardView) bindings[2];
        this.cardView.setTag(null);
        this.emptyView = (EmptyView) bindings[3];
        this.emptyView.setTag(null);
        // Makes this binding the loader's container, so rebind requests from the loader are routed
        // through this binding.
        setContainedBinding(this.loaderLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the loader's own observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.loaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested loader counts as pending here too.
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The loader is invalidated along with this binding, so a full refresh covers both.
        this.loaderLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Sets 0x2 for field id 0. No mask tested in executeBindings includes 0x2, but the loader is
     * still executed at the end of every pass.
     */
    private boolean onLoaderChanged(LoaderLayoutBinding Loader, int localFieldId) {
        switch (localFieldId) {
        case 0 :
        {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        }
        return false;
    }

    /**
     * Only fieldId 0 sets 0x1 and returns true, which asks for a rebind; any other id is ignored.
     */
    private boolean onLoadingFlowChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> LoadingFlow, int localFieldId) {
        switch (localFieldId) {
        case 0 :
        {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }

    private boolean onEmptyFlowChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> EmptyFlow, int localFieldId) {
        switch (localFieldId) {
        case 0 :
        {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the ids given to updateStateFlowRegistration: 0 for loading and 2 for
        // empty; slot 1 is routed to the loader handler.
        switch (localFieldId) {
            case 0 :
                return onLoadingFlowChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLoaderChanged((LoaderLayoutBinding) object, fieldId);
            case 2 :
                return onEmptyFlowChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((RewardsHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x8, which is in both the loading mask 0x19 and the empty mask 0x1c, so a new model
     * re-reads and re-registers both flows.
     */
    @Override
    public void setViewModel(@Nullable RewardsHistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field ViewModelLoadingFlow
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelLoadingFlow = null;
        // field ViewModel
        RewardsHistoryViewModel viewModel = this.mViewModel;
        // field ViewModelEmptyFlow
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelEmptyFlow = null;
        // field ViewModelEmptyFlowBooleanValueViewViewGONEViewVISIBLE
        int ViewModelEmptyFlowBooleanValueViewViewGONEViewVISIBLE = 0;
        // field ViewModelLoadingFlowBooleanValueViewViewGONEViewVISIBLE
        int ViewModelLoadingFlowBooleanValueViewViewGONEViewVISIBLE = 0;
        // field ViewModelLoadingFlowBooleanValue
        java.lang.Boolean ViewModelLoadingFlowBooleanValue = null;
        // field ViewModelLoadingFlowBooleanValueBoolean
        boolean ViewModelLoadingFlowBooleanValueBoolean = false;
        // field ViewModelEmptyFlowValue
        java.lang.Boolean ViewModelEmptyFlowValue = null;
        // field ViewModelEmptyFlowBooleanValue
        java.lang.Boolean ViewModelEmptyFlowBooleanValue = null;
        // field ViewModelEmptyFlowBooleanValueBoolean
        boolean ViewModelEmptyFlowBooleanValueBoolean = false;
        // field ViewModelEmptyFlowBooleanValueViewViewGONE
        int ViewModelEmptyFlowBooleanValueViewViewGONE = 0;

        // 0x1d is the union of the two branch masks: 0x19 (loading emitted, model set, full
        // invalidation) and 0x1c (empty emitted, model set, full invalidation).
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    // The loading flag is taken from getLoadingFlow.
                    if (viewModel != null) {
                        // read ViewModel.LoadingFlow
                        ViewModelLoadingFlow = viewModel.getLoadingFlow();
                    }
                // Registering slot 0 swaps any earlier flow for the current one, or drops it when
                // null, so only the current model's flow reaches onLoadingFlowChanged.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ViewModelLoadingFlow);


                    // A null model or flow leaves the value null, and safeUnbox turns null into
                    // false, so the loader falls back to GONE.
                    if (ViewModelLoadingFlow != null) {
                        // read ViewModel.LoadingFlow.Value
                        ViewModelLoadingFlowBooleanValue = ViewModelLoadingFlow.getValue();
                    }


                    // read ViewModel.LoadingFlow.Value.Boolean
                    ViewModelLoadingFlowBooleanValueBoolean = ViewDataBinding.safeUnbox(ViewModelLoadingFlowBooleanValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(ViewModelLoadingFlowBooleanValueBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewModel.LoadingFlow.Value.Boolean ? View.VISIBLE : View.GONE
                    ViewModelLoadingFlowBooleanValueViewViewGONEViewVISIBLE = ((ViewModelLoadingFlowBooleanValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // The empty flag is taken from getEmptyFlow.
                    if (viewModel != null) {
                        // read ViewModel.EmptyFlow
                        ViewModelEmptyFlow = viewModel.getEmptyFlow();
                    }
                // The same registration for the empty flow in slot 2, whose emissions reach
                // onEmptyFlowChanged.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, ViewModelEmptyFlow);


                    // Example: a value of true makes the empty view VISIBLE and the card GONE;
                    // false or null gives the reverse.
                    if (ViewModelEmptyFlow != null) {
                        // read ViewModel.EmptyFlow.Value
                        ViewModelEmptyFlowValue = ViewModelEmptyFlow.getValue();
                    }


                    // read ViewModel.EmptyFlow.Value.Boolean
                    ViewModelEmptyFlowBooleanValue = ViewModelEmptyFlowValue;
                    // read ViewModel.EmptyFlow.Value.Boolean.Boolean
                    ViewModelEmptyFlowBooleanValueBoolean = ViewDataBinding.safeUnbox(ViewModelEmptyFlowBooleanValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(ViewModelEmptyFlowBooleanValueBoolean) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewModel.EmptyFlow.Value.Boolean.Boolean ? View.VISIBLE : View.GONE
                    ViewModelEmptyFlowBooleanValueViewViewGONEViewVISIBLE = ((ViewModelEmptyFlowBooleanValueBoolean) ? (View.VISIBLE) : (View.GONE));
                    // read ViewModel.EmptyFlow.Value.Boolean.Boolean ? View.GONE : View.VISIBLE
                    ViewModelEmptyFlowBooleanValueViewViewGONE = ((ViewModelEmptyFlowBooleanValueBoolean) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Only an empty-flow emission, a new model or a full invalidation updates the card and
        // empty view; a loading emission alone skips them.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.cardView.setVisibility(ViewModelEmptyFlowBooleanValueViewViewGONE);
            this.emptyView.setVisibility(ViewModelEmptyFlowBooleanValueViewViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Visibility is set on the loader's root view, because loaderLayout is a binding, not
            // a view.
            this.loaderLayout.getRoot().setVisibility(ViewModelLoadingFlowBooleanValueViewViewGONEViewVISIBLE);
        }
        // Runs the nested loader's pending bindings on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(this.loaderLayout);
    }
}
