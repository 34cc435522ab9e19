/*
 * Generic RecyclerView adapter that inflates every row from one data-binding layout id and hands
 * each item to the layout through binding variable 15. Row clicks go to an optional
 * CountryClickListener. The layout id also serves as the view type, so onCreateViewHolder gets it
 * back as its viewType argument. addItems and clearItems change the shared list in place and then
 * refresh the whole list with notifyDataSetChanged.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.CountryClickListener;
import app.callback.ItemCollection;

import java.util.List;

public class BaseBindingAdapter<T> extends RecyclerView.Adapter<BaseBindingAdapter.BaseViewHolder<T>> implements ItemCollection<T> {
    /**
     * Shared with subclasses and changed in place, so the list given to the constructor must
     * support addAll and clear. The caller's reference is the same object and sees every change.
     */
    protected final List<T> items;
    /**
     * Layout resource id, returned from getItemViewType for every position so RecyclerView passes
     * it back to onCreateViewHolder.
     */
    private final int viewType;
    private CountryClickListener<T> listener;

    public BaseBindingAdapter(int viewType, List<T> items) {
        this.viewType = viewType;
        this.items = items;
    }

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the layout id received as viewType; attachToParent is false because
        // RecyclerView attaches the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        T item = items.get(position);
        holder.bind(item);
        // The listener is replaced on every bind, so a recycled row reports the item captured for
        // its current position.
        holder.binding.getRoot().setOnClickListener(view -> onItemClick(item, view));
    }

    private void onItemClick(Object item, View v) {
        if(listener != null) {
            // Unchecked cast back to T, which holds because the item came from items in
            // onBindViewHolder. With no listener set, the click is dropped.
            listener.onCountryClick((T) item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void setItemClickListener(CountryClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    static class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        BaseViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bind(T item) {
            // Writes the item into binding variable 15, then executePendingBindings applies it at
            // once so a recycled row doesn't keep showing the previous item for a frame.
            binding.setVariable(15, item);
            binding.executePendingBindings();

        }
    }
}
