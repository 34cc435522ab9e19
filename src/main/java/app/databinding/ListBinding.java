/*
 * Abstract data-binding holder for a list screen with a RecyclerView, an empty-state container and
 * an empty-state text. Its one bindable variable, mListAdapter, has the type DorneNorViewModel and
 * is set through the abstract setListAdapter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import transactions.viewmodel.DorneNorViewModel;

public abstract class ListBinding extends ViewDataBinding {
    public final ConstraintLayout emptyContainer;
    public final TextView emptyText;
    public final RecyclerView itemList;

    /**
     * Declared type is DorneNorViewModel; this class never assigns it.
     */
    protected DorneNorViewModel mListAdapter;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout emptyContainer
            , TextView emptyText
            , RecyclerView itemList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyContainer = emptyContainer;
        this.emptyText = emptyText;
        this.itemList = itemList;
    }
    public abstract void setListAdapter(DorneNorViewModel listAdapter);
}
