package app.adapters

import com.teldabex.app.R
import com.teldabex.teldabex.models.Balance

/**
 * All row behaviour comes from BaseBindingAdapter with the wallet_selector_item layout.
 */
class BalanceAdapter(
    balances: List<Balance>,
) : BaseBindingAdapter<Balance>(R.layout.wallet_selector_item, balances) {

    fun getItems(): List<Balance> = items
}
