/*
 * Pages FAQ entries into item_faq rows, numbering each one and letting the row toggle its own
 * answer. The holder binds the FAQ, a callback that flips the item's isAnswerVisible flag, and a
 * title built from the row's position.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FaqItemBaseBinding
import androidx.paging.PagingDataAdapter
import com.teldabex.app.R
import com.teldabex.teldabex.models.rewardBooster.faq.FAQ

class FaqAdapter : PagingDataAdapter<FAQ, FaqAdapter.FaqViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        getItem(position)?.let {
            // Numbers are one-based: position 0 gets the title "1." and position 4 gets "5.".
            holder.bind(it, position + 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_faq, parent, false)
        return FaqViewHolder(binding as FaqItemBaseBinding)
    }

    inner class FaqViewHolder(private val binding: FaqItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FAQ, i: Int) {
            binding.setFaq(item)

            // The callback ignores its argument and changes the bound item itself, so the answer's
            // visibility is stored on the FAQ object rather than in the holder.
            binding.setFaqCallback { _: FAQ ->
                item.setIsAnswerVisible(
                    !item.isAnswerVisible
                )
            }
            binding.setTitle("$i.")
        }

    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<FAQ> = object : DiffUtil.ItemCallback<FAQ>() {
            override fun areItemsTheSame(oldItem: FAQ, newItem: FAQ): Boolean {
                return oldItem == newItem
            }

            // Contents count as unchanged whenever the question text matches, so a changed answer
            // alone does not rebind the row.
            override fun areContentsTheSame(oldItem: FAQ, newItem: FAQ): Boolean {
                return oldItem.question == newItem.question
            }
        }
    }
}
