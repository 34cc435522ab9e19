/*
 * Generic ListAdapter that shows every item of a list with one data-binding layout. The layout id
 * travels through getItemViewType as the view type, so onCreateViewHolder inflates that layout
 * from the value it receives. onBindViewHolder then hands the item at the position to the holder,
 * which writes it into the binding as a variable.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

open class BindingAdapter<T> constructor(
        diffUtil: DiffUtil.ItemCallback<T>,
        private val layoutId: Int
) : ListAdapter<T, BindingAdapter<T>.BindingViewHolder>(diffUtil) {

    private var listener: ((T?) -> Unit)? = null

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return BindingViewHolder(binding)
    }

    /**
     * Every position reports the same type, so RecyclerView keeps a single pool of holders for
     * this one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return layoutId
    }

    inner class BindingViewHolder( private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: T?) {
            // 15 and 1 are the binding variable ids of the item and of the click listener
            binding.setVariable(15, item)
            listener?.let { binding.setVariable(1, it) }
        }
    }
}
