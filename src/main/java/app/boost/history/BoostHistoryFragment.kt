/*
 * Shows a paged, pull-to-refresh list of booster plans. Pages come from the view model's page
 * flow, and the adapter's refresh load state is passed back to the view model. onCreateView
 * inflates the binding, builds the adapter, then starts the collectors; the adapter must exist
 * before initCollectors reads its loadStateFlow. Tapping a plan opens the reward history screen
 * with that plan's id.
 */
package app.boost.history

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.BoosterPlanAdapter
import app.databinding.RefreshListBinding
import app.util.LifeCycleUtil.collectInLifecycleScope
import app.util.ViewUtil.showShortToast
import app.viewmodel2.BoosterViewModel
import com.teldabex.app.R
import com.teldabex.teldabex.models.rewardBooster.BoosterPlan
import com.teldabex.teldabex.ui.rewardBooster.rewardhistory.RewardHistoryActivity

class BoostHistoryFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: RefreshListBinding
    private val viewModel: BoosterViewModel by viewModels()
    private lateinit var adapter: BoosterPlanAdapter

    override fun onRefresh() {
        // The swipe spinner is cleared at once; loading progress is reported instead through
        // viewModel.setLoading from the load-state collector.
        binding.swipeRefresh.isRefreshing = false
        adapter.refresh()
    }

    companion object {
        fun newInstance() = BoostHistoryFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_boost_history,
                container,
                false
            )
        binding.lifecycleOwner = viewLifecycleOwner
        // The binding variable named adapter receives the view model, not the list adapter.
        binding.setAdapter(viewModel)
        binding.swipeRefresh.setOnRefreshListener(this)
        setupRecyclerView()
        // Must run after setupRecyclerView, because both collectors use the lateinit adapter.
        initCollectors()
        return binding.root
    }

    private fun setupRecyclerView() {
        adapter = BoosterPlanAdapter()
        adapter.setOnClickAction {
            // Null items passed to the click action are ignored.
            it?.let { openRewardHistory(it) }
        }
        binding.recyclerView.adapter = adapter
    }

    private fun openRewardHistory(plan: BoosterPlan) {
        val cycleId = plan.id
        val intent = Intent(context, RewardHistoryActivity::class.java)
        // The plan id is passed under the extra key cycleId.
        intent.putExtra("cycleId", cycleId)
        startActivity(intent)
    }


    private fun initCollectors() {
        viewLifecycleOwner.collectInLifecycleScope(viewModel.getBoosterPages()) {
            adapter.submitData(it)
        }

        viewLifecycleOwner.collectInLifecycleScope(adapter.loadStateFlow) {
            // Only the source refresh state is checked, so append and prepend loads never toggle
            // loading.
            when (val refresh = it.source.refresh) {
                LoadState.Loading -> {
                    viewModel.setLoading(true)
                }
                is LoadState.Error -> {
                    viewModel.setLoading(false)
                    showShortToast(requireContext(), refresh.error.localizedMessage.toString())
                }
                is LoadState.NotLoading -> {
                    viewModel.setLoading(false)
                    // Passes true when the refreshed list is empty; for example, zero plans gives
                    // setAmount(true).
                    viewModel.setAmount(adapter.itemCount == 0)
                }
            }
        }
    }

}
