/*
 * Two cards are the same item when their transactionType is the very same object, checked with
 * ===. Their contents are unchanged when equals says so.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.teldabex.teldabex.models.walletscreen.WalletScreenActionCard

class WalletCardDiffCallback : DiffUtil.ItemCallback<WalletScreenActionCard>() {
    override fun areItemsTheSame(
        oldItem: WalletScreenActionCard,
        newItem: WalletScreenActionCard,
    ): Boolean {
        return oldItem.transactionType === newItem.transactionType
    }

    override fun areContentsTheSame(
        oldItem: WalletScreenActionCard,
        newItem: WalletScreenActionCard,
    ): Boolean {
        return newItem == oldItem
    }
}
