/*
 * Pages transaction records into transaction_item rows. Each bind picks a type icon from
 * operationType and a status icon from status, then hands the record and the click action to the
 * binding and applies it at once. Both icon choices compare the raw strings with enum constant
 * names, so only an exact name match selects a special icon. Anything else, including null, falls
 * back to a default icon.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TransactionItemBinding
import app.model.TransactionStatus
import app.model.TransactionType2
import androidx.paging.PagingDataAdapter
import com.teldabex.app.R
import com.teldabex.teldabex.models.transactionhistory.TransactionRecord

class TransactionAdapter(private val context: Context) : PagingDataAdapter<TransactionRecord, TransactionAdapter.TransactionViewHolder>(DIFF_CALLBACK) {
    /**
     * Read each time a row is bound; rows bound before setOnClickAction keep the old value until
     * they are rebound.
     */
    private var listener: ((TransactionRecord?) -> Unit)? = null

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // getItem may return null for a placeholder; bind still runs and shows the default icons
        // with a null record.
        holder.bind(getItem(position), context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.transaction_item,
            parent,
            false
        ) as TransactionItemBinding
        return TransactionViewHolder(binding)
    }

    inner class TransactionViewHolder(private val binding: TransactionItemBinding) :
        RecyclerView.ViewHolder(binding.rowLayout) {
        fun bind(data: TransactionRecord?, context: Context) {
            val transactionTyp: String? = data?.operationType
            val transactionStatus: String? = data?.status

            binding.iconImage.setImageResource(getTransactionIconRes(transactionTyp))
            binding.arrowImage.setImageResource(getStatusIconRes(transactionStatus))

            binding.setRecord(data)

            binding.setListener(listener)
            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show the previous record's values.
            binding.executePendingBindings()
        }

        /**
         * Example: "Unstaking" gives the withdrawal icon and "Transfer" the transfer icon, while
         * "Staking", "FundingP2P", an unknown string or null all keep the funding icon.
         */
        private fun getTransactionIconRes(transactionTyp: String?): Int {
            var transactionIcon = R.drawable.ic_trans_funding
            if ((transactionTyp == TransactionType2.WithdrawalP2P.name) || (transactionTyp == TransactionType2.Unstaking.name) || (transactionTyp == TransactionType2.Withdrawal.name)) {
                transactionIcon = R.drawable.ic_trans_withdrawal
            } else if (transactionTyp == TransactionType2.Transfer.name) {
                transactionIcon = R.drawable.ic_trans_transfer
            } else {
                if ((transactionTyp != TransactionType2.Funding.name) &&
                    (transactionTyp != TransactionType2.Staking.name)
                ) {
                    transactionTyp == TransactionType2.FundingP2P.name
                }
            }
            return transactionIcon
        }

        /**
         * CONFIRMED and FAILED get their own icons; any other status, including null, shows the
         * pending icon.
         */
        private fun getStatusIconRes(transactionStatus: String?): Int {
            var statusIcon = R.drawable.ic_trans_pending
            if (transactionStatus == TransactionStatus.CONFIRMED.name) {
                statusIcon = R.drawable.ic_transaction_confirmed
            } else if (transactionStatus == TransactionStatus.FAILED.name) {
                statusIcon = R.drawable.ic_transaction_failed
            }
            return statusIcon
        }
    }

    fun setOnClickAction(onClickAction: (TransactionRecord?) -> Unit) {
        this.listener = onClickAction
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TransactionRecord>() {
            override fun areItemsTheSame(oldItem: TransactionRecord, newItem: TransactionRecord): Boolean {
                // Records are matched by id, while contents match only for the same instance, so a
                // reloaded page rebinds every record even when nothing in it has changed.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: TransactionRecord, newItem: TransactionRecord): Boolean {
                return newItem === oldItem
            }
        }
    }
}
