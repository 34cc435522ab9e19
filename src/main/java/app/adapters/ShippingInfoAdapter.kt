/*
 * Lists saved shipping addresses in item_shipping_details. Each row binds its ShippingInfo plus
 * two constructor callbacks, one for editing and one for deleting. Rows are matched by id and
 * rebound when the entries are not equal, so an edited address with an unchanged id updates its
 * existing row.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShippingInfoBinding
import com.teldabex.app.R
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse.ShippingDetailsData.ShippingInfo

/**
 * Both callbacks are fixed at construction and shared by all rows.
 */
class ShippingInfoAdapter(
    private val onClick: (ShippingInfo) -> Unit,
    private val onDeleteClick: (ShippingInfo) -> Unit
) :
    ListAdapter<ShippingInfo, ShippingInfoAdapter.ShippingInfoViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: ShippingInfoViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick, onDeleteClick)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShippingInfoViewHolder {
        val binding = DataBindingUtil.inflate<ShippingInfoBinding>(
            LayoutInflater.from(parent.context), R.layout.item_shipping_details, parent, false
        )
        return ShippingInfoViewHolder(binding)
    }

    inner class ShippingInfoViewHolder(private var binding: ShippingInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: ShippingInfo,
            onClick: (ShippingInfo) -> Unit,
            onDeleteClick: (ShippingInfo) -> Unit
        ) {
            binding.setShippingInfo(item)
            // The general onClick is bound as the edit callback.
            binding.setOnEditCallback(onClick)
            binding.setOnDeleteCallback(onDeleteClick)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ShippingInfo>() {
            override fun areItemsTheSame(
                oldItem: ShippingInfo,
                newItem: ShippingInfo
            ): Boolean {
                // The id identifies an entry, so the same address saved twice under different ids
                // appears as two rows.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ShippingInfo,
                newItem: ShippingInfo
            ): Boolean {
                // Uses equals(), so an equal entry that is resubmitted is not rebound.
                return oldItem == newItem
            }
        }
    }
}
