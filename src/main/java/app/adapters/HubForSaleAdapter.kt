/*
 * Shows HotspotHub entries in item_mint_device rows using ListAdapter diffing. Each row's layout
 * gets the hub and the click lambda as binding variables, so the layout decides which view invokes
 * the lambda. A hub is the same item when its id matches. Its contents count as unchanged only
 * when it is the very same object, so a refreshed list of new objects rebinds every row whose id
 * persists.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldabex.app.R
import com.teldabex.teldabex.models.deviceMint.HubForSaleResponse
import app.databinding.HubSaleBinding

/**
 * The same lambda is handed to every row on bind. Changing it affects only rows bound afterwards.
 */
class HubForSaleAdapter(
    private var onClick: (HubForSaleResponse.HotspotHub) -> Unit,
) : ListAdapter<HubForSaleResponse.HotspotHub, HubForSaleAdapter.HubViewHolder>(diffCallback) {
    override fun onBindViewHolder(
        holder: HubViewHolder,
        position: Int,
    ) {
        val hub = getItem(position)
        holder.bind(hub, onClick)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HubViewHolder {
        val binding =
            DataBindingUtil.inflate<HubSaleBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_mint_device,
                parent,
                false,
            )
        return HubViewHolder(binding)
    }

    /**
     * A nested class rather than an inner one, so it cannot reach the adapter and gets onClick
     * through bind.
     */
    class HubViewHolder(
        private val binding: HubSaleBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            hotspotHub: HubForSaleResponse.HotspotHub,
            onClick: (HubForSaleResponse.HotspotHub) -> Unit,
        ) {
            binding.setHub(hotspotHub)
            binding.setOnHubClick(onClick)
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<HubForSaleResponse.HotspotHub>() {
                // Rows keep their position and animation across submissions as long as the id
                // stays the same.
                override fun areItemsTheSame(
                    oldItem: HubForSaleResponse.HotspotHub,
                    newItem: HubForSaleResponse.HotspotHub,
                ): Boolean = oldItem.id == newItem.id

                // Reference identity, not equality. For example, a new object with the same id and
                // fields still counts as changed and is rebound.
                override fun areContentsTheSame(
                    oldItem: HubForSaleResponse.HotspotHub,
                    newItem: HubForSaleResponse.HotspotHub,
                ): Boolean = newItem === oldItem
            }
    }
}
