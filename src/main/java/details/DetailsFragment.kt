package details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.viewmodel.ExplorerViewModel
import com.teldabex.app.R

/**
 * Details tab of a device: name, ISP, speed, location and chain data of one device, looked up by
 * id when the device is synced and by address otherwise.
 */
class DetailsFragment : Fragment() {
    private val explorer by lazy { ExplorerViewModel(requireActivity().application) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_hub_details, container, false)
        val progress = root.findViewById<ProgressBar>(R.id.progress)
        val detailsText = root.findViewById<TextView>(R.id.details_text)
        val args = requireArguments()
        explorer.loading.observe(viewLifecycleOwner) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        explorer.loadDeviceDetails(args.getString(ARG_DEVICE_ID), args.getBoolean(ARG_SYNCED)).observe(viewLifecycleOwner) { details ->
            detailsText.text = if (details == null) "No details found for this device." else listOf(
                "Name: ${details.deviceName}",
                "Device id: ${details.deviceId}",
                "ISP: ${details.isp}",
                "Connection speed: ${details.connectionSpeed}",
                "Location: ${details.location?.let { listOfNotNull(it.address, it.city, it.state, it.country).joinToString(", ") }}",
                "Token id: ${details.tokenId}",
                "Wallet: ${details.walletAddress}",
                "Synced: ${if (details.isSynced) "yes" else "no"}"
            ).joinToString("\n")
        }
        return root
    }

    companion object {
        private const val ARG_DEVICE_ID = "deviceId"
        private const val ARG_SYNCED = "isSynced"

        @JvmStatic
        fun newInstance(deviceId: String?, isSynced: Boolean) = DetailsFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_DEVICE_ID, deviceId)
                putBoolean(ARG_SYNCED, isSynced)
            }
        }
    }
}
