/*
 * Shows a generic list in a bottom sheet. The secondary constructor inflates a header with a title
 * and an optional subtitle, and hands that view to the primary constructor. Its init block then
 * wires the dropdown RecyclerView to the adapter and onSelect, and makes the view the sheet's
 * content. setBalances later swaps the adapter's items, so the same sheet can show new data.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseBindingAdapter
import app.callback.CountryClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldabex.app.R

/**
 * A bottom sheet listing the adapter's items. A tap on a row goes to onSelect; closing the sheet
 * after a pick is left to the caller.
 */
open class ListDropdownDialog<T>(
    mContext: Context,
    view: View,
    commonAdapter: BaseBindingAdapter<T>,
    onSelect: CountryClickListener<T>
) : BottomSheetDialog(mContext) {

    private val commonAdapter: BaseBindingAdapter<T> = commonAdapter

    init {
        // The !! throws if the view has no dropdown_list, so any view passed to the primary
        // constructor must contain that RecyclerView.
        val list = view.findViewById<RecyclerView>(R.id.dropdown_list)!!
        list.layoutManager = LinearLayoutManager(mContext)
        list.adapter = commonAdapter
        commonAdapter.setItemClickListener(onSelect)
        setContentView(view)
    }

    @JvmOverloads
    constructor(
        mContext: Context,
        title: String?,
        subTitle: String? = null,
        commonAdapter: BaseBindingAdapter<T>,
        onSelect: CountryClickListener<T>
    ) : this(mContext, inflateView(mContext, title, subTitle), commonAdapter, onSelect)

    /** Replaces the listed items. */
    fun setBalances(items: List<T>) {
        // Clearing first means the adapter ends up with exactly the given items; an empty list
        // leaves the sheet with no rows.
        commonAdapter.clearItems()
        commonAdapter.addItems(items)
    }

    companion object {
        private fun inflateView(context: Context, title: String?, subTitle: String?): View {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_list_dropdown, null)
            view.findViewById<TextView>(R.id.title_text)!!.text = title
            val subtitleText = view.findViewById<TextView>(R.id.subtitle_text)!!

            subtitleText.text = subTitle
            // For example, a null or "" subTitle gives GONE, so the subtitle row takes no space.
            subtitleText.visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            return view
        }
    }
}
