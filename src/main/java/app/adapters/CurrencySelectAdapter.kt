/*
 * Lists currencies for selection using item_select_currency, binding each Currency and the click
 * handler stored by setOnClickAction. The handler is read at bind time, so it should be set before
 * the list is submitted. Rows bound earlier keep whatever handler, possibly null, they were given.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CurrencyItemBinding4
import com.teldabex.app.R
import com.teldabex.teldabex.models.walletscreen.Currency

class CurrencySelectAdapter :
    ListAdapter<Currency, CurrencySelectAdapter.CurrencyViewHolder>(diffCallback) {

    /**
     * Stays null until setOnClickAction runs; rows bound while it is null receive a null select
     * handler.
     */
    private var onClickAction: ((Currency) -> Unit)? = null

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item, onClickAction)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CurrencyViewHolder {
        val binding = DataBindingUtil.inflate<CurrencyItemBinding4>(
            LayoutInflater.from(parent.context), R.layout.item_select_currency, parent, false
        )

        return CurrencyViewHolder(binding)
    }

    /**
     * Rows already on screen keep the old handler until they are rebound.
     */
    fun setOnClickAction(onClickAction: (Currency) -> Unit) {
        this.onClickAction = onClickAction
    }

    class CurrencyViewHolder(private val binding: CurrencyItemBinding4) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Currency, onClickAction: ((Currency) -> Unit)?) {
            binding.setCurrency(item)
            binding.setSelectHandler(onClickAction)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Currency>() {
            override fun areItemsTheSame(
                oldItem: Currency,
                newItem: Currency
            ): Boolean {
                // Identity uses equals(), and contents use reference identity. An equal but
                // separate instance is therefore the same item with changed contents and is
                // rebound.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: Currency,
                newItem: Currency
            ): Boolean {
                return newItem === oldItem
            }
        }
    }
}
