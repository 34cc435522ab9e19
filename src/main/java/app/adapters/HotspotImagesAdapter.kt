/*
 * Shows a fixed list of image URL strings, binding each into an item_hotspot_hub_pager row. The
 * list comes from the constructor and nothing in this class replaces it, so the count and order
 * stay as given.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageUrlBinding
import com.teldabex.app.R

class HotspotImagesAdapter(private var hotspotHubImages: List<String>) :
    RecyclerView.Adapter<HotspotImagesAdapter.HotspotImageViewHolder>() {


    override fun onBindViewHolder(holder: HotspotImageViewHolder, position: Int) {
        // Position indexes the list directly; getItemCount keeps it within 0 until size.
        holder.bind(hotspotHubImages[position])
    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows, and onBindViewHolder is then never called.
        return hotspotHubImages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotspotImageViewHolder {
        val binding = DataBindingUtil.inflate<ImageUrlBinding>(
            LayoutInflater.from(parent.context), R.layout.item_hotspot_hub_pager, parent, false
        )
        return HotspotImageViewHolder(binding)
    }

    inner class HotspotImageViewHolder(private val binding: ImageUrlBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(hotspotImage: String) {
            binding.setImageUrl(hotspotImage)
        }
    }

}
