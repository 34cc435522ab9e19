/*
 * Shows the boost overview screen, bound to LanleNixViewModel through data binding, and reacts to
 * the view model's streams. Messages become toasts, detail updates open the cancel dialog, and a
 * true cancelRequested opens the FAQ screen. onCreateView wires this in order: lifecycle owner and
 * view model into the binding, an immediate bind, then observers, the action button and
 * swipe-to-refresh.
 */
package lanlenix

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.BoasterOverviewBinding
import app.events.ConsumableValue
import app.util.ViewUtil
import com.teldabex.app.R
import com.teldabex.teldabex.models.lanlenix.CurrentLanleNixDetails
import com.teldabex.teldabex.ui.rewardBooster.faq.RewardBoosterFAQActivity
import com.teldabex.teldabex.ui.rewardboaster.overview.createboost.CreateLanleNixActivity
import cancelboost.CancelBoostDialog

class LanleNixFragment : Fragment() {
    /**
     * Inflated on first use in onCreateView and kept for this fragment instance.
     */
    private val binding by lazy { BoasterOverviewBinding.inflate(layoutInflater) }
    /**
     * Scoped to this fragment, so the same view model instance is returned across configuration
     * changes.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(LanleNixViewModel::class.java) }

    companion object {
        fun newInstance(): LanleNixFragment {
            return LanleNixFragment()
        }

    }

    private fun showToast(message: ConsumableValue<String>) {
        // When take() gives null, no toast is shown.
        message.take()?.let {
            ViewUtil.showShortToast(requireContext(), it)
        }
    }

    private fun openCreateBoost() {
        startActivity(Intent(requireContext(), CreateLanleNixActivity::class.java))
    }

    private fun showCancelDialog(details: CurrentLanleNixDetails) {

        // Leaves early when detached, since requireActivity would throw IllegalStateException.
        if(activity==null) return

        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // An earlier dialog with the same tag is removed in the same transaction that show
        // commits, so at most one cancel dialog stays open.
        val prev = fragmentManager
                .findFragmentByTag("cancelBoostDialog")
        if (prev != null) {
            transaction.remove(prev)
        }

        val args = Bundle()
        args.putParcelable("transaction_type", details)

        CancelBoostDialog().apply { arguments = args }.show(transaction, "cancelBoostDialog")
    }

    private fun observeViewModel() {
        // The !! throws NullPointerException if a null message is ever emitted.
        viewModel.getMessageEvent().observe(viewLifecycleOwner, Observer { message ->
            showToast(message!!)
        })
        viewModel.getDetailsUpdates().observe(viewLifecycleOwner, Observer {
            onDetailsChanged(it)
        })
        viewModel.cancelRequested.observe(viewLifecycleOwner, Observer { onFaqRequested(it) })
    }

    private fun onFaqRequested(requested: Boolean?) {
        // A null value throws on !!, and false does nothing.
        if (requested!!) openFaq()
    }


    private fun openFaq() {
        startActivity(Intent(requireContext(), RewardBoosterFAQActivity::class.java))
    }

    private fun refresh() {
        // The spinner is cleared at once, not when the fetch finishes.
        binding.refreshLayout.isRefreshing = false
        viewModel.refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // Binds now, so the binding's own click wiring does not replace the listeners set below.
        binding.executePendingBindings()
        observeViewModel()
        setupClickListeners()
        setupRefresh()
        return binding.root
    }


    private fun setupRefresh() {
        binding.refreshLayout.setColorSchemeResources(
                R.color.colorPrimaryDark,
                R.color.yellow,
                R.color.lightBlue
        )
        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }
    }

    /**
     * Every non-null update opens a new cancel dialog with those details; null is ignored.
     */
    private fun onDetailsChanged(it: CurrentLanleNixDetails?) {
        it?.let {
            showCancelDialog(it)
        }
    }

    private fun setupClickListeners() {
        binding.actionButton.setOnClickListener { openCreateBoost() }
    }


}
