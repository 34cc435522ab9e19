/*
 * Shows countries in item_country rows and narrows them by text through ListFilter. The filter is
 * built on the initial list and reports its results back through onFiltered, which swaps the
 * displayed list and redraws every row. addItems and clearItems change the displayed list in
 * place. setItemClickListener must receive a non-null listener before any row is bound, because
 * the lateinit listener is read in onBindViewHolder.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callback.CountryClickListener
import app.callback.ItemCollection
import app.databinding.CountryItemBinding
import app.util.ListFilter
import com.teldabex.app.R
import com.teldabex.teldabex.models.Country

class CountryAdapter(
        private var context: Context,
        private var items: ArrayList<Country>
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>(), ListFilter.FilterListener<Country>, ItemCollection<Country> {

    private var filter: ListFilter<Country>
    /**
     * Starts as the same ArrayList object as items, not a copy, so in-place changes here also show
     * in items until onFiltered replaces the reference.
     */
    private var filteredItems = items
    private lateinit var listener: CountryClickListener<Country>

    init {
        filter = ListFilter(items)
        filter.setListener(this)
    }

    override fun addItems(list: List<Country>?) {
        filteredItems.clear()
        // A null list throws NullPointerException here, after the old rows have already been
        // cleared.
        filteredItems.addAll(list!!)
        notifyDataSetChanged()
    }

    override fun onFiltered(c: ArrayList<Country>?) {
        filteredItems = c!!
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = filteredItems[position]

        holder.bind(item, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_country, parent, false)
        return CountryViewHolder(binding as CountryItemBinding)
    }

    override fun getItemCount() = filteredItems.size


    class CountryViewHolder(private val binding: CountryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Country, listener: CountryClickListener<Country>?) {
            binding.setCountry(item)
            binding.setCountryList(listener)
        }

    }

    fun filterByText(text: String) {
        filter.filter(text)
    }

    /**
     * A null argument is ignored and the previous listener stays in place.
     */
    override fun setItemClickListener(listener: CountryClickListener<Country>?) {
        if (listener != null) {
            this.listener = listener
        }
    }

    override fun clearItems() {
        filteredItems.clear()
        notifyDataSetChanged()
    }

}
