/*
 * Holds the search results views, with a `TransactionHistoryViewModel` as the presenter. The
 * layout's state animation and toolbar are included layouts, so they appear as nested bindings
 * rather than as plain views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.wallet.transactions.TransactionHistoryViewModel;

public abstract class SearchResultsBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView titleView;

    public final ConstraintLayout container;

    /**
     * The included animation layout's binding, which is separate from the results list.
     */
    public final AnimationBinding stateModel;

    public final ToolbarBinding includedBinding;

    public final RecyclerView resultsList;

    /**
     * Stored by the subclass's `setPresenter`.
     */
    protected TransactionHistoryViewModel mPresenter;

    protected SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView titleView, ConstraintLayout container, AnimationBinding stateModel, ToolbarBinding includedBinding, RecyclerView resultsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.container = container;
        this.stateModel = stateModel;
        this.includedBinding = includedBinding;
        this.resultsList = resultsList;
    }

    /**
     * Implemented by the subclass, which keeps the presenter and schedules the bindings to rerun.
     */
    public abstract void setPresenter(TransactionHistoryViewModel Presenter);
}
