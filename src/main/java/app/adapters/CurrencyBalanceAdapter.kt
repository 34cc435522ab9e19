/*
 * Shows currency balances in a RecyclerView: each row inflates item_currency_balance through data
 * binding and receives one CurrencyBalance plus the current value of a shared MutableLiveData
 * flag. The flag is read once per bind, not observed, so a change to its value reaches a row only
 * when that row is rebound. Submitted lists are diffed by name for identity and by object
 * reference for contents.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CurrencyBalanceBinding2
import com.teldabex.app.R
import com.teldabex.teldabex.models.walletscreen.CurrencyBalance

class CurrencyBalanceAdapter :
    ListAdapter<CurrencyBalance, CurrencyBalanceAdapter.CurrencyBalanceViewHolder>(diffCallback) {
    /**
     * Holds false until setShowBalance supplies another object, so rows bound before that call get
     * false for the amount flag.
     */
    private var showBalance = MutableLiveData(false)

    override fun onBindViewHolder(holder: CurrencyBalanceViewHolder, position: Int) {
        val currencyBalance = getItem(position)
        holder.bind(currencyBalance, showBalance)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CurrencyBalanceViewHolder {
        val binding = DataBindingUtil.inflate<CurrencyBalanceBinding2>(
            LayoutInflater.from(parent.context), R.layout.item_currency_balance, parent, false
        )
        return CurrencyBalanceViewHolder(binding)
    }

    /**
     * Swapping the reference does not rebind existing rows; only rows bound afterwards read the
     * new object's value.
     */
    fun setShowBalance(value: MutableLiveData<Boolean>) {
        this.showBalance = value
    }

    class CurrencyBalanceViewHolder(private val binding: CurrencyBalanceBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(balance: CurrencyBalance, value: MutableLiveData<Boolean>) {
            binding.setBalance(balance)
            // Passes the nullable current value as is, so a LiveData holding no value binds null
            // rather than false.
            binding.setShowAmount(value.value)
            // Applies the new variables now instead of on the next frame, so a recycled row never
            // shows the previous item's data.
            binding.executePendingBindings()
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CurrencyBalance>() {
            override fun areItemsTheSame(
                oldItem: CurrencyBalance,
                newItem: CurrencyBalance
            ): Boolean {
                // Two balances with the same name count as one item, so duplicate names collapse
                // into one tracked row.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: CurrencyBalance,
                newItem: CurrencyBalance
            ): Boolean {
                // Reference identity: an equal but newly built CurrencyBalance counts as changed
                // and is rebound.
                return newItem === oldItem
            }
        }
    }
}
