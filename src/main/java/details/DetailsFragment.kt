package details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.DeviceDetailsBinding
import app.devices.DeviceDetailsViewModel
import com.teldabex.app.R

/**
 * Details tab of a device: its name, location, speed, rating and status.
 */
class DetailsFragment : Fragment() {
    private val viewModel: DeviceDetailsViewModel by viewModels()
    private lateinit var binding: DeviceDetailsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_details, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The tab is given no token id, so the statistics are looked up by the device's address.
        viewModel.loadDetails(null, requireArguments().getString(ARG_DEVICE_ID), false, 0, 7)
        return binding.root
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
