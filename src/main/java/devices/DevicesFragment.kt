package devices

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.DeviceRecordsBinding
import app.devicelist.DeviceListViewModel
import com.teldabex.app.R
import com.teldabex.teldabex.ui.home.dashboard.mintDevice.MintDeviceActivity

/**
 * Explorer tab listing the NFT devices; a tap on a row opens the device's detail screen, and the
 * purchase button shown with an empty list opens the Mint Hotspot Hub screen.
 */
class DevicesFragment : Fragment() {
    private val viewModel: DeviceListViewModel by viewModels()
    private lateinit var binding: DeviceRecordsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_devices, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.retryButton.setOnClickListener { startActivity(Intent(requireContext(), MintDeviceActivity::class.java)) }
        return binding.root
    }
}
