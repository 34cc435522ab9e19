package app.adapters

import com.teldabex.app.R
import com.teldabex.teldabex.models.Bank

/**
 * All row behaviour comes from BaseBindingAdapter with the bank_selector_item layout.
 */
class BankSelectorAdapter(
    banks: List<Bank>,
) : BaseBindingAdapter<Bank>(R.layout.bank_selector_item, banks)
