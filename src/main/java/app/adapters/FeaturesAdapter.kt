/*
 * Shows a list of strings as titles in item_hub_features rows. submitFeatures replaces the whole
 * list and calls notifyDataSetChanged, so every row is rebound with no diffing or item animations.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldabex.app.R
import app.databinding.TitleSubtitleBinding

class FeaturesAdapter() : RecyclerView.Adapter<FeaturesAdapter.FeatureViewHolder>() {
    /**
     * Owned by the adapter. submitFeatures copies the elements in, so later changes to the
     * caller's list are not seen until it is submitted again.
     */
    private val features = ArrayList<String>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FeatureViewHolder {
        val binding =
            DataBindingUtil.inflate<TitleSubtitleBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_hub_features,
                parent,
                false,
            )
        return FeatureViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: FeatureViewHolder,
        position: Int,
    ) {
        holder.bind(features[position])
    }

    override fun getItemCount() = features.size

    fun submitFeatures(newFeatures: List<String>) {
        features.clear()
        features.addAll(newFeatures)
        notifyDataSetChanged()
    }

    inner class FeatureViewHolder(
        private val binding: TitleSubtitleBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(feature: String) {
            // Only the title variable is set, and pending bindings are not executed, so the text
            // is applied on the next binding pass.
            binding.setTitle(feature)
        }
    }
}
