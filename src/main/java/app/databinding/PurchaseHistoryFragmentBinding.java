/*
 * Binding base for the purchase-history screen: it exposes the empty-state view, the list and the
 * title text, and holds one bindable view model. Callers create it through inflate, which builds
 * the fragment_purchase_history layout without a parent, then attach the root themselves and pass
 * a view model to the abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.history.PurchaseHistoryViewModel;

import com.teldabex.app.R;
import com.teldabex.teldabex.views.EmptyView;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class PurchaseHistoryFragmentBinding extends ViewDataBinding {
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected PurchaseHistoryViewModel mViewModel;

    protected PurchaseHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EmptyView emptyView, RecyclerView recyclerView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable PurchaseHistoryViewModel viewModel);

    // Returns whatever mViewModel holds, which is null unless the subclass has stored one.
    @Nullable
    public PurchaseHistoryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PurchaseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PurchaseHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false means no layout parameters from a container are
        // applied here and the root comes back detached; the cast holds because the layout is
        // bound to this class.
        return (PurchaseHistoryFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchase_history, null, false, component);
    }
}
