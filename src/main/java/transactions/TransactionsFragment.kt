package transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DorneNorAdapter
import app.viewmodel.ExplorerViewModel
import com.teldabex.app.R

/**
 * Transactions tab of a device: its session records; a row opens the record (SessionActivity).
 */
class TransactionsFragment : Fragment() {
    private val explorer by lazy { ExplorerViewModel(requireActivity().application) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_simple_list, container, false)
        val progress = root.findViewById<ProgressBar>(R.id.progress)
        val emptyText = root.findViewById<TextView>(R.id.empty_text)
        val adapter = DorneNorAdapter(DorneNorAdapter.DorneNorDiffCallback(), requireContext())
        root.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        explorer.loading.observe(viewLifecycleOwner) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        explorer.loadDeviceTransactions(1, requireArguments().getString(ARG_DEVICE_ID) ?: "", false).observe(viewLifecycleOwner) {
            val records = it?.records ?: emptyList()
            adapter.submitList(records)
            emptyText.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        }
        return root
    }

    companion object {
        private const val ARG_TOKEN_ID = "tokenId"
        private const val ARG_DEVICE_ID = "deviceId"
        private const val ARG_SYNCED = "isSynced"

        @JvmStatic
        fun newInstance(tokenId: Int, deviceId: String?, isSynced: Boolean) = TransactionsFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TOKEN_ID, tokenId)
                putString(ARG_DEVICE_ID, deviceId)
                putBoolean(ARG_SYNCED, isSynced)
            }
        }
    }
}
