/*
 * Binds a swipe-refresh list screen to a BoosterViewModel. Its loading StateFlow shows or hides an
 * included loader layout, and its amount StateFlow switches between a CardView holding the content
 * and an EmptyView. setAdapter stores the view model and sets bit 8. executeBindings then
 * registers both flows as observed fields 0 and 2, so later emissions arrive in onFieldChange, set
 * bit 1 or 4, and trigger a rebind that touches only the affected views. The included binding is
 * invalidated, rebound, checked for pending work and given the lifecycle owner together with this
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldabex.app.R;
import com.teldabex.teldabex.views.EmptyView;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.viewmodel2.BoosterViewModel;

public class ListLoaderBinding extends RefreshListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = createIncludedLayouts();
    private static final SparseIntArray sViewsWithIds = createViewIds();

    private final FrameLayout frame;
    private final CardView card;
    private final EmptyView emptyView;
    // 1: loading state, 2: loader layout, 4: empty state, 8: adapter, 16: invalidate all
    private long mDirtyFlags = -1;

    public ListLoaderBinding(DataBindingComponent rootComponent, View rootView) {
        // There are six view slots: 0 the SwipeRefreshLayout root, 1 the frame, 2 the card, 3 the
        // empty view, 4 the included loader binding and 5 the RecyclerView.
        this(rootComponent, rootView, mapBindings(rootComponent, rootView, 6, sIncludes, sViewsWithIds));
    }

    private ListLoaderBinding(DataBindingComponent rootComponent, View rootView, Object[] boundData) {
        // The 3 is the count of observed local fields; onFieldChange handles exactly ids 0, 1 and 2.
        super(
                rootComponent,
                rootView,
                3,
                (LoaderLayoutBinding) boundData[4],
                (RecyclerView) boundData[5],
                (SwipeRefreshLayout) boundData[0]
        );
        frame = (FrameLayout) boundData[1];
        frame.setTag(null);
        card = (CardView) boundData[2];
        card.setTag(null);
        emptyView = (EmptyView) boundData[3];
        emptyView.setTag(null);
        // Marks this binding as the container of the included one.
        setContainedBinding(include);
        swipeRefresh.setTag(null);
        setRootTag(rootView);
        // Runs after every field is set, replacing the initial -1 with the invalidate-all bit 16
        // so the first executeBindings() binds every view.
        invalidateAll();
    }

    private static IncludedLayouts createIncludedLayouts() {
        // Sets includes for the 6 slots: the view in slot 1 includes loader_layout, and that
        // layout's binding is stored in slot 4.
        IncludedLayouts includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(
                1,
                new String[]{"loader_layout"},
                new int[]{4},
                new int[]{R.layout.loader_layout}
        );
        return includedLayouts;
    }

    private static SparseIntArray createViewIds() {
        SparseIntArray viewIds = new SparseIntArray();
        // The RecyclerView is found by its id and placed in slot 5.
        viewIds.put(R.id.recyclerView, 5);
        return viewIds;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object state, int keyValue) {
        // Field ids match the registrations: 0 is the loading flow, 1 the loader binding and 2 the
        // empty flow. In each handler, key 0 is the only key that sets a bit.
        if (fieldId == 0) {
            return onChangeIsLoading((StateFlow) state, keyValue);
        }

        if (fieldId == 1) {
            return onChangeLoader((AnimationBinding) state, keyValue);
        }

        if (fieldId != 2) {
            return false;
        }

        return onChangeIsEmpty((MutableStateFlow) state, keyValue);
    }

    private boolean onChangeIsLoading(StateFlow<Boolean> flowState, int keyValue) {
        if (keyValue != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeLoader(AnimationBinding loaderState, int keyValue) {
        if (keyValue != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeIsEmpty(MutableStateFlow<Boolean> flowState, int keyValue) {
        if (keyValue != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both use one lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAdapter(BoosterViewModel value) {
        mAdapter = value;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        // 41 is the same id setVariable routes back to setAdapter.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BoosterViewModel currentAdapter = mAdapter;
        int contentDisplayValue = 0;
        int emptyDisplayValue = 0;
        int loaderDisplayValue = 0;
        // Mask 29 is bits 1, 4, 8 and 16. Mask 25 is loading, adapter and invalidate; mask 28 is
        // empty, adapter and invalidate. Example: a loading emission sets only bit 1, and 1 & 28
        // is 0, so the card and empty view are left alone.
        if ((dirtyFlags & 29L) != 0) {
            if ((dirtyFlags & 25L) != 0) {
                StateFlow<Boolean> loadingState = currentAdapter != null
                        ? currentAdapter.getLoadingState()
                        : null;
                // Registering again on each pass switches observation to the current adapter's
                // flow, or drops it when the adapter is null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadingState);
                Boolean loadingValue = loadingState != null ? (Boolean) loadingState.getValue() : null;
                // safeUnbox turns a null value into false, so with no adapter the loader is
                // hidden.
                boolean isLoading = ViewDataBinding.safeUnbox(loadingValue);
                if ((dirtyFlags & 25L) != 0) {
                    dirtyFlags |= isLoading
                            ? 64L
                            : 32L;
                }
                loaderDisplayValue = isLoading
                        ? 0
                        : 8;
            }

            if ((dirtyFlags & 28L) != 0) {
                MutableStateFlow<Boolean> emptyState = currentAdapter != null
                        ? currentAdapter.getAmountFlow()
                        : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, emptyState);
                Boolean emptyValue = emptyState != null ? (Boolean) emptyState.getValue() : null;
                boolean isEmpty = ViewDataBinding.safeUnbox(emptyValue);
                if ((dirtyFlags & 28L) != 0) {
                    dirtyFlags |= isEmpty
                            ? 1024L
                            : 512L;
                    dirtyFlags |= isEmpty
                            ? 256L
                            : 128L;
                }
                // When empty, the card is GONE (8) and the empty view is VISIBLE, because
                // emptyDisplayValue keeps its initial 0. When not empty, the card is VISIBLE and
                // the empty view is GONE.
                contentDisplayValue = isEmpty
                        ? 8
                        : 0;
                emptyDisplayValue = isEmpty
                        ? emptyDisplayValue
                        : 8;
            }
        }

        if ((dirtyFlags & 28L) != 0) {
            this.card.setVisibility(contentDisplayValue);
            this.emptyView.setVisibility(emptyDisplayValue);
        }

        if ((dirtyFlags & 25L) != 0) {
            include.getRoot().setVisibility(loaderDisplayValue);
        }
        // Runs the included binding's pending work on every pass, whatever bits were dirty.
        executeBindingsOn(include);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included binding counts as pending work for this one.
        return include.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int fieldId, Object value) {
        if (41 == fieldId) {
            setAdapter((BoosterViewModel) value);
            return true;
        }
        return false;
    }

}
