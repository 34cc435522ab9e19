/*
 * Generic RecyclerView adapter that binds a list of items through subclass hooks and can show a
 * single header view in place of an empty list. When a header is set and there are no items,
 * getItemCount reports one row of view type 1. That row is built around the shared header
 * container and is never bound. Otherwise each row uses the item layout and gets a click listener
 * if one is set. attachToRecyclerView must be called before onItemInserted, which uses the stored
 * RecyclerView.
 */
package app.mvp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    protected abstract VH createViewHolder(View itemView);
    protected abstract void bindItem(VH holder, T item);

    private List<T> items;

    private OnItemClickListener itemClickListener;

    private int itemLayoutId;
    private LayoutInflater inflater;

    private RecyclerView recyclerView;
    private FrameLayout headerContainer;

    /**
     * True while the header row's holder was the one most recently created; onItemInserted then
     * replaces that single row at position 0 instead of inserting at the requested position.
     */
    private boolean emptyShown;

    public RecyclerAdapter(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    private void attachClickListener(final VH vh) {
        if (vh == null) {
            return;
        }

        final View itemView = vh.itemView;
        if (itemView == null) {
            return;
        }

        // Only holders created while a listener is set get a click handler; setting a listener
        // later does not affect rows that already exist.
        if (getItemClickListener() != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than at creation, so it reflects
                    // moves since the holder was built.
                    getItemClickListener().onItemClick(RecyclerAdapter.this, v, vh.getLayoutPosition());
                }
            });
        }
    }

    private T getItem(int position) {
        // Positions outside the list return null, which bindItem must be prepared to receive.
        return position < 0 || position >= items.size() ? null : items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the header row; RecyclerView's default type is 0, so regular rows never
        // collide with it.
        if (isHeaderOnly()) {
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            throw new RuntimeException("Should not bind RecyclerView twice");
        }
        this.recyclerView = recyclerView;
        this.recyclerView.setAdapter(this);
    }

    public void onItemInserted(int position) {
        if (emptyShown) {
            // Switching from the header to the first item: the header row at position 0 is removed
            // and a new row is inserted there, regardless of the position argument.
            recyclerView.removeAllViews();
            notifyItemRemoved(0);
            notifyItemInserted(0);
        } else {
            notifyItemInserted(position);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (holder.getItemViewType() != 1) {
            bindItem(holder, getItem(position));
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflater is refreshed from each parent's context before inflateItemView uses it.
        inflater = LayoutInflater.from(viewGroup.getContext());

        VH viewHolder;
        if (i != 1) {
            emptyShown = false;
            View itemView = inflateItemView(itemLayoutId, viewGroup);
            viewHolder = createViewHolder(itemView);
            attachClickListener(viewHolder);
        } else {
            emptyShown = true;
            // The same header container instance becomes the item view of every header holder.
            viewHolder = createViewHolder(headerContainer);
        }

        return viewHolder;
    }

    public void setHeaderView(View view) {
        boolean notify = false;

        // The container is created only once, copying the header's width and height if the header
        // already has layout params, otherwise using match_parent both ways; later calls only swap
        // its child.
        if (headerContainer == null) {
            notify = true;

            headerContainer = new FrameLayout(view.getContext());
            ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );

            ViewGroup.LayoutParams oldLayoutParams = view.getLayoutParams();
            if (oldLayoutParams != null) {
                layoutParams.width = oldLayoutParams.width;
                layoutParams.height = oldLayoutParams.height;
            }
            headerContainer.setLayoutParams(layoutParams);
        }

        headerContainer.removeAllViews();
        headerContainer.addView(view);

        // Only the first header set announces a new row, and only when the list is empty at that
        // moment.
        if (notify && isHeaderOnly()) {
            notifyItemInserted(0);
        }
    }

    public void setItems(List<T> items) {
        if (items == null) {
            // A null list becomes an empty ArrayList so the counts stay defined; the given list is
            // kept by reference, so the caller must notify the adapter after changing it.
            items = new ArrayList<>();
        }

        this.items = items;

        emptyShown = false;

        notifyDataSetChanged();
    }

    private View inflateItemView(int itemLayoutId, ViewGroup parent) {
        return inflater.inflate(itemLayoutId, parent, false);
    }

    private boolean isHeaderOnly() {
        return headerContainer != null && getDataCount() == 0;
    }

    @Override
    public int getItemCount() {
        // For example, with a header and no items the count is 1; with three items it is 3,
        // whether or not a header exists.
        return isHeaderOnly() ? 1 : getDataCount();
    }

    protected int getDataCount() {
        return items == null ? 0 : items.size();
    }

    public final OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void removeItemAt(int position) {
        // Only notifies RecyclerView; the item must already be gone from the list passed to
        // setItems.
        notifyItemRemoved(position);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Called when an item view of the adapter has been clicked.
         *
         * @param adapter The adapter that hosts the item.
         * @param itemView The View that was clicked.
         * @param position The layout position of the clicked item.
         */
        void onItemClick(RecyclerAdapter adapter, View itemView, int position);
    }
}
