package devices

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.ExplorerViewModel
import com.teldabex.app.R
import com.teldabex.teldabex.models.explorer.DeviceRecordsItem
import com.teldabex.teldabex.ui.explorer.deviceScreens.DeviceDetailActivity

/**
 * Explorer tab listing the NFT devices; a tap opens the device's detail screen.
 */
class DevicesFragment : Fragment() {
    private val explorer by lazy { ExplorerViewModel(requireActivity().application) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_simple_list, container, false)
        val progress = root.findViewById<ProgressBar>(R.id.progress)
        val emptyText = root.findViewById<TextView>(R.id.empty_text)
        val adapter = TextRowAdapter<DeviceRecordsItem>(
            { it.deviceName },
            { listOfNotNull(it.isp, it.connectionSpeed, it.location?.country).joinToString(" · ") },
            ::openDeviceDetail
        )
        root.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        explorer.loading.observe(viewLifecycleOwner) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        explorer.loadAllDevices().observe(viewLifecycleOwner) { devices ->
            val records = devices?.records ?: emptyList()
            adapter.submit(records)
            emptyText.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        }
        return root
    }

    private fun openDeviceDetail(device: DeviceRecordsItem) {
        val intent = Intent(requireContext(), DeviceDetailActivity::class.java)
        intent.putExtra("toolbarName", device.deviceName)
        intent.putExtra("deviceId", device.deviceId)
        intent.putExtra("tokenId", device.tokenId)
        intent.putExtra("isSynced", device.isSynced)
        device.position?.let {
            intent.putExtra("lat", it.latitude)
            intent.putExtra("long", it.longitude)
        }
        intent.putExtra("ispSpeed", device.connectionSpeed)
        intent.putExtra("deviceName", device.deviceName)
        intent.putExtra("ispName", device.isp)
        startActivity(intent)
    }
}

/**
 * Rows of two lines of text (android.R.layout.simple_list_item_2), taken from each item by the
 * given functions; a tap hands the item to onClick.
 */
class TextRowAdapter<T>(
    private val title: (T) -> String?,
    private val subtitle: (T) -> String?,
    private val onClick: ((T) -> Unit)? = null
) : RecyclerView.Adapter<TextRowAdapter.RowHolder>() {
    private val items = ArrayList<T>()

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val first: TextView = view.findViewById(android.R.id.text1)
        val second: TextView = view.findViewById(android.R.id.text2)
    }

    fun submit(newItems: List<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        holder.first.text = title(item)
        holder.second.text = subtitle(item)
        holder.itemView.setOnClickListener { onClick?.invoke(item) }
    }

    override fun getItemCount() = items.size
}
