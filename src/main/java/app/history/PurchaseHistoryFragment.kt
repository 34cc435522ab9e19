/*
 * Shows purchase records in a list that loads more pages as the user scrolls. It builds the view
 * model through a factory, binds it to the layout and observes its records so each new list is
 * passed to the adapter. A page is requested when the view is created and again whenever scrolling
 * stops at the bottom. Taps go through the companion's current instance, which opens a details
 * activity with the tapped record.
 */
package app.history

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PurchaseHistoryFragmentBinding
import com.teldabex.teldabex.models.deviceMint.PurchasedHubHistoryResponse
import com.teldabex.teldabex.ui.home.dashboard.mintDevice.purchaseHistoryDetails.PurchaseHistoryDetailsActivity

class PurchaseHistoryFragment : Fragment() {

    private val binding by lazy { PurchaseHistoryFragmentBinding.inflate(layoutInflater) }

    companion object {
        /**
         * Read by the view model's click callback so that taps reach the fragment whose view
         * currently exists; set in onCreateView.
         */
        private var current: PurchaseHistoryFragment? = null

        fun create() = PurchaseHistoryFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding.lifecycleOwner = viewLifecycleOwner
        val application = context?.applicationContext as Application
        current = this
        val model =
            ViewModelProvider(
                this,
                ViewModelFactory(application) { current?.openDetails(it) }
            ).get(PurchaseHistoryViewModel::class.java)
        binding.viewModel = model

        // Load the next page once the list is scrolled to the bottom.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                // canScrollVertically(1) is false once nothing remains below, and requiring the
                // idle state limits this to one load per stop at the bottom.
                if (!rv.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadPage()
                }
            }
        })
        observeRecords()
        loadPage()

        return binding.root
    }

    override fun onDestroyView() {
        // The identity check keeps an older instance from clearing a newer instance's
        // registration.
        if (current === this) current = null
        super.onDestroyView()
    }

    private fun openDetails(record: PurchasedHubHistoryResponse.Data.Record) {
        startActivity(Intent(requireActivity(), PurchaseHistoryDetailsActivity::class.java)
            .apply {
                putExtra(PurchaseHistoryDetailsActivity.extraKey, record)
            })
    }

    /**
     * Relies on binding.viewModel having been set in onCreateView first.
     */
    private fun loadPage() = binding.viewModel!!.refresh()

    /**
     * Observes all purchase records and hands them to the adapter.
     */
    private fun observeRecords() {
        binding.viewModel!!.records.observe(viewLifecycleOwner) { binding.viewModel!!.showRecords(it) }
    }
}
