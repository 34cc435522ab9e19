/*
 * Binds a list screen to a TransactionHistoryViewModel presenter and switches between a progress
 * container and the results list. setPresenter and LiveData emissions set dirty bits, and each
 * rebind reads the presenter's showProgress LiveData, re-observes it and turns its value into two
 * opposite visibilities. The included stateModel binding is invalidated, checked for pending work
 * and rebound together with this one. setLifecycleOwner has to be called for the LiveData
 * observation to deliver changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.app.R;
import ui.wallet.transactions.TransactionHistoryViewModel;

public class ListScreenBinding extends SearchResultsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout loaderContainer;
    @NonNull
    private final ConstraintLayout contentContainer;
    // bit 0: loader, bit 1: progress, bit 2: presenter, bit 3: invalidate all
    private long dirtyFlags = -1;

    static {
        // Sized to the 8 binding slots. The loader_layout include inside the root view at slot 0
        // is placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
                0,
                new String[] {"loader_layout"},
                new int[] {5},
                new int[] {R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        // The toolbar slot holds a plain View that the constructor later wraps with
        // ToolbarBinding.bind.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.emptyScreenIcon, 6);
        sViewsWithIds.put(R.id.empty_text, 7);
    }
    public ListScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 for the loader binding and id 1 for
        // the showProgress LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[3]
                , (LoaderLayoutBinding) bindings[5]
                , bindings[4] != null ? ToolbarBinding.bind((View) bindings[4]) : null
                , (RecyclerView) bindings[2]
        );
        this.loaderContainer = (FrameLayout) bindings[0];
        this.loaderContainer.setTag(null);
        this.contentContainer = (ConstraintLayout) bindings[1];
        this.contentContainer.setTag(null);
        this.container.setTag(null);
        // Registers stateModel as a child binding, so changes in it are reported back to this
        // binding.
        setContainedBinding(stateModel);
        this.resultsList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPresenter(TransactionHistoryViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local field id it was registered under. Field 0 sets bit 0 and
        // field 1 sets bit 1, and only field id 0 inside each child counts.
        switch (localFieldId) {
            case 0 :
                return onLoaderChanged((LoaderLayoutBinding) object, fieldId);
            case 1 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onLoaderChanged(LoaderLayoutBinding Loader, int fieldId) {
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
    private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        stateModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes made while this method runs mark
        // the binding dirty again instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TransactionHistoryViewModel presenter = mPresenter;
        long dirtyFlagsFinal = dirtyFlags;
        int presenterShowProgressIViewBooleanGoneElseVisible = 0;
        int presenterShowProgressIViewBooleanVisibleElseGone = 0;

        // The mask 0xe covers progress, presenter and invalidate-all. A change with only the
        // loader bit 0 set therefore does not recompute the visibilities.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Boolean> presenterShowProgress = null;
            if (presenter != null) {
                presenterShowProgress = presenter.getShowProgress();
            }
            // Observes the current presenter's LiveData under field id 1, replacing any earlier
            // registration. A null presenter leaves nothing registered.
            updateLiveDataRegistration(1, presenterShowProgress);
            // safeUnbox turns a null value into false, so a missing presenter or an unset LiveData
            // counts as not loading.
            boolean presenterShowProgressIViewBoolean = ViewDataBinding.safeUnbox(
                    (presenterShowProgress != null ? presenterShowProgress.getValue() : null)
            );
            if ((dirtyFlagsFinal  & 0xeL) != 0) {
                if(dirtyFlagsFinal != 0) {
                    if (presenterShowProgressIViewBoolean) {
                        dirtyFlagsFinal |= 0x20L | 0x80L;
                    } else {
                        dirtyFlagsFinal |= 0x10L | 0x40L;
                    }
                }
                    // For example, when showProgress is true the container becomes VISIBLE and
                    // resultsList GONE. When it is false or null the two are reversed.
                    presenterShowProgressIViewBooleanGoneElseVisible = (presenterShowProgressIViewBoolean) ? View.GONE : View.VISIBLE;
                    presenterShowProgressIViewBooleanVisibleElseGone = (presenterShowProgressIViewBoolean) ? View.VISIBLE : View.GONE;

            }
        }
        if ((dirtyFlagsFinal & 0xeL) != 0) {
            this.container.setVisibility(presenterShowProgressIViewBooleanVisibleElseGone);
            this.resultsList.setVisibility(presenterShowProgressIViewBooleanGoneElseVisible);
        }
        // Runs the child's pending bindings after this binding's own views are updated.
        ViewDataBinding.executeBindingsOn(this.stateModel);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the child binding is dirty.
        if (stateModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 3 alone, which the 0xe mask treats as a reason to
            // recompute everything.
            dirtyFlags = 0x8L;
        }
        // Invalidates the child as well, so a full rebind refreshes both layouts.
        stateModel.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;
        if (40 == variableId) {
            setPresenter((TransactionHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
