/*
 * Lists languages in item_language rows and routes clicks to the hosting Context. The constructor
 * casts that Context to OnLanguageClickedListener, and each holder passes this same listener into
 * its binding as the handler, alongside the language.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LanguageItemBinding
import com.teldabex.app.R
import com.teldabex.teldabex.models.Language

class LanguageAdapter(private val context: Context) :
        ListAdapter<Language, LanguageAdapter.LanguageViewHolder>(DIFF_CALLBACK) {

    /**
     * Throws ClassCastException during construction if the Context does not implement
     * OnLanguageClickedListener.
     */
    private var listener: OnLanguageClickedListener = context as OnLanguageClickedListener

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = getItem(position)
        holder.bind(language)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_language, parent, false)
        return LanguageViewHolder(binding as LanguageItemBinding)
    }

    inner class LanguageViewHolder( private val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(language: Language) {
            binding.setLanguage(language)
            binding.setHandler(listener)
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Language>() {
            override fun areItemsTheSame(oldItem: Language, newItem: Language): Boolean {
                // Rows are matched by locale, so two entries that share a locale count as the same
                // item.
                return oldItem.locale == newItem.locale
            }

            override fun areContentsTheSame(oldItem: Language, newItem: Language): Boolean {
                // Contents match only for the very same instance, so a new but equal Language
                // object is treated as changed and its row is rebound.
                return newItem === oldItem
            }
        }
    }

    /**
     * The Context given to the adapter must implement this, because it is passed to each row as
     * the binding handler.
     */
    interface OnLanguageClickedListener {
        fun onLanguageClicked(language: Language)
    }
}
