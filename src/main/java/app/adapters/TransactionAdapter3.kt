/*
 * Shows TransactionRecord rows in transaction_item. Two icons are chosen by comparing the record's
 * operationType and status strings to the names of TransactionType2 and TransactionStatus
 * constants, and the layout binds the remaining fields from the record itself. Records are the
 * same item when they are equal. Their contents count as unchanged only when they are the same
 * instance, so an equal but newly built record is rebound.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldabex.app.R
import com.teldabex.teldabex.models.transactionhistory.TransactionRecord
import app.databinding.TransactionItemBinding
import app.model.TransactionStatus
import app.model.TransactionType2

class TransactionAdapter3(private val context: Context) :
    ListAdapter<TransactionRecord, TransactionAdapter3.TransactionViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data, context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding =
            DataBindingUtil.inflate<TransactionItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.transaction_item,
                parent,
                false,
            )
        return TransactionViewHolder(binding)
    }

    /**
     * The holder's itemView is binding.rowLayout rather than the binding root, so RecyclerView
     * measures and recycles that view.
     */
    class TransactionViewHolder(private val binding: TransactionItemBinding) :
        RecyclerView.ViewHolder(binding.rowLayout) {

        /**
         * The match is exact and case-sensitive against the constant names. For example,
         * "Transfer" gets the transfer icon and "Staking" gets the funding icon. Null, "transfer"
         * or any unlisted name also falls to the funding icon through the else branch.
         */
        private fun getOperationIcon(operationType: String?): Int =
            when {
                operationType == TransactionType2.WithdrawalP2P.name ||
                    operationType == TransactionType2.Unstaking.name ||
                    operationType == TransactionType2.Withdrawal.name -> R.drawable.ic_trans_withdrawal
                operationType == TransactionType2.Transfer.name -> R.drawable.ic_trans_transfer
                operationType == TransactionType2.Funding.name ||
                    operationType ==
                    TransactionType2.Staking.name ||
                    operationType == TransactionType2.FundingP2P.name -> R.drawable.ic_trans_funding
                else -> R.drawable.ic_trans_funding
            }

        /**
         * "CONFIRMED" and "FAILED" get their own icons. Anything else, including null or
         * "confirmed" in lower case, shows the pending icon.
         */
        private fun getStatusIcon(status: String?): Int =
            when {
                status == TransactionStatus.CONFIRMED.name -> R.drawable.ic_transaction_confirmed
                status == TransactionStatus.FAILED.name -> R.drawable.ic_transaction_failed
                else -> R.drawable.ic_trans_pending
            }

        fun bind(record: TransactionRecord?, context: Context) {

            val type = record?.operationType
            val status = record?.status
            binding.iconImage.setImageResource(getOperationIcon(type))
            binding.arrowImage.setImageResource(getStatusIcon(status))
            // The record may be null here. The layout receives it as is, and the icons above
            // already fell back to funding and pending.
            binding.setRecord(record)
            binding.executePendingBindings()
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<TransactionRecord>() {
                // Equality on the whole record, so any change in a field makes DiffUtil treat it
                // as a removal plus an insertion, not an update.
                override fun areItemsTheSame(
                    oldItem: TransactionRecord,
                    newItem: TransactionRecord,
                ): Boolean = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: TransactionRecord,
                    newItem: TransactionRecord,
                ): Boolean = newItem === oldItem
            }
    }
}
