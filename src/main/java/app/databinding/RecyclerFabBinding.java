/*
 * Holds typed references to a list screen's RecyclerView, EmptyView, floating action button and
 * SwipeRefreshLayout, with no view-model variable; a subclass finds the views and passes them in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teldabex.teldabex.views.EmptyView;

public abstract class RecyclerFabBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Arguments are stored in the final fields unchecked, in the order given, after the
     * ViewDataBinding base is set up.
     */
    protected RecyclerFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, EmptyView emptyView, FloatingActionButton fab,
        SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.fab = fab;
        this.swipeRefresh = swipeRefresh;
    }

}
