/*
 * Renders dashboard cards from view_home_dashboard_item_cards, binding each DashboardCard together
 * with the single onClick lambda given to the constructor. The diff matches cards by
 * cardDescription and treats contents as unchanged only when the very same object is resubmitted.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DashboardCardBinding
import com.teldabex.app.R
import com.teldabex.teldabex.models.homedashboard.DashboardCard

/**
 * onClick is fixed for the adapter's lifetime and shared by every row.
 */
class DashboardCardAdapter(private val onClick: (DashboardCard) -> Unit) :
    ListAdapter<DashboardCard, DashboardCardAdapter.DashboardCardViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: DashboardCardViewHolder, position: Int) {
        val card = getItem(position)
        holder.bind(card, onClick)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DashboardCardViewHolder {
        val binding = DataBindingUtil.inflate<DashboardCardBinding>(
            LayoutInflater.from(parent.context), R.layout.view_home_dashboard_item_cards, parent, false
        )

        return DashboardCardViewHolder(binding)
    }

    class DashboardCardViewHolder(private val binding: DashboardCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(card: DashboardCard, onClick: (DashboardCard) -> Unit) {
            binding.setDashboard(card)
            binding.setOnClickCallback(onClick)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<DashboardCard>() {
            override fun areItemsTheSame(
                oldItem: DashboardCard,
                newItem: DashboardCard
            ): Boolean {
                // Cards with the same description count as the same item, so duplicate
                // descriptions are tracked as one row.
                return oldItem.cardDescription == newItem.cardDescription
            }

            override fun areContentsTheSame(
                oldItem: DashboardCard,
                newItem: DashboardCard
            ): Boolean {
                // A rebuilt card object is always rebound, even if all its fields are unchanged.
                return newItem === oldItem
            }
        }
    }
}
