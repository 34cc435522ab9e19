/*
 * Lists purchased hub history records in item_hub_purchase_history, binding each Record with the
 * onClick lambda given at construction. Rows are matched by orderReference and rebound only when
 * the records are not equal.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HubHistoryItemBinding
import com.teldabex.app.R
import com.teldabex.teldabex.models.deviceMint.PurchasedHubHistoryResponse.Data.Record
import java.util.ArrayList

/**
 * Every row shares the one onClick passed in here.
 */
class PurchaseHistoryAdapter(private val onClick: (Record) -> Unit) :
    ListAdapter<Record, PurchaseHistoryAdapter.PurchaseHistoryViewHolder>(diffCallback) {
    private val records = ArrayList<Record>()
    override fun onBindViewHolder(holder: PurchaseHistoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PurchaseHistoryViewHolder {
        val binding = DataBindingUtil.inflate<HubHistoryItemBinding>(
            LayoutInflater.from(parent.context), R.layout.item_hub_purchase_history, parent, false
        )
        return PurchaseHistoryViewHolder(binding)
    }

    class PurchaseHistoryViewHolder(private val binding: HubHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Record, onClick: (Record) -> Unit) {
            // Record and callback are applied without executePendingBindings, so they take effect
            // on the next binding pass.
            binding.setRecord(item)
            binding.setOnClick(onClick)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Record>() {
            override fun areItemsTheSame(
                oldItem: Record,
                newItem: Record
            ): Boolean {
                // Records sharing an orderReference are one item; a new version with the same
                // reference updates that row in place.
                return oldItem.orderReference == newItem.orderReference
            }

            override fun areContentsTheSame(
                oldItem: Record,
                newItem: Record
            ): Boolean {
                // Uses equals(), not reference identity, so an equal record that is resubmitted is
                // not rebound.
                return newItem == oldItem
            }
        }
    }
}
