/*
 * Paging counterpart of the list binding adapter: pages of items arrive through PagingDataAdapter,
 * and each row is inflated from the layout id carried as its view type. The holder writes the
 * item, and any click action given to setOnClickAction, into the binding. Call setOnClickAction
 * before rows are bound, because the action is only read during bind.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagingDataAdapter

open class BindingListAdapter<T : Any> constructor(
        diffUtil: DiffUtil.ItemCallback<T>,
        private val layoutId: Int
) : PagingDataAdapter<T, BindingListAdapter<T>.BindingViewHolder>(diffUtil) {

    private var listener: ((T?) -> Unit)? = null

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // getItem gives null for a placeholder that is not loaded yet; such rows are skipped and
        // keep whatever the holder showed before.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return BindingViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    fun setOnClickAction(onClickAction: (T?) -> Unit) {
        this.listener = onClickAction
    }

    inner class BindingViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: T) {
            // 15 and 1 are the binding variable ids of the item and of the click listener
            binding.setVariable(15, item)
            listener?.let { binding.setVariable(1, it) }
            binding.executePendingBindings()
        }
    }
}
