/*
 * Shows wallet action cards in item_wallet_screen_cards rows with ListAdapter, using
 * WalletCardDiffCallback for diffing. Each row's layout gets the card and the click lambda as
 * binding variables and is updated at once, so the layout decides what triggers the lambda.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldabex.app.R
import com.teldabex.teldabex.models.walletscreen.WalletScreenActionCard
import app.databinding.WalletActionCardBinding2

/**
 * The lambda is shared by all rows and passed to each one on bind.
 */
class WalletCardAdapter(
    private var onClick: (WalletScreenActionCard) -> Unit,
) : ListAdapter<WalletScreenActionCard, WalletCardAdapter.WalletCardViewHolder>(
        WalletCardDiffCallback(),
    ) {
    override fun onBindViewHolder(
        holder: WalletCardViewHolder,
        position: Int,
    ) {
        val data = getItem(position)
        holder.bind(data, onClick)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): WalletCardViewHolder {
        val binding =
            DataBindingUtil.inflate<WalletActionCardBinding2>(
                LayoutInflater.from(parent.context),
                R.layout.item_wallet_screen_cards,
                parent,
                false,
            )
        return WalletCardViewHolder(binding)
    }

    /**
     * A nested class, so the click lambda comes in through bind rather than from the adapter.
     */
    class WalletCardViewHolder(
        private val binding: WalletActionCardBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            walletScreenActionCard: WalletScreenActionCard,
            onClick: (WalletScreenActionCard) -> Unit,
        ) {
            binding.setActionCard(walletScreenActionCard)
            binding.setClickListener(onClick)
            // This applies the new card immediately, so a recycled row does not show the previous
            // card for a frame.
            binding.executePendingBindings()
        }
    }
}
