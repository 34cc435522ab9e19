/*
 * Shows hubs for sale by building a HotspotHubViewModel through a factory, binding it to the
 * layout, and passing each hub list the view model emits back into its adapter. The click callback
 * opens a details activity for the tapped hub. It reaches the fragment through the static current
 * reference rather than capturing the fragment. onDestroyView clears that reference only while it
 * still points to this instance.
 */
package app.hotspot

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.SelectHotspotHubBinding
import com.teldabex.teldabex.models.deviceMint.HubForSaleResponse
import com.teldabex.teldabex.ui.home.dashboard.mintDevice.selectHub.hotspothubDetails.HotspotHubDetailsActivity

class HotspotHubFragment : Fragment() {

    private val binding: SelectHotspotHubBinding by lazy {
        SelectHotspotHubBinding.inflate(layoutInflater)
    }

    private fun startHubDetails(hub: HubForSaleResponse.HotspotHub) {
        val intent = Intent(context, HotspotHubDetailsActivity::class.java).apply {
            putExtra("hotspot_hub", hub)
        }
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Lets data-binding expressions observe LiveData, stopping when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        current = this
        val factory = HotspotHubViewModelFactory(
            context?.applicationContext as Application,
            { hub -> current?.startHubDetails(hub) }
        )

        // On recreation the provider returns the existing view model, and the new factory lambda
        // is ignored. The old lambda still reaches the live fragment because it goes through
        // current.
        binding.viewModel = ViewModelProvider(this, factory)[HotspotHubViewModel::class.java]
        observeHubs()
        return binding.root
    }

    private fun observeHubs() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        binding.viewModel!!.hubsLiveData.observe(viewLifecycleOwner) { onHubsChanged(it) }
    }

    private fun onHubsChanged(hubs: List<HubForSaleResponse.HotspotHub>) {
        binding.viewModel!!.setHubs(hubs)
    }

    override fun onDestroyView() {
        // The identity check stops an older fragment's teardown from clearing a newer fragment's
        // registration.
        if (current === this) current = null
        super.onDestroyView()
    }

    companion object {
        private var current: HotspotHubFragment? = null

        fun newInstance() = HotspotHubFragment()
    }
}
