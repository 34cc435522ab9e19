/*
 * create inflates the search layout and builds the dialog, as the constructor is private. The base
 * dialog is handed an empty BaseBindingAdapter, but init then sets the list view's adapter to the
 * passed CountryAdapter and wires its clicks and text filter.
 */
package dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import app.adapters.BaseBindingAdapter
import app.adapters.CountryAdapter
import app.callback.CountryClickListener
import app.databinding.SearchListBinding
import app.dialog.ListDropdownDialog
import com.teldabex.app.R
import com.teldabex.teldabex.models.Country

/**
 * Country picker with a search field (dialog_country_dropdown). The list shows the given
 * CountryAdapter, which the search text filters; a pick goes to onSelect and closes the sheet.
 */
class CountryDialog private constructor(
    context: Context,
    binding: SearchListBinding,
    countryAdapter: CountryAdapter,
    onSelect: (Country) -> Unit
) : ListDropdownDialog<Country>(
    context,
    binding.root,
    BaseBindingAdapter(R.layout.item_country, ArrayList()),
    CountryClickListener { onSelect(it) }
) {

    init {
        binding.listView.adapter = countryAdapter
        countryAdapter.setItemClickListener { country ->
            onSelect(country)
            // The pick is reported to onSelect before the sheet closes.
            dismiss()
        }
        // A null Editable is filtered as an empty string.
        binding.searchInput.doAfterTextChanged { countryAdapter.filterByText(it?.toString() ?: "") }
    }

    companion object {
        fun create(context: Context, countryAdapter: CountryAdapter, onSelect: (Country) -> Unit): CountryDialog {
            val binding: SearchListBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_country_dropdown, null, false)
            return CountryDialog(context, binding, countryAdapter, onSelect)
        }
    }
}
